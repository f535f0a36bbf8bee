// Stand-in for the ad SDK's mediation manager, which can't be had here: it gives the shown ad's eCPM.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdManager {
    private final String ecpm;

    public MediationAdManager(String ecpm) {
        this.ecpm = ecpm;
    }

    public String getShowEcpm() {
        return ecpm;
    }
}
