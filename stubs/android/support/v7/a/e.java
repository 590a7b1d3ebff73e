package android.support.v7.a;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.support.v4.app.z;

/**
 * Stand-in for the support library's action bar tab: hands on to android.app.ActionBar.Tab.
 */
public class e {
    final ActionBar.Tab tab;

    e(ActionBar.Tab tab) {
        this.tab = tab;
    }

    /** Sets the text from a string resource. */
    public e a(int resId) {
        tab.setText(resId);
        return this;
    }

    /** Sets the text. */
    public e a(String text) {
        tab.setText(text);
        return this;
    }

    /** Sets the listener. */
    public e a(final f listener) {
        tab.setTabListener(new ActionBar.TabListener() {
            @Override
            public void onTabSelected(ActionBar.Tab t, FragmentTransaction ft) {
                listener.a(e.this, new z(ft));
            }

            @Override
            public void onTabUnselected(ActionBar.Tab t, FragmentTransaction ft) {
                listener.b(e.this, new z(ft));
            }

            @Override
            public void onTabReselected(ActionBar.Tab t, FragmentTransaction ft) {
                listener.c(e.this, new z(ft));
            }
        });
        return this;
    }
}
