/*
 * Immutable pair of ad id and event name that every bus message carries; subclasses fix the name
 * and add fields.
 */
package event;

/**
 * An ad callback as the bus carries it: the ad's id and the event's name, such as "onAdClicked".
 */
public class AdEvent {
    public final String adId;
    public final String event;

    public AdEvent(String adId, String event) {
        this.adId = adId;
        this.event = event;
    }
}
