/*
 * On a list click, takes the AppItem at the clicked position from the list's adapter and passes
 * its link to the activity's openApp; the adapter must hold AppItem objects for the cast to
 * succeed.
 */
package net.brirerel.laliga;

import android.view.View;
import android.widget.AdapterView;

import net.brirerel.laliga.model.AppItem;

class OtherAppClickListener implements AdapterView.OnItemClickListener {
    final MyOtherAppActivity activity;
    OtherAppClickListener(MyOtherAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        AppItem model = (AppItem) parent.getAdapter().getItem(i);
        activity.openApp(model.getLink());
    }
}
