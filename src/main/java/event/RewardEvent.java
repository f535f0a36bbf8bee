/*
 * Carries everything the SDK reports about a rewarded ad's verdict under the fixed name
 * "onAdReward". The constructor stores its arguments unchanged and checks none of them, so null
 * strings pass through. AdEventReporterTest builds one from a reward-verify callback.
 */
package event;

/**
 * A rewarded ad's verdict: whether the reward is granted, with what the SDK tells of it.
 */
public class RewardEvent extends AdEvent {
    public final int rewardAmount;
    public final boolean rewardVerify;
    public final int rewardType;
    public final String rewardName;
    public final int errorCode;
    public final String errorMsg;
    public final String customData;
    public final String userId;

    public RewardEvent(String adId, int rewardAmount, boolean rewardVerify, int rewardType, String rewardName,
                       int errorCode, String errorMsg, String customData, String userId) {
        super(adId, "onAdReward");
        this.rewardAmount = rewardAmount;
        this.rewardVerify = rewardVerify;
        this.rewardType = rewardType;
        this.rewardName = rewardName;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.customData = customData;
        this.userId = userId;
    }
}
