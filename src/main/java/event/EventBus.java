/*
 * Process-wide singleton bus. Subscribers are kept in a CopyOnWriteArrayList, so post walks a
 * snapshot, and subscribing or unsubscribing during delivery throws nothing. Delivery is
 * synchronous and in subscription order, and an exception in one subscriber stops delivery to the
 * rest.
 */
package event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands every posted ad event to each subscriber, on the posting thread.
 */
public class EventBus {

    public interface Subscriber {
        void onEvent(AdEvent event);
    }

    private static final EventBus INSTANCE = new EventBus();

    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void subscribe(Subscriber subscriber) {
        // Adding the same subscriber twice makes it get every event twice; each unsubscribe call
        // removes one occurrence.
        subscribers.add(subscriber);
    }

    public void unsubscribe(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(AdEvent event) {
        for (Subscriber subscriber : subscribers) {
            subscriber.onEvent(event);
        }
    }
}
