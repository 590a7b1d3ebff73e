package ui.widget.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the toast helper library: hands on to android.widget.Toast.
 */
public final class Toaster {
    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
