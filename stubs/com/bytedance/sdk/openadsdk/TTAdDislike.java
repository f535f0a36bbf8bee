// Stand-in for the ad SDK's dislike control, which can't be had here: the callback an ad's close control reports to.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
