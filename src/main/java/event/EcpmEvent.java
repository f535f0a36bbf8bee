/*
 * Carries a shown ad's eCPM as text, under the fixed name "onAdEcpm".
 */
package event;

/**
 * The eCPM of an ad that has been shown.
 */
public class EcpmEvent extends AdEvent {
    public final String ecpm;

    public EcpmEvent(String adId, String ecpm) {
        super(adId, "onAdEcpm");
        this.ecpm = ecpm;
    }
}
