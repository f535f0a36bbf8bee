/*
 * Shows a cached draw-style ad inside a full-size FrameLayout. The constructor builds the
 * container and then calls the inherited showAd. loadAd takes the ad for the numeric position id
 * from AdCache, registers this object as render listener and dislike handler, and starts
 * rendering. On render success the ad's view is centred in the container. A render failure or a
 * dislike choice both run handleAdClosed, which reports the close, empties the container, drops
 * the cache entry and destroys the ad.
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
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdCache;
import unnamed.DisplayUtils;

public class DrawAdView extends BaseAdView implements MediationExpressRenderListener {
    /**
     * Root view handed out by getContainer. It fills its parent and receives the ad view once
     * rendering succeeds.
     */
    @NonNull
    public final FrameLayout container;
    public final Activity activity;
    /**
     * Set by loadAd from the cache. It stays null if the cache has no ad for posId, in which case
     * nothing is rendered and onAdShow skips the eCPM report.
     */
    public TTDrawFeedAd drawAd;
    public final String logTag = DrawAdView.class.getSimpleName();
    public View adView;
    public int position;
    public DrawAdView(@NonNull Context context, Activity activity,int position, Map<String, Object> params) {
        this.position = position;
        this.activity = activity;

        container = new FrameLayout(context);
        container.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));

        // Called last, after container and activity are assigned, so anything it triggers finds
        // both ready.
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
     * Shared exit path for render failure and dislike selection. The close event is sent before
     * destroyAd tears down the view, cache entry and ad.
     */
    public void handleAdClosed() {
        Log.i(logTag, "onAdClosed");
        sendEvent("onAdClosed");
        destroyAd();
    }

    public final void resetContainer() {
        container.removeAllViews();
    }

    @Override
    public void loadAd(Map<String, Object> params) {
        // posId comes from the base class and must be a decimal integer: "12" reads cache entry
        // 12, while a non-numeric value makes parseInt throw NumberFormatException.
        drawAd = AdCache.getInstance().getDrawAd(Integer.parseInt(posId));
        if (drawAd != null) {
            // Listener and dislike callback are attached before render() so the render result
            // reaches this object.
            drawAd.setExpressRenderListener(this);
            bindDislikeCallback(this.drawAd);
            drawAd.render();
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
        if (drawAd != null) {
            sendEcpmEvent(drawAd.getMediationManager());
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        Log.e(logTag, "onRenderFail code:" + code + " msg:" + msg);
        // The error is reported first, then the ad is torn down as for a close, so a failed render
        // also sends onAdClosed.
        sendErrorEvent(code, msg);
        handleAdClosed();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
        Log.i(logTag, "onRenderSuccess width:" + width + " height:" + height);
        sendEvent("onAdPresent");

        adView = drawAd.getAdView();
        // An Android view can have only one parent, and addView throws IllegalStateException
        // otherwise. Any old parent is emptied first, which removes all of its children, not only
        // the ad view.
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeAllViews();
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The ad keeps its own size and sits centred in the match-parent container.
        layoutParams.gravity = Gravity.CENTER;
        container.addView(adView, layoutParams);

        // Posted to the view's queue so the sizes are read after layout; read at once, getWidth
        // and getHeight would still be 0.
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

    private void destroyAd() {
        resetContainer();
        // Uses the same parsed posId key as loadAd, and removes the cache entry before the ad
        // itself is destroyed.
        AdCache.getInstance().removeDrawAd(Integer.parseInt(posId));
        if (drawAd != null) {
            drawAd.destroy();
        }
    }

    public final void bindDislikeCallback(TTFeedAd ad) {
        // Only onSelected acts: picking a dislike reason closes the ad, while showing or
        // cancelling the dialog does nothing.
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
