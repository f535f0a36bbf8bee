/*
 * Checks StatusBarUtils on a Robolectric activity's window. setLightStatusBar must add or clear
 * only SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and leave every other system UI flag in place.
 * setTranslucentStatusBar must set FLAG_TRANSLUCENT_STATUS on the window attributes.
 */
package plugin.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusBarUtilsTest {

    @Test
    public void lightStyleAndClearingKeepTheOtherFlags() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        // LAYOUT_STABLE is set first as a bystander flag. Both assertions need it to survive,
        // which catches a setter that overwrites the whole value.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        StatusBarUtils.setLightStatusBar(activity, true);
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE,
                decor.getSystemUiVisibility());

        StatusBarUtils.setLightStatusBar(activity, false);
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE, decor.getSystemUiVisibility());
    }

    @Test
    public void translucentAddsTheStatusFlag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StatusBarUtils.setTranslucentStatusBar(activity);
        // Only this one bit is checked; other window flags may be set as well.
        assertNotEquals(0, activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
