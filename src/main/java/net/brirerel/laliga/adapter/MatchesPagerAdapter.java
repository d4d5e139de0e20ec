/*
 * Pager adapter with one tab per title, where each tab is a TabBabakFragment built for a number
 * that starts at 1.
 */
package net.brirerel.laliga.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import net.brirerel.laliga.TabBabakFragment;

/**
 * One page per title, with each page showing one knockout stage.
 */
public class MatchesPagerAdapter extends FragmentPagerAdapter {

    String[] titles;

    public MatchesPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count follows the titles array, so there is exactly one tab per title.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 maps to 1, position 1 maps to 2, and so on.
        return new TabBabakFragment().newInstance(position+1);
    }
}
