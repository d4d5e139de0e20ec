/*
 * Sectioned RecyclerView adapter that lists fixtures grouped by date. Each GroupSection becomes a
 * header row, labelled by its distance from today, followed by one row per fixture. Fixture rows
 * show both clubs, their scores and the kick-off time, bold the side with the higher score and
 * alternate background colours. Only when the adapter's context is ScoreActivity do they show a
 * bell that toggles a reminder through ReminderClickListener. Headers and fixtures share
 * ScoreViewHolder, whose fields come from whichever layout was inflated.
 */
package net.brirerel.laliga.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

import net.brirerel.laliga.GroupSection;
import net.brirerel.laliga.R;
import net.brirerel.laliga.SharedData;
import net.brirerel.laliga.model.Fixture;

public class ScoreAdapter extends com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter<ScoreAdapter.ScoreViewHolder> {
    Context context;
    ArrayList<GroupSection> groups;

    /**
     * Holds the context's simple class name, which each bind checks to decide whether the reminder
     * bell is shown.
     */
    String activityName = "";
    public ScoreAdapter(ArrayList<GroupSection> groups, Context context) {
        this.groups = groups;
        this.context = context;

        activityName = context.getClass().getSimpleName();
    }

    /**
     * One holder type serves both layouts, and findViewById returns null for ids the inflated
     * layout lacks, so a header holder's score fields are null.
     */
    public static class ScoreViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView clubA;
        TextView clubB;
        TextView scoreA;
        TextView scoreB;
        TextView time;
        ImageView reminderButton;
        ImageView clubALogo;
        ImageView clubBLogo;
        LinearLayout scoreLayout;

        public ScoreViewHolder(View itemView) {
            super(itemView);


            // A ClassCastException from a view of an unexpected type is swallowed here, leaving
            // that field, and in the second block every later field, null.
            try{
                title = (TextView)itemView.findViewById(R.id.title);
            }catch(Exception e){

            }

            try{
                scoreLayout = (LinearLayout)itemView.findViewById(R.id.llscore);
                clubA = (TextView)itemView.findViewById(R.id.cluba);
                clubB = (TextView)itemView.findViewById(R.id.clubb);
                scoreA = (TextView)itemView.findViewById(R.id.scorea);
                scoreB = (TextView)itemView.findViewById(R.id.scoreb);
                time = (TextView)itemView.findViewById(R.id.tvtime);
                clubALogo = (ImageView)itemView.findViewById(R.id.imgcluba);
                clubBLogo = (ImageView)itemView.findViewById(R.id.imgclubb);
                reminderButton = (ImageView)itemView.findViewById(R.id.tbReminder);
            }catch(Exception e){

            }
        }
    }

    @Override
    public int getSectionCount() {
        // Each GroupSection is one section, and each section holds as many items as its group has
        // fixtures.
        return groups.size();
    }

    @Override
    public int getItemCount(int section) {
        return groups.get(section).getFixtures().size();
    }

    @Override
    public int getItemViewType(int section, int itemCount, int relativePosition) {
        // Items in the section at index 1 report view type 0, while all other items keep the base
        // class's type.
        if (section == 1)
            return 0;
        return super.getItemViewType(section, itemCount, relativePosition);
    }

    @Override
    public void onBindHeaderViewHolder(ScoreViewHolder holder, int section) {
        try {
            Date today = new Date();
            // Formatting today and parsing it back drops it to the same precision as the group's
            // parsed date, so both are compared on equal terms.
            String strToday = SharedData.displayDateFormat.format(today);

            Date matchDate = SharedData.displayDateFormat.parse(groups.get(section).getDisplayDate());
            Date todaysDate = SharedData.displayDateFormat.parse(strToday);

            // Rounded to whole days, so a gap across a daylight-saving change (47 or 49 hours for
            // two days) still counts in full.
            long diff = Math.round((matchDate.getTime() - todaysDate.getTime()) / 86400000d);//in day

            // For example, a group two days ahead gives diff 2 and "date (2 daystogo)", while
            // three days back gives -3 and "date (3 daysago)".
            if (diff == 0) {
                holder.title.setText(context.getString(R.string.today) + " " + groups.get(section).getDisplayDate());
            } else if (diff == 1) {
                holder.title.setText(context.getString(R.string.tomorrow) + " " +
                        groups.get(section).getDisplayDate());
            } else if (diff == -1) {
                holder.title.setText(groups.get(section).getDisplayDate() + " (" + context.getString(R.string.yesteday) + ")");
            } else if (diff < -1) {
                holder.title.setText(groups.get(section).getDisplayDate() + " (" + (diff * -1) + " " + context.getString(R.string.daysago) + ")");
            } else
                holder.title.setText(groups.get(section).getDisplayDate() + " (" + (diff) + " " + context.getString(R.string.daystogo) + ")");
        } catch (Exception e) {
            // A parse failure is only logged, and the recycled header keeps whatever text it
            // showed before.
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(ScoreViewHolder holder, int section, int relativePosition, int absolutePosition) {
        Fixture fixture = groups.get(section).getFixtures().get(relativePosition);
        holder.clubA.setText(fixture.getClubA());
        holder.clubB.setText(fixture.getClubB());
        holder.scoreA.setText(fixture.getScoreA());
        holder.scoreB.setText(fixture.getScoreB());
        holder.time.setText(fixture.getTime());

        // Both sides are reset to normal first, because a recycled holder may still be bold from
        // an earlier fixture.
        holder.scoreA.setTypeface(null, Typeface.NORMAL);
        holder.clubA.setTypeface(null, Typeface.NORMAL);
        holder.scoreB.setTypeface(null, Typeface.NORMAL);
        holder.clubB.setTypeface(null, Typeface.NORMAL);

        // Scores are compared as text, ignoring case: "2" against "2" leaves both sides normal,
        // and "3" against "1" is positive and bolds club A.
        int result = fixture.getScoreA().compareToIgnoreCase(fixture.getScoreB());

        if (result > 0){
            holder.scoreA.setTypeface(null, Typeface.BOLD);
            holder.clubA.setTypeface(null, Typeface.BOLD);
        }else if(result < 0){
            holder.scoreB.setTypeface(null, Typeface.BOLD);
            holder.clubB.setTypeface(null, Typeface.BOLD);
        }

        Resources resources = context.getResources();

        // Both logos are generic drawables looked up by name rather than per-club images.
        int resIdA = resources.getIdentifier("soccera", "drawable", context.getPackageName());
        holder.clubALogo.setImageResource(resIdA);

        int resIdB = resources.getIdentifier("soccerb", "drawable", context.getPackageName());
        holder.clubBLogo.setImageResource(resIdB);

        // Row shading restarts in each section, so rows 0, 2 and 4 are Turquoise and rows 1 and 3
        // are White.
        if(relativePosition % 2 == 0)
            holder.scoreLayout.setBackgroundColor(context.getResources().getColor(R.color.Turquoise));
        else
            holder.scoreLayout.setBackgroundColor(context.getResources().getColor(R.color.White));

        if(activityName.equals("ScoreActivity")){
            String bid = "bell_off";
            // Any reminder value other than "1" shows the off bell.
            if(fixture.getReminder().equals("1"))
                bid = "bell_on";
            int resIdreminder = context.getResources().getIdentifier(bid, "drawable", context.getPackageName());
            holder.reminderButton.setBackgroundResource(resIdreminder);

            // A new listener is attached on every bind and replaces the one left from the holder's
            // previous fixture.
            holder.reminderButton.setOnClickListener(new ReminderClickListener(this, fixture));
        }else{
            holder.reminderButton.setVisibility(View.GONE);
        }

    }

    @Override
    public ScoreViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int layout = viewType == VIEW_TYPE_HEADER ? R.layout.list_item_header : R.layout.list_item_score;

        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(layout, viewGroup, false);

        return new ScoreViewHolder(view);
    }
}
