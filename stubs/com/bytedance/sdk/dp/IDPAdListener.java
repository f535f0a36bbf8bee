// Stand-in for the content SDK's ad listener, which can't be had here: each callback does nothing until a subclass overrides it.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPAdListener {
    public void onDPAdClicked(Map<String, Object> adParams) {
    }

    public void onDPAdFillFail(Map<String, Object> adParams) {
    }

    public void onDPAdPlayComplete(Map<String, Object> adParams) {
    }

    public void onDPAdPlayContinue(Map<String, Object> adParams) {
    }

    public void onDPAdPlayPause(Map<String, Object> adParams) {
    }

    public void onDPAdPlayStart(Map<String, Object> adParams) {
    }

    public void onDPAdRequest(Map<String, Object> adParams) {
    }

    public void onDPAdRequestFail(int errCode, String errMsg, Map<String, Object> adParams) {
    }

    public void onDPAdRequestSuccess(Map<String, Object> adParams) {
    }

    public void onDPAdShow(Map<String, Object> adParams) {
    }

    public void onRewardVerify(Map<String, Object> rewardParams) {
    }

    public void onSkippedVideo(Map<String, Object> skipParams) {
    }
}
