// Stand-in for kareluo OptionMenuView's OptionMenu (me.kareluo.ui:optionmenuview): one menu entry.
package me.kareluo.ui;

import android.view.MenuItem;

public class OptionMenu {
    private final int id;
    private final CharSequence title;

    public OptionMenu(MenuItem item) {
        this.id = item.getItemId();
        this.title = item.getTitle();
    }

    public int getId() {
        return id;
    }

    public CharSequence getTitle() {
        return title;
    }
}
