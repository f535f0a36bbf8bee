/*
 * Always named "onAdError", so subscribers that read only the name still see failures; code and
 * message give the detail.
 */
package event;

/**
 * An ad failure: the SDK's error code and message.
 */
public class ErrorEvent extends AdEvent {
    public final int code;
    public final String message;

    public ErrorEvent(String adId, int code, String message) {
        super(adId, "onAdError");
        this.code = code;
        this.message = message;
    }
}
