/*
 * Base for the ad views. showAd stores the posId from the host's params as a string, then hands
 * the same params to the subclass's loadAd. Each send method wraps its data in an event that
 * carries that posId and posts it on the shared EventBus, so events sent before posId is set carry
 * a null adId.
 */
package app.ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdManager;

import java.util.Map;

import event.AdEvent;
import event.EcpmEvent;
import event.ErrorEvent;
import event.EventBus;

/**
 * Base of the ad views: takes the ad's posId from the host's params, and posts what happens to the
 * ad on the event bus under that posId.
 */
public abstract class BaseAdView {
  public String posId;

  public void showAd(Activity activity, Map<String, Object> params) {
    // If the key is missing, posId becomes the text "null", because String.valueOf turns a null
    // object into that string.
    posId = String.valueOf(params.get("posId"));
    // posId is set before loading, so every event loadAd causes already carries it.
    loadAd(params);
  }

  public abstract void loadAd(Map<String, Object> params);

  public void sendEvent(String event) {
    EventBus.getInstance().post(new AdEvent(posId, event));
  }

  public void sendErrorEvent(int code, String message) {
    EventBus.getInstance().post(new ErrorEvent(posId, code, message));
  }

  public void sendEcpmEvent(MediationAdManager manager) {
    EventBus.getInstance().post(new EcpmEvent(posId, manager.getShowEcpm()));
  }
}
