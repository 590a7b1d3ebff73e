package android.support.v4.app;

/**
 * Stand-in for the support library's fragment manager: hands on to android.app.FragmentManager.
 */
public class FragmentManager {
    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** The fragment under a tag, or null. */
    public Fragment a(String tag) {
        return (Fragment) manager.findFragmentByTag(tag);
    }

    /** Begins a transaction. */
    public z a() {
        return new z(manager.beginTransaction());
    }
}
