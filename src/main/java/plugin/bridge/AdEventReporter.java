/*
 * Turns callbacks from two ad SDK listener types into events on a shared EventBus.
 * createDjxListener and createDpListener each return an anonymous listener that logs every
 * callback under the caller's tag. For most callbacks, the listener then passes the callback's
 * parameter map to reportAdEvent, reportError or reportRewardEvent. Those helpers read the ad_id
 * entry, build an AdEvent, ErrorEvent or RewardEvent, and hand it to dispatchEvent, which posts it
 * on the EventBus singleton. Both listeners map the same callbacks to the same event names, except
 * that only the DJX listener reports the request-start callback.
 */
package plugin.bridge;

import android.util.Log;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.dp.IDPAdListener;

import event.AdEvent;
import event.ErrorEvent;
import event.EventBus;
import event.RewardEvent;

import java.util.Map;

public class AdEventReporter {

    /**
     * The returned listener holds no state beyond the captured TAG, which is used only as the log
     * tag.
     */
    public static IDJXAdListener createDjxListener(String TAG) {
        return new IDJXAdListener() {

            @Override
            public void onDJXAdClicked(Map<String, Object> map) {
                // Each override calls the superclass method first and then logs and reports, so
                // whatever the SDK base class does in these methods still runs.
                super.onDJXAdClicked(map);
                //广告点击
                Log.d(TAG, "onDJXAdClicked");
                reportAdEvent(map, "onAdClicked");
            }

            @Override
            public void onDJXAdFillFail(Map<String, Object> map) {
                super.onDJXAdFillFail(map);
                //渲染失败
                Log.d(TAG, "onDJXAdFillFail map:" + map.toString());
                // A fill failure carries no error code from the SDK, so a fixed code of -200 and a
                // fixed message are reported; the map is used only for its ad_id.
                reportError(map, -200, "渲染失败");
            }

            @Override
            public void onDJXAdPlayComplete(Map<String, Object> map) {
                super.onDJXAdPlayComplete(map);
                // 广告播放完毕
                Log.d(TAG, "onDJXAdPlayComplete");
                reportAdEvent(map, "onAdComplete");
            }

            // Play continue, pause and start are only logged, so subscribers on the EventBus
            // receive no event for them.
            @Override
            public void onDJXAdPlayContinue(Map<String, Object> map) {
                super.onDJXAdPlayContinue(map);
                //广告播放继续
                Log.d(TAG, "onDJXAdPlayContinue");
            }

            @Override
            public void onDJXAdPlayPause(Map<String, Object> map) {
                super.onDJXAdPlayPause(map);
                //广告播放暂停
                Log.d(TAG, "onDJXAdPlayPause");

            }

            @Override
            public void onDJXAdPlayStart(Map<String, Object> map) {
                super.onDJXAdPlayStart(map);
                //广告播放开始
                Log.d(TAG, "onDJXAdPlayStart");
            }

            @Override
            public void onDJXAdRequest(Map<String, Object> map) {
                super.onDJXAdRequest(map);
                //开始请求广告
                Log.d(TAG, "onDJXAdRequest");
                // The request-start callback is reported as onAdLoaded before the request has
                // succeeded; the DP listener only logs its matching callback.
                reportAdEvent(map, "onAdLoaded");
            }

            @Override
            public void onDJXAdRequestFail(int errCode, String errMsg, Map<String, Object> map) {
                super.onDJXAdRequestFail(errCode, errMsg, map);
                //广告请求失败
                Log.d(TAG, "onDJXAdRequestFail errCode:" + errCode + " errMsg:" + errMsg + " map:" + map.toString());
                reportError(map, errCode, errMsg);
            }

            @Override
            public void onDJXAdRequestSuccess(Map<String, Object> map) {
                super.onDJXAdRequestSuccess(map);
                //广告请求成功
                Log.d(TAG, "onDJXAdRequestSuccess");
                // Request success is reported as onAdPresent and a later show callback as
                // onAdExposure, so subscribers see them as separate steps.
                reportAdEvent(map, "onAdPresent");
            }

            @Override
            public void onDJXAdShow(Map<String, Object> map) {
                super.onDJXAdShow(map);
                //广告展示
                Log.d(TAG, "onDJXAdShow");
                reportAdEvent(map, "onAdExposure");
            }


            @Override
            public void onRewardVerify(Map<String, Object> map) {
                super.onRewardVerify(map);
                //激励广告达成有效观看，回传给开发者奖励结果
                Log.d(TAG, "onRewardVerify");
                reportRewardEvent(map);
            }

            @Override
            public void onSkippedVideo(Map<String, Object> map) {
                super.onSkippedVideo(map);
                //激励广告视频被跳过
                Log.d(TAG, "onSkippedVideo");
                reportAdEvent(map, "onAdSkip");
            }
        };
    }  

    /**
     * Builds the listener for the IDPAdListener interface; its event names and error handling
     * match createDjxListener callback for callback, except that onDPAdRequest is only logged.
     */
    public static IDPAdListener createDpListener(String TAG) {
        return new IDPAdListener() {

            @Override
            public void onDPAdClicked(Map<String, Object> adParams) {
                super.onDPAdClicked(adParams);
                Log.d(TAG, "onDPAdClicked");
                reportAdEvent(adParams, "onAdClicked");
            }

            @Override
            public void onDPAdFillFail(Map<String, Object> adParams) {
                super.onDPAdFillFail(adParams);
                Log.d(TAG, "onDPAdFillFail map:" + adParams.toString());
                reportError(adParams, -200, "渲染失败");
            }

            @Override
            public void onDPAdPlayComplete(Map<String, Object> adParams) {
                super.onDPAdPlayComplete(adParams);
                Log.d(TAG, "onDPAdPlayComplete");
                reportAdEvent(adParams, "onAdComplete");
            }

            @Override
            public void onDPAdPlayContinue(Map<String, Object> adParams) {
                super.onDPAdPlayContinue(adParams);
                Log.d(TAG, "onDPAdPlayContinue");
            }

            @Override
            public void onDPAdPlayPause(Map<String, Object> adParams) {
                super.onDPAdPlayPause(adParams);
                Log.d(TAG, "onDPAdPlayPause");
            }

            @Override
            public void onDPAdPlayStart(Map<String, Object> adParams) {
                super.onDPAdPlayStart(adParams);
                Log.d(TAG, "onDPAdPlayStart");
            }

            // Reports nothing, so no onAdLoaded event ever comes from this listener.
            @Override
            public void onDPAdRequest(Map<String, Object> adParams) {
                super.onDPAdRequest(adParams);
                Log.d(TAG, "onDPAdRequest");
            }

            @Override
            public void onDPAdRequestFail(int errCode, String errMsg, Map<String, Object> adParams) {
                super.onDPAdRequestFail(errCode, errMsg, adParams);
                Log.d(TAG, "onDPAdRequestFail errCode:" + errCode + " errMsg:" + errMsg + " map:" + adParams.toString());
                reportError(adParams, errCode, errMsg);
            }

            @Override
            public void onDPAdRequestSuccess(Map<String, Object> adParams) {
                super.onDPAdRequestSuccess(adParams);
                //广告请求成功
                Log.d(TAG, "onDPAdRequestSuccess");
                reportAdEvent(adParams, "onAdPresent");
            }

            @Override
            public void onDPAdShow(Map<String, Object> adParams) {
                super.onDPAdShow(adParams);
                //广告展示
                Log.d(TAG, "onDPAdShow map:" + adParams.toString());
                reportAdEvent(adParams, "onAdExposure");
            }

            @Override
            public void onRewardVerify(Map<String, Object> rewardParams) {
                super.onRewardVerify(rewardParams);
                //激励广告达成有效观看，回传给开发者奖励结果
                Log.d(TAG, "onRewardVerify map:" + rewardParams);
                reportRewardEvent(rewardParams);
            }

            @Override
            public void onSkippedVideo(Map<String, Object> skipParams) {
                super.onSkippedVideo(skipParams);
                //激励广告视频被跳过
                Log.d(TAG, "onSkippedVideo");
                reportAdEvent(skipParams, "onAdSkip");
            }
        };
    }    

    /**
     * The ad_id value must be a String or absent: an absent key gives a null ad id, and any other
     * type throws ClassCastException.
     */
    public static void reportError(Map<String, Object> params, int code, String message) {
        String adId = (String) params.get("ad_id");
        dispatchEvent(new ErrorEvent(adId, code, message));
    }

    /**
     * Single exit point for all three report methods; ErrorEvent and RewardEvent are passed here
     * as AdEvent, and each call posts one event to the EventBus singleton.
     */
    public static void dispatchEvent(AdEvent event) {
        EventBus.getInstance().post(event);
    }

    /**
     * The event string is the name subscribers receive, such as onAdClicked or onAdExposure,
     * paired with the ad_id read from the map.
     */
    public static void reportAdEvent(Map<String, Object> params, String event) {
        String adId = (String) params.get("ad_id");
        dispatchEvent(new AdEvent(adId, event));
    }

    public static void reportRewardEvent(Map<String, Object> params) {
        String adId = (String) params.get("ad_id");
        // The reward_verify entry must be a Boolean; the cast unboxes it, so a missing key throws
        // NullPointerException before any event is posted.
        boolean isValid = (boolean) params.get("reward_verify");
        // Only the ad id and the verification flag come from the map; every other constructor
        // argument is a fixed constant, the same for each reward.
        dispatchEvent(new RewardEvent(adId, 0, isValid, 0, "不支持", 0, "none", "不支持", "不支持"));
    }
}
