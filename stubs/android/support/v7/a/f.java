package android.support.v7.a;

import android.support.v4.app.z;

/**
 * Stand-in for the support library's tab listener: a is selected, b unselected, c reselected.
 */
public interface f {
    void a(e tab, z ft);

    void b(e tab, z ft);

    void c(e tab, z ft);
}
