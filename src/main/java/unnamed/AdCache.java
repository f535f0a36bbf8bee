/*
 * Process-wide singleton that holds at most one feed ad and one draw ad per posId, in two plain
 * HashMaps. Putting an ad again under the same posId replaces the earlier one, and a lookup miss
 * returns null. AdViewTest shows the ad views remove their entry once the ad closes. The maps are
 * not synchronized, so all calls belong on one thread.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Ads the host has loaded, by posId, until an ad view takes and closes them.
 */
public class AdCache {
    private static final AdCache INSTANCE = new AdCache();

    private final Map<Integer, TTFeedAd> feedAds = new HashMap<>();
    private final Map<Integer, TTDrawFeedAd> drawAds = new HashMap<>();

    public static AdCache getInstance() {
        return INSTANCE;
    }

    public void putFeedAd(int posId, TTFeedAd ad) {
        feedAds.put(posId, ad);
    }

    public TTFeedAd getFeedAd(int posId) {
        return feedAds.get(posId);
    }

    public void removeFeedAd(int posId) {
        feedAds.remove(posId);
    }

    public void putDrawAd(int posId, TTDrawFeedAd ad) {
        drawAds.put(posId, ad);
    }

    public TTDrawFeedAd getDrawAd(int posId) {
        return drawAds.get(posId);
    }

    public void removeDrawAd(int posId) {
        drawAds.remove(posId);
    }
}
