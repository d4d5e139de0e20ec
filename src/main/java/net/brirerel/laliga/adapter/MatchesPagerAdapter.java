package net.brirerel.laliga.adapter;

import android.support.v4.app.A;
import android.support.v4.app.j;
import android.support.v4.app.p;

import net.brirerel.laliga.GroupFragment;

/**
 * One page per title, with each page showing one group.
 */
public class MatchesPagerAdapter extends A {

    String[] titles;

    public MatchesPagerAdapter(p fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int a() {
        return titles.length;
    }

    @Override
    public CharSequence a(int position) {
        return titles[position];
    }

    @Override
    public j c(int position) {
        // Positions start at 0 but section numbers start at 1, so page p gets section p+1.
        return new GroupFragment().newInstance(position+1);
    }
}
