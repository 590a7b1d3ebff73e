package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment: hands on to the framework's android.app.Fragment.
 */
public class Fragment extends android.app.Fragment {
    /** Instantiates a fragment by class name. */
    public static Fragment a(Context context, String name) {
        return (Fragment) instantiate(context, name);
    }

    /** The activity the fragment is in. */
    public Activity b() {
        return getActivity();
    }

    /** Makes the fragment's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** Runs when the fragment starts. */
    public void j() {
        super.onStart();
    }

    @Override
    public void onStart() {
        j();
    }

    public boolean e() {
        return isDetached();
    }

    public boolean f() {
        return isRemoving();
    }

    public boolean g() {
        return isAdded();
    }

    public boolean h() {
        return isHidden();
    }
}
