package android.support.v4.app;

import android.app.FragmentTransaction;

/**
 * Stand-in for the support library's fragment transaction: hands on to
 * android.app.FragmentTransaction.
 */
public class z {
    private final FragmentTransaction transaction;

    public z(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Adds a fragment to a container under a tag. */
    public z a(int containerId, Fragment fragment, String tag) {
        transaction.add(containerId, fragment, tag);
        return this;
    }

    /** Detaches a fragment. */
    public z a(Fragment fragment) {
        transaction.detach(fragment);
        return this;
    }

    /** Shows a hidden fragment. */
    public z b(Fragment fragment) {
        transaction.show(fragment);
        return this;
    }

    /** Attaches a detached fragment. */
    public z d(Fragment fragment) {
        transaction.attach(fragment);
        return this;
    }

    /** Commits, at once, so that the next fragment state read sees it. */
    public void b() {
        transaction.commitNow();
    }
}
