/*
 * Records every object posted on the default EventBus while it is registered, so a test can start
 * some work and then read the event it expects. listen() registers a collector, next() reads the
 * queue in the order events were posted, and close() unregisters, so try-with-resources keeps one
 * test's posts out of the next test.
 */
package testsupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Collects what is posted on the default EventBus (on the posting thread). Close it after the test.
 */
public final class Events implements AutoCloseable {
    private final BlockingQueue<Object> queue = new LinkedBlockingQueue<>();

    public static Events listen() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        return events;
    }

    @Subscribe
    public void onEvent(Object event) {
        queue.add(event);
    }

    /**
     * The next event of the type (others are skipped), or null once nothing more is posted for ms
     * milliseconds. (No clock reads: Robolectric's clock stands still.)
     */
    public <T> T next(Class<T> type, long ms) {
        try {
            // Events of other types are taken off the queue and lost, so a later next() for that
            // type will not see them. The ms wait starts again after each event, so a steady
            // stream of other events keeps this loop running.
            for (Object event; (event = queue.poll(ms, TimeUnit.MILLISECONDS)) != null; ) {
                if (type.isInstance(event)) {
                    return type.cast(event);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return null;
    }

    /** The next event of the type; fails after 10 s. */
    public <T> T next(Class<T> type) {
        T event = next(type, 10000);
        if (event == null) {
            throw new AssertionError("no " + type.getSimpleName() + " posted");
        }
        return event;
    }

    @Override
    public void close() {
        EventBus.getDefault().unregister(this);
    }
}
