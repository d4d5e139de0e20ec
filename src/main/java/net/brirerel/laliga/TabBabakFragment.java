/*
 * Builds one knockout-stage tab. newInstance stores a 1-based section number, onCreateView maps it
 * to a name in SharedData.knockoutStages and attaches a grid layout manager, and loadGroups then
 * filters the shared SharedData.fixtures list by that stage and sets the per-day sections as the
 * adapter. Nothing is fetched here: the tab shows whatever SharedData.fixtures holds at the moment
 * the view is created.
 */
package net.brirerel.laliga;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.brirerel.laliga.adapter.ScoreAdapter;
import net.brirerel.laliga.model.Fixture;
import net.brirerel.laliga.model.Standing;

/**
 * One tab per knockout stage, showing that stage's fixtures grouped by day.
 */
public class TabBabakFragment extends android.support.v4.app.Fragment {
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private String stageName = "";
    List<Standing> standings = new ArrayList<>();
    /**
     * The same list object is cleared, refilled and passed to each new ScoreAdapter.
     */
    ArrayList<GroupSection> groups = new ArrayList<>();

    /**
     * Collects the distinct day parts of matching fixtures, then builds one section per day. All
     * fixtures are rescanned for each day. No matching fixtures gives an empty adapter. groups is
     * cleared first, so repeated calls do not duplicate sections.
     */
    private void loadGroups() {
        groups.clear();
        Set<String> dates = new HashSet<>();
        for (int i = 0; i < SharedData.fixtures.size(); i++) {
            Fixture fixture = SharedData.fixtures.get(i);
            // The stage match ignores case, so stage text that differs only in letter case still
            // lands in this tab.
            if (fixture.getStage().equalsIgnoreCase(stageName)) {
                String date = fixture.getMatchDate();
                // Keeps only the text before the first space, the yyyy-MM-dd part.
                date = date.split(" ")[0];
                dates.add(date);
            }
        }
        ArrayList<String> sortedDates = new ArrayList<>();
        sortedDates.addAll(dates);
        // A plain string sort of yyyy-MM-dd keys is also chronological order.
        Collections.sort(sortedDates);
        for (String date : sortedDates) {
            ArrayList<Fixture> fixtures = new ArrayList<>();
            for (int i = 0; i < SharedData.fixtures.size(); i++) {
                Fixture fixture = SharedData.fixtures.get(i);
                String matchDate = fixture.getMatchDate();
                matchDate = matchDate.split(" ")[0];
                // The stage is checked again because fixtures from other stages can share the same
                // day.
                if (date.equals(matchDate) && fixture.getStage().equalsIgnoreCase(stageName)) {
                    fixtures.add(fixture);
                }
            }

            GroupSection s = new GroupSection(date, fixtures);
            groups.add(s);
        }
        ScoreAdapter scoreAdapter = new ScoreAdapter(groups, getActivity());
        // The adapter receives the grid layout manager, so this must run after layoutManager is
        // assigned.
        scoreAdapter.setLayoutManager(layoutManager);
        recyclerView.setAdapter(scoreAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_tab_babak, container, false);
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        // section_number is 1-based: 1 gives "Semi Finals" and 3 gives "Final". Any value outside
        // 1..3 throws ArrayIndexOutOfBoundsException.
        this.stageName = SharedData.knockoutStages[getArguments().getInt("section_number") - 1];

        // recyclerView must be assigned before loadGroups runs, because that method sets the
        // adapter on it.
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        this.layoutManager = new GridLayoutManager(getActivity(),
                getActivity().getResources().getInteger(R.integer.grid_span_1));
        this.recyclerView.setLayoutManager(layoutManager);

        // This runs each time the view is created, so a recreated view is rebuilt from the current
        // contents of SharedData.fixtures.
        loadGroups();

        return rootView;
    }

    /**
     * Returns a new fragment holding the section number. The fragment this is called on is not
     * used.
     */
    public TabBabakFragment newInstance(int sectionNumber) {
        TabBabakFragment fragment = new TabBabakFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }
}
