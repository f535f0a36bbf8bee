/*
 * Divides pixels by the display density; for example, 300 px at density 2.0 gives 150 dp.
 */
package unnamed;

import android.content.Context;

public class DisplayUtils {

    public static float pxToDp(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
