// Stand-in for the FabSpeedDial library: a plain button that shows the menu items as buttons above it.
package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.internal.NavigationMenu;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.view.SupportMenuInflater;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class FabSpeedDial extends LinearLayout {

    public interface MenuListener {
        boolean onPrepareMenu(NavigationMenu navigationMenu);

        boolean onMenuItemSelected(MenuItem menuItem);

        void onMenuClosed();
    }

    private final NavigationMenu navigationMenu;
    private final LinearLayout itemsContainer;
    private final FloatingActionButton button;
    private MenuListener menuListener;

    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);

        navigationMenu = new NavigationMenu(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FabSpeedDial);
        int menuRes = a.getResourceId(R.styleable.FabSpeedDial_fabMenu, 0);
        a.recycle();
        if (menuRes != 0) {
            new SupportMenuInflater(context).inflate(menuRes, navigationMenu);
        }

        itemsContainer = new LinearLayout(context);
        itemsContainer.setOrientation(VERTICAL);
        itemsContainer.setGravity(Gravity.END);
        itemsContainer.setVisibility(GONE);
        addView(itemsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        button = new FloatingActionButton(context);
        button.setImageResource(android.R.drawable.ic_input_add);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMenuShown()) {
                    hideMenu();
                } else {
                    showMenu();
                }
            }
        });
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    private boolean isMenuShown() {
        return itemsContainer.getVisibility() == VISIBLE;
    }

    private void showMenu() {
        if (menuListener != null && !menuListener.onPrepareMenu(navigationMenu)) {
            return;
        }
        itemsContainer.removeAllViews();
        for (int i = 0; i < navigationMenu.size(); i++) {
            final MenuItem item = navigationMenu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            Button itemView = new Button(getContext());
            itemView.setText(item.getTitle());
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuListener != null) {
                        menuListener.onMenuItemSelected(item);
                    }
                    hideMenu();
                }
            });
            itemsContainer.addView(itemView,
                    new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        itemsContainer.setVisibility(VISIBLE);
    }

    private void hideMenu() {
        itemsContainer.setVisibility(GONE);
        itemsContainer.removeAllViews();
        if (menuListener != null) {
            menuListener.onMenuClosed();
        }
    }
}
