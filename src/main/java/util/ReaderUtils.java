/*
 * Static helpers for the reader. They dismiss a dialog only while it shows, read and set the
 * window brightness on a 0 to MAX_BRIGHTNESS scale, and walk a context's wrapper chain to its
 * Activity.
 */
package util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.provider.Settings;
import android.view.WindowManager;

public class ReaderUtils {
    /** The top of the brightness seek bar's scale. */
    public static final int MAX_BRIGHTNESS = 255;

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** The window's brightness from 0 to MAX_BRIGHTNESS; the system's while the window sets none. */
    public static int getBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        // A negative window value means the window leaves brightness to the system, so the system
        // setting is returned as it is; if that setting cannot be found, the result is 255.
        if (brightness < 0) {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, MAX_BRIGHTNESS);
        }
        // Window brightness runs from 0 to 1; for example, 0.2 becomes 51.
        return Math.round(brightness * MAX_BRIGHTNESS);
    }

    public static void setBrightness(int brightness, Activity activity) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // For example, 51 / 255 gives 0.2, as ReaderMenuDialogTest checks. Values outside 0..255
        // are not clamped.
        attributes.screenBrightness = (float) brightness / MAX_BRIGHTNESS;
        activity.getWindow().setAttributes(attributes);
    }

    public static Activity getActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity turns up. It returns null for null input
        // or for a chain with no Activity in it.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
