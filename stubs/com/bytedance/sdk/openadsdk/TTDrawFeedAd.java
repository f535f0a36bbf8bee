// Stand-in for the ad SDK's draw ad, an ad service that can't be had here: a feed ad shown full screen.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {

    public TTDrawFeedAd(Context context, String ecpm) {
        super(context, ecpm);
    }
}
