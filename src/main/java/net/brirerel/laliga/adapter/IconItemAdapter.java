/*
 * List adapter that shows each AppItem as a row with an icon, a name and a description, reusing
 * recycled rows through a view holder kept in each row's tag.
 */
package net.brirerel.laliga.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.brirerel.laliga.R;
import net.brirerel.laliga.model.AppItem;

public class IconItemAdapter extends ArrayAdapter<AppItem> {
	Context context;

	public IconItemAdapter(Context context, int textViewResourceId, List<AppItem> objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){

        AppItem rowIconItem = getItem(position);

		ItemViewHolder holder;

		LayoutInflater mInflater = (LayoutInflater)
				context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// A new row is inflated and its children looked up once, and the holder is stored as the
		// row's tag so a recycled row skips findViewById.
		if(convertView == null){

			convertView = mInflater.inflate(R.layout.rowicon, null);
			holder = new ItemViewHolder();
			
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.name = (TextView) convertView.findViewById(R.id.itemname);
			holder.description = (TextView) convertView.findViewById(R.id.itemdesc);
			convertView.setTag(holder);
		}

		else {
            // Every recycled row came from the branch above, so its tag is always an
            // ItemViewHolder.
            holder = (ItemViewHolder) convertView.getTag();
		}

        holder.description.setText(rowIconItem.getDescription());
        holder.name.setText(rowIconItem.getName());
        // getIconResId must return a drawable resource id, because getDrawable throws
        // Resources.NotFoundException for any other value.
        holder.icon.setImageDrawable(context.getResources().getDrawable(rowIconItem.getIconResId()));
		return convertView;
	}

	/**
	 * Caches the three child views of one row so rebinding only sets their content.
	 */
	private class ItemViewHolder {
		ImageView icon;
		TextView name;
		TextView description;
	}

}
