package android.support.v7.a;

import android.app.ActionBar;

/**
 * Stand-in for the support library's action bar: hands on to android.app.ActionBar's tab
 * navigation.
 */
public class a_2 {
    private final ActionBar actionBar;

    a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Sets the navigation mode. */
    public void b(int mode) {
        actionBar.setNavigationMode(mode);
    }

    /** A new tab. */
    public e c() {
        return new e(actionBar.newTab());
    }

    /** Adds a tab. */
    public void a(e tab) {
        actionBar.addTab(tab.tab);
    }

    /** The index of the selected tab. */
    public int a() {
        return actionBar.getSelectedNavigationIndex();
    }

    /** Selects the tab at index. */
    public void a(int index) {
        actionBar.setSelectedNavigationItem(index);
    }
}
