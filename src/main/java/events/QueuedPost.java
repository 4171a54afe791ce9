/*
 * An immutable pair of an event and the Consumer it is delivered to, as held in a PostQueue.
 */
package events;

import java.util.function.Consumer;

public final class QueuedPost {
    public final Object event;
    public final Consumer subscriber;

    public QueuedPost(Object event, Consumer subscriber) {
        this.event = event;
        this.subscriber = subscriber;
    }
}
