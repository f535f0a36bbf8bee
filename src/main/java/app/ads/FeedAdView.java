/*
 * Shows a cached feed ad inside a full-size FrameLayout, following the same flow as the draw ad
 * view. The constructor builds the container and then calls the inherited showAd. loadAd fetches
 * the ad for the numeric posId from AdCache, attaches this object as render listener and dislike
 * handler, and renders it. A successful render centres the ad view in the container. Render
 * failure and dislike selection both go through handleAdClosed, which reports the close and
 * releases the view, cache entry and ad.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdCache;
import unnamed.DisplayUtils;

public class FeedAdView extends BaseAdView implements MediationExpressRenderListener {
  @NonNull
  public final FrameLayout container;
  public final Activity activity;
  /**
   * Null when the cache held nothing for posId; onAdShow then sends no eCPM event.
   */
  public TTFeedAd feedAd;
  public int position;
  public final String logTag = FeedAdView.class.getSimpleName();
  public View adView;

  public FeedAdView(@NonNull Context context, Activity activity,int position, Map<String, Object> params) {
    this.position = position;
    this.activity = activity;

    container = new FrameLayout(context);
    container.setLayoutParams(new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
    ));

    // Runs after container and activity are assigned so that anything it triggers can use them.
    showAd(activity, params);
  }

  public void reset() {
    resetContainer();
  }

  @NonNull
  public View getContainer() {
    return container;
  }

  /**
   * The close event is sent before destroyAd clears the container, removes the cache entry and
   * destroys the ad.
   */
  public void handleAdClosed() {
    Log.i(logTag, "onAdClosed");
    sendEvent("onAdClosed");
    destroyAd();
  }

  @Override
  public void loadAd(Map<String, Object> params) {
    // posId must parse as a decimal integer, e.g. "7" reads cache entry 7; anything else throws
    // NumberFormatException here and again in destroyAd.
    feedAd = AdCache.getInstance().getFeedAd(Integer.parseInt(posId));
    if (feedAd != null) {
      // Hooks are set before render() so its success or failure reaches this object.
      feedAd.setExpressRenderListener(this);
      bindDislikeCallback(this.feedAd);
      feedAd.render();
    }
  }


  @Override
  public void onAdClick() {
    Log.i(logTag, "onAdClicked");
    sendEvent("onAdClicked");
  }

  @Override
  public void onAdShow() {
    Log.i(logTag, "onAdShow");
    sendEvent("onAdExposure");

    if (feedAd != null) {
      sendEcpmEvent(feedAd.getMediationManager());
    }
  }

  @Override
  public void onRenderFail(View view, String msg, int code) {
    Log.e(logTag, "onRenderFail code:" + code + " msg:" + msg);
    sendErrorEvent(code, msg);
    // A failed render sends both an error event and, through handleAdClosed, onAdClosed.
    handleAdClosed();
  }

  @Override
  public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
    Log.i(logTag, "onRenderSuccess width:" + width + " height:" + height);
    sendEvent("onAdPresent");

    adView = feedAd.getAdView();
    // addView throws IllegalStateException for a view that already has a parent, so any former
    // parent is emptied first, along with all its other children.
    if (adView != null && adView.getParent() != null) {
      ((ViewGroup) adView.getParent()).removeAllViews();
    }
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    );
    layoutParams.gravity = Gravity.CENTER;
    container.addView(adView, layoutParams);

    // Deferred until after layout, when getWidth and getHeight hold real pixel sizes instead of 0.
    adView.post(new Runnable() {
      @Override
      public void run() {
        float realWidth = DisplayUtils.pxToDp(activity, adView.getWidth());
        float realHeight = DisplayUtils.pxToDp(activity, adView.getHeight());

        // The measured size is collected but not sent anywhere.
        Map<String, Object> customData = new HashMap<>();
        customData.put("width",realWidth );
        customData.put("height",realHeight);
      }
    });
  }

  private void resetContainer() {
    container.removeAllViews();
  }

  private void destroyAd() {
    resetContainer();
    AdCache.getInstance().removeFeedAd(Integer.parseInt(posId));
    if (feedAd != null) {
      feedAd.destroy();
    }
  }

  private void bindDislikeCallback(TTFeedAd ad) {
    // Only choosing a dislike reason closes the ad; onShow and onCancel are left empty.
    ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
      @Override
      public void onShow() {

      }

      @Override
      public void onSelected(int i, String s, boolean b) {
        handleAdClosed();
      }

      @Override
      public void onCancel() {

      }
    });
  }
}
