/*
 * Drives FeedAdView and DrawAdView against ads put in AdCache, collecting everything the EventBus
 * posts into a list. Each test builds a view whose params name a posId, then checks the ad view
 * placed in the container, the event names in order, and that the cache entry is gone after
 * closing. setUp subscribes and tearDown unsubscribes, because the bus is a singleton and a
 * subscriber left behind would also receive later tests' events.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import event.AdEvent;
import event.EcpmEvent;
import event.ErrorEvent;
import event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.AdCache;

@RunWith(RobolectricTestRunner.class)
public class AdViewTest {

    private final List<AdEvent> events = new ArrayList<>();
    /**
     * Held in a field so tearDown removes exactly the subscriber setUp added.
     */
    private final EventBus.Subscriber subscriber = events::add;
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        EventBus.getInstance().subscribe(subscriber);
    }

    @After
    public void tearDown() {
        EventBus.getInstance().unsubscribe(subscriber);
    }

    private static Map<String, Object> params(String posId) {
        return Collections.singletonMap("posId", posId);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (AdEvent event : events) {
            // Every event must carry adId "7", the posId from the params, so names() checks the id
            // as well as collecting the names.
            assertEquals("7", event.adId);
            names.add(event.event);
        }
        return names;
    }

    /** Shows the container in the activity, clicks the ad, then its close control. */
    private void showClickAndClose(FrameLayout container) {
        View ad = container.getChildAt(0);
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
        activity.setContentView(container);
        // Running the looper produces the present, exposure and eCPM events before the click.
        shadowOf(Looper.getMainLooper()).idle();
        // The ad view's first child is clicked as its close control, which must empty the
        // container. The exact order and count are checked, so an extra or repeated callback fails
        // the test.
        ad.performClick();
        ((ViewGroup) ad).getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("onAdPresent", "onAdExposure", "onAdEcpm", "onAdClicked", "onAdClosed"), names());
    }

    @Test
    public void feedAdFromCacheToClose() {
        TTFeedAd ad = new TTFeedAd(activity, "12.5");
        // The cache is shared across tests; each closing test removes its entry, so posId 7 starts
        // empty for the next test.
        AdCache.getInstance().putFeedAd(7, ad);
        FeedAdView view = new FeedAdView(activity, activity, 0, params("7"));
        // The container holds the ad's own view object, not a copy.
        assertSame(ad.getAdView(), view.container.getChildAt(0));

        showClickAndClose(view.container);
        // The eCPM event is third in line, and its text is the "12.5" the ad was built with.
        assertEquals("12.5", ((EcpmEvent) events.get(2)).ecpm);
        assertNull(AdCache.getInstance().getFeedAd(7));
    }

    @Test
    public void drawAdFromCacheToClose() {
        AdCache.getInstance().putDrawAd(7, new TTDrawFeedAd(activity, "3"));
        DrawAdView view = new DrawAdView(activity, activity, 0, params("7"));

        showClickAndClose(view.container);
        assertNull(AdCache.getInstance().getDrawAd(7));
    }

    @Test
    public void adWithoutViewReportsErrorThenCloses() {
        // Built with a null context, this ad has no view. The view reports an error and closes
        // inside its constructor, before any looper run, and the entry is still removed.
        AdCache.getInstance().putFeedAd(7, new TTFeedAd(null, "1"));
        FeedAdView view = new FeedAdView(activity, activity, 0, params("7"));

        assertTrue(events.get(0) instanceof ErrorEvent);
        assertEquals(List.of("onAdError", "onAdClosed"), names());
        assertEquals(0, view.container.getChildCount());
        assertNull(AdCache.getInstance().getFeedAd(7));
    }

    @Test
    public void cacheMissStaysEmptyAndSilent() {
        // Nothing is cached under 8, so the view stays empty and posts nothing, not even an error.
        FeedAdView view = new FeedAdView(activity, activity, 0, params("8"));
        assertEquals(0, view.container.getChildCount());
        assertTrue(events.isEmpty());
    }
}
