package com.gardevex.NBackAIUEO.title;

import android.support.v4.app.Fragment;
import android.support.v4.app.z;
import android.support.v7.a.e;
import android.support.v7.a.f;
import android.support.v7.a.g;

import com.gardevex.NBackAIUEO.R;

/**
 * Shows the fragment for one tab. The fragment is created by class name under a tag on first
 * selection.
 */
public class FragmentTabListener implements f {
    private final g activity;
    private final String tag;
    private final Class type;
    private Fragment fragment;

    public FragmentTabListener(g activity, String tag, Class type) {
        this.activity = activity;
        this.tag = tag;
        this.type = type;

        // Picks up a fragment that already exists under the same tag after the activity is
        // recreated.
        this.fragment = activity.e().a(tag);
        if (fragment != null && fragment.g()) {
            activity.e().a().a(fragment).b();
        }
    }

    @Override
    public void a(e tab, z ft) {
        z ftx = activity.e().a();
        if (fragment == null) {
            fragment = Fragment.a(activity, type.getName());
            // The tag must match the lookups in TitleActivity.
            ftx.a(R.id.test, fragment, tag);
        }
        if (fragment.f()) {
            ftx.a(R.id.test, fragment, tag);
        }

        if (fragment.e()) {
            ftx.d(fragment);
        }
        if (fragment.h()) {
            ftx.b(fragment);
        }
        // Commits its own transaction rather than the one passed in.
        ftx.b();
    }

    @Override
    public void b(e tab, z ft) {
        if (fragment != null) {
            activity.e().a().a(fragment).b();
        }
    }

    @Override
    public void c(e tab, z ft) {
    }
}
