/*
 * Checks ResourceLookup against the generated R class. A string name that R knows gives its id,
 * and an unknown name gives 0. A name looked up under the wrong type, here layout, also gives 0.
 */
package app.resource;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lanrovex.cn.pangrowth.nov.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceLookupTest {

    @Test
    public void findsByNameAndGivesZeroWhenMissing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(R.string.J, ResourceLookup.findString(activity, "J"));
        assertEquals(0, ResourceLookup.findString(activity, "no_such_string"));
        assertEquals(0, ResourceLookup.findLayout(activity, "J"));
    }
}
