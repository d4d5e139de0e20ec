/*
 * Builds one group's tab from data already held in SharedData. The 1-based section number in the
 * arguments picks a letter from SharedData.groupLetters, and that letter titles the tab and
 * filters both SharedData.standings and SharedData.fixtures. onCreateView attaches both layout
 * managers, then fills the standings before the fixtures. Each populate method clears and refills
 * its own list field and installs a fresh adapter.
 */
package net.brirerel.laliga;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
 * Shows one group. The standings table goes into standingsRecyclerView, and the fixtures, split
 * into sections by date, go into fixturesRecyclerView.
 */
public class TabGroupFragment extends android.support.v4.app.Fragment {
    private RecyclerView fixturesRecyclerView;
    private RecyclerView standingsRecyclerView;
    private RecyclerView.LayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private StandingsAdapter standingsAdapter;
    private String groupName = "";
    /**
     * Backing rows for the standings adapter: the label row at index 0, then the group's teams in
     * the order SharedData.standings holds them.
     */
    List<Standing> items = new ArrayList<>();
    /**
     * One GroupSection per distinct day of this group's fixtures, in text-sorted day order.
     */
    ArrayList<GroupSection> groups = new ArrayList<>();

    /**
     * The framework recreates fragments through this no-argument constructor, so all state must
     * come from the arguments Bundle.
     */
    public TabGroupFragment() {
    }

    /**
     * sectionNumber counts from 1, so section 1 filters on groupLetters[0]. Passing 0, or a number
     * past the end of groupLetters, throws. The list is rebuilt from scratch on each call.
     */
    private void populateStandings(int sectionNumber){
        items.clear();
        // The label row is added first so it sits above every team row.
        items.add(createHeaderRow());
        // Logs the size of the whole standings list, not the size of this group's rows.
        Log.d("TAG","listsizeod:"+SharedData.standings.size());
        for(Standing item : SharedData.standings) {
            // The letter is the receiver of equals, so a Standing whose group is null is skipped
            // rather than throwing.
            if (SharedData.groupLetters[sectionNumber-1].equals(item.getGroup())) {
                items.add(item);
            }
        }
        setStandingsAdapter();
    }

    /**
     * A new adapter is built on each call instead of notifying the existing one.
     */
    private void setStandingsAdapter() {
        standingsAdapter = new StandingsAdapter(items, getActivity());
        standingsRecyclerView.setAdapter(standingsAdapter);
    }

    /**
     * A Standing that holds column labels instead of figures, so the adapter renders it like any
     * other row.
     */
    private Standing createHeaderRow()
    {
        // id and code stay unset. That does not matter, because populateStandings adds this row
        // directly and does not pass it through the group filter.
        Standing standing = new Standing();
        standing.setName("Name");
        standing.setPlayed("P");
        standing.setDrawn("D");
        standing.setWon("W");
        standing.setLost("L");
        standing.setGoalsFor("F");
        standing.setGoalsAgainst("A");
        standing.setPoints("PT");
        return standing;
    }

    /**
     * Fixtures are keyed by the text before the first space of getDateTime. A value with no space
     * is used whole. A fixture with a null group throws here.
     */
    private void populateGroupMatches() {
        groups.clear();
        Set<String> uniqueDates = new HashSet<>();
        for (Fixture fixture : SharedData.fixtures) {
            if (fixture.getGroup().equals(groupName))
                uniqueDates.add(fixture.getDateTime().split(" ")[0]);
        }

        ArrayList<String> uniqueListDates = new ArrayList<String>();
        uniqueListDates.addAll(uniqueDates);
        // This is a text sort, so dates come out in calendar order only when their text sorts that
        // way.
        Collections.sort(uniqueListDates);

        // Example: this group's fixtures on days X, Y, X give the sorted keys [X, Y] and two
        // sections, holding two fixtures and one fixture.
        for (String date : uniqueListDates) {
            ArrayList<Fixture> fixtures = new ArrayList<>();
            // Every fixture is rescanned once per date, so the cost grows as dates times fixtures.
            for (Fixture fixture : SharedData.fixtures) {
                // The day key is recomputed exactly as above, so each section gets precisely the
                // fixtures that produced its key.
                if (date.equals(fixture.getDateTime().split(" ")[0]) && fixture.getGroup().equals(groupName))
                    fixtures.add(fixture);
            }
            groups.add(new GroupSection(date, fixtures));
        }

        ScoreAdapter adapterSections = new ScoreAdapter(groups, getActivity());
        adapterSections.setLayoutManager(gridLayoutManager);
        fixturesRecyclerView.setAdapter(adapterSections);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_group, container, false);
        TextView tv = (TextView) rootView.findViewById(R.id.tv_title);
        // groupName must be set before populateGroupMatches runs, because that method filters on
        // it.
        groupName = SharedData.groupLetters[getArguments().getInt("section_number")-1];
        tv.setText("Group "+groupName);

        // Layout managers are attached before the populate calls set the adapters.
        // populateGroupMatches also passes gridLayoutManager on, so that manager has to exist
        // first.
        fixturesRecyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        gridLayoutManager = new GridLayoutManager(getActivity(), getActivity().getResources().getInteger(R.integer.grid_span_1));
        fixturesRecyclerView.setLayoutManager(gridLayoutManager);

        standingsRecyclerView = (RecyclerView) rootView.findViewById(R.id.grup_recycler_view);
        // Declares that adapter changes do not resize the RecyclerView itself, so it can skip
        // measuring itself again on updates.
        standingsRecyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        standingsRecyclerView.setLayoutManager(linearLayoutManager);
        // section_number is read again instead of reusing groupName; both subtract one from it, so
        // they always pick the same letter.
        populateStandings(getArguments().getInt("section_number"));
        populateGroupMatches();

        return rootView;
    }

    /**
     * This is called on a throwaway instance. sectionNumber is 1-based and is stored under
     * "section_number", the key the view-building code reads back.
     */
    public TabGroupFragment newInstance(int sectionNumber) {
        TabGroupFragment fragment = new TabGroupFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);

        return fragment;
    }

}
