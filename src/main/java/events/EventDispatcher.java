/*
 * Queues each event with its subscriber and, for every post, hands the executor the one
 * DispatchRunnable shared by all posts. invokeSubscriber calls the subscriber's accept with the
 * event on whichever thread runs it.
 */
package events;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

import app.task.DispatchRunnable;
import decode.PostQueue;

/**
 * Delivers each posted event to its subscriber on the executor, one run per post.
 */
public final class EventDispatcher {
    private final Executor executor;
    private final DispatchRunnable poster = new DispatchRunnable(this);

    public EventDispatcher(Executor executor) {
        this.executor = executor;
    }

    public void post(Object event, Consumer subscriber) {
        ((PostQueue) poster.first).enqueue(new QueuedPost(event, subscriber));
        // Each post submits the same runnable once, so it runs as many times as there were posts,
        // while the events wait in the queue oldest first.
        executor.execute(poster);
    }

    public void invokeSubscriber(QueuedPost post) {
        post.subscriber.accept(post.event);
    }
}
