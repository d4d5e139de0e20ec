/*
 * Binds Standing rows to the list_item_grup layout in the order the given list already has,
 * showing each team's counts as text with a position number and alternating row colours. The
 * adapter keeps the list it receives rather than a copy, and every view type inflates the same
 * layout.
 */
package net.brirerel.laliga;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.brirerel.laliga.model.Standing;

public class StandingsAdapter extends RecyclerView.Adapter<StandingsAdapter
        .StandingsViewHolder>{

    List<Standing> items;
    Context context;

    public StandingsAdapter(List<Standing> items, Context context){
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public StandingsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_grup, viewGroup, false);
        return new StandingsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StandingsViewHolder holder, int i) {
        Standing item = items.get(i);

        holder.clubName.setText(item.getTeamName());
        holder.played.setText(item.getPlayed());
        holder.wins.setText(item.getWins());
        holder.draws.setText(item.getDraws());
        holder.losses.setText(item.getLosses());
        holder.goalsFor.setText(item.getGoalsFor());
        holder.goalsAgainst.setText(item.getGoalsAgainst());
        holder.points.setText(item.getPoints());

        // The shown position comes from the list index, not from the data: index 0 shows 1, so
        // teams level on points still get different numbers.
        holder.sequence.setText("" + (i+1));
        // Odd indexes (second, fourth row) get LightSkyBlue and even ones Aquamarine; both
        // branches set a colour because holders are recycled and would otherwise keep a previous
        // row's background.
        if (i % 2 == 1) {
            holder.container.setBackgroundColor(context.
                    getResources().getColor(R.color.LightSkyBlue));
        } else {
            holder.container.setBackgroundColor(context.
                    getResources().getColor(R.color.Aquamarine));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Looks up each child view once when the row is inflated; all ten ids must exist in
     * list_item_grup or the fields stay null.
     */
    public static class StandingsViewHolder extends RecyclerView.ViewHolder {

        TextView clubName;
        TextView played;
        TextView wins;
        TextView draws;
        TextView losses;
        TextView goalsFor;
        TextView goalsAgainst;
        TextView points;
        TextView sequence;
        LinearLayout container;

        StandingsViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.llitemgrup);
            clubName = (TextView) itemView.findViewById(R.id.tvclub);
            played = (TextView) itemView.findViewById(R.id.tvp);
            wins = (TextView) itemView.findViewById(R.id.tvw);
            draws = (TextView) itemView.findViewById(R.id.tvd);
            losses = (TextView) itemView.findViewById(R.id.tvl);
            goalsFor = (TextView) itemView.findViewById(R.id.tvf);
            goalsAgainst = (TextView) itemView.findViewById(R.id.tva);
            points = (TextView) itemView.findViewById(R.id.tvpts);
            sequence = (TextView) itemView.findViewById(R.id.tvseq);
        }
    }
}
