/*
 * Checks that AdEventReporter's two listener factories, one for IDJXAdListener and one for
 * IDPAdListener, turn callbacks into events on the shared EventBus. The "ad_id" in each callback
 * map becomes the event's adId. Clicks from both listeners arrive as the same "onAdClicked" event,
 * failures arrive as ErrorEvent and a reward verify arrives as RewardEvent. Only the DJX listener
 * reports a request.
 */
package plugin.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.dp.IDPAdListener;

import event.AdEvent;
import event.ErrorEvent;
import event.EventBus;
import event.RewardEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdEventReporterTest {

    private final List<AdEvent> events = new ArrayList<>();
    private final EventBus.Subscriber subscriber = events::add;
    private final IDJXAdListener djx = AdEventReporter.createDjxListener("test");
    private final IDPAdListener dp = AdEventReporter.createDpListener("test");

    @Before
    public void subscribe() {
        // The listeners post to the singleton bus, so each test subscribes its own list and
        // removes it afterwards, which keeps events from leaking across tests.
        EventBus.getInstance().subscribe(subscriber);
    }

    @After
    public void unsubscribe() {
        EventBus.getInstance().unsubscribe(subscriber);
    }

    private static Map<String, Object> ad() {
        Map<String, Object> map = new HashMap<>();
        map.put("ad_id", "ad-1");
        return map;
    }

    @Test
    public void clicksFromEitherSdkArriveAlike() {
        djx.onDJXAdClicked(ad());
        dp.onDPAdClicked(ad());
        assertEquals(2, events.size());
        for (AdEvent event : events) {
            assertEquals("ad-1", event.adId);
            assertEquals("onAdClicked", event.event);
        }
    }

    @Test
    public void failuresArriveAsErrorEvents() {
        // The DJX failure passes its code and message through unchanged.
        djx.onDJXAdRequestFail(40001, "no fill", ad());
        // The DP fill failure carries no code of its own, and the test expects -200 on its event.
        dp.onDPAdFillFail(ad());
        ErrorEvent request = (ErrorEvent) events.get(0);
        assertEquals(40001, request.code);
        assertEquals("no fill", request.message);
        assertEquals(-200, ((ErrorEvent) events.get(1)).code);
    }

    @Test
    public void rewardVerifyArrivesAsRewardEvent() {
        Map<String, Object> map = ad();
        // The reward_verify entry in the map becomes the event's rewardVerify flag.
        map.put("reward_verify", true);
        djx.onRewardVerify(map);
        RewardEvent reward = (RewardEvent) events.get(0);
        assertEquals("ad-1", reward.adId);
        assertTrue(reward.rewardVerify);
    }

    @Test
    public void onlyTheDramaSdkReportsARequest() {
        // A DP request posts nothing, while a DJX request posts "onAdLoaded".
        dp.onDPAdRequest(ad());
        assertTrue(events.isEmpty());
        djx.onDJXAdRequest(ad());
        assertEquals("onAdLoaded", events.get(0).event);
    }

    @Test
    public void nothingArrivesAfterUnsubscribing() {
        // After unsubscribing inside the test, the show callback reaches no list, and the later
        // @After removal finds nothing to remove.
        EventBus.getInstance().unsubscribe(subscriber);
        djx.onDJXAdShow(ad());
        assertTrue(events.isEmpty());
    }
}
