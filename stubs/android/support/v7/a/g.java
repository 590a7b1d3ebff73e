package android.support.v7.a;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

/**
 * Stand-in for the support library's action bar activity: hands on to the framework's Activity,
 * its fragment manager and its action bar.
 */
public class g extends Activity {
    /** The fragment manager. */
    public FragmentManager e() {
        return new FragmentManager(getFragmentManager());
    }

    /** The action bar. */
    public a_2 f() {
        return new a_2(getActionBar());
    }
}
