/*
 * Feeds a list of GroupSection objects to the afollestad sectioned RecyclerView adapter: each
 * GroupSection is one section whose header shows its display date and whose rows show each
 * Fixture's title. The library calls getSectionCount and getItemCount per section to lay out
 * positions, then getItemViewType to choose a layout in onCreateViewHolder. A single holder type
 * with one title TextView serves headers and rows alike.
 */
package net.brirerel.laliga;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class GroupSectionAdapter extends com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter<GroupSectionAdapter.SectionViewHolder> {
    ArrayList<GroupSection> groups;
    
    public GroupSectionAdapter(ArrayList<GroupSection> groups){
        this.groups = groups;
    }

    @Override
    public int getItemCount(int groupPosition) {
        return groups.get(groupPosition).getFixtures().size();
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        // Header and plain item types get their own layouts; any other view type falls through to
        // the bold layout.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                layout = R.layout.list_item_header;
                break;
            case VIEW_TYPE_ITEM:
                layout = R.layout.list_item_main;
                break;

            default:
                layout = R.layout.list_item_main_bold;
                break;
        }

        View inflatedLayout = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new SectionViewHolder(inflatedLayout);
    }

    @Override
    public int getSectionCount() {
        return groups.size();
    }

    @Override
    public int getItemViewType(int groupPosition, int childPosition, int absolutePosition) {
        // items of the second section use the bold layout
        if (groupPosition == 1)
            return 0;
        else
            return super.getItemViewType(groupPosition, childPosition, absolutePosition);
    }

    @Override
    public void onBindHeaderViewHolder(SectionViewHolder holder, int groupPosition) {
        holder.titleView.setText(groups.get(groupPosition).getDisplayDate());
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int groupPosition, int childPosition, int absolutePosition) {
        // childPosition indexes into that section's own fixture list, not the flat adapter
        // position.
        holder.titleView.setText(groups.get(groupPosition).getFixtures().get(childPosition).getTitle());
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder
    {
        final TextView titleView;

        public SectionViewHolder(View itemView)
        {
            super(itemView);
            // Every inflated layout needs a TextView with id title, since both header and row
            // binding write to it.
            titleView = (TextView)itemView.findViewById(R.id.title);
        }
    }
}
