/*
 * Pager adapter with one tab per title, where each tab is a TabGroupFragment built for a group
 * number that starts at 1.
 */
package net.brirerel.laliga.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.brirerel.laliga.TabGroupFragment;
import net.brirerel.laliga.model.Standing;

public class GroupPagerAdapter extends FragmentPagerAdapter {

    String[] titles;
    List<Standing> items = new ArrayList<>();

    public GroupPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count follows the titles array, so titles must be non-null and hold one entry
        // per page.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Positions start at 0 but groups are numbered from 1: position 0 gets group 1, position 2
        // gets group 3.
        return new TabGroupFragment().newInstance(position+1);
    }
}
