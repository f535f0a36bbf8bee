// Stand-in for the ad SDK's feed ad, an ad service that can't be had here. A host builds one with a context
// (null for an ad with no view) and an eCPM. Its view is a plain grey placeholder with a "Close" control.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdManager;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

/**
 * This stub builds a light-grey placeholder view with a Close label, unlike the ad SDK, which gets
 * feed ads from its ad service and renders their creative. Here render() at once reports success
 * with that view, or failure when no context was given.
 */
public class TTFeedAd {
    private final MediationAdManager manager;
    private FrameLayout adView;
    private MediationExpressRenderListener renderListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    public TTFeedAd(Context context, String ecpm) {
        manager = new MediationAdManager(ecpm);
        if (context == null) {
            return;
        }
        adView = new FrameLayout(context);
        adView.setBackgroundColor(Color.LTGRAY);
        adView.setMinimumWidth(300);
        adView.setMinimumHeight(200);
        adView.setOnClickListener(v -> renderListener.onAdClick());
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                renderListener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        TextView close = new TextView(context);
        close.setText("Close");
        close.setTextColor(Color.BLACK);
        close.setOnClickListener(v -> dislikeCallback.onSelected(0, "Close", false));
        adView.addView(close, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void render() {
        if (adView == null) {
            renderListener.onRenderFail(null, "no ad view", -1);
        } else {
            renderListener.onRenderSuccess(adView, adView.getMinimumWidth(), adView.getMinimumHeight(), true);
        }
    }

    public View getAdView() {
        return adView;
    }

    public MediationAdManager getMediationManager() {
        return manager;
    }

    public void destroy() {
        adView = null;
        renderListener = null;
        dislikeCallback = null;
    }
}
