/*
 * A thread-safe first-in, first-out queue of QueuedPost objects backed by an ArrayDeque, with
 * every method locking the queue itself.
 */
package decode;

import java.util.ArrayDeque;

import events.QueuedPost;

/**
 * The posts waiting for delivery, oldest first.
 */
public final class PostQueue {
    private final ArrayDeque<QueuedPost> posts;

    public PostQueue(int capacity) {
        // capacity is only the deque's starting size; the deque grows past it.
        posts = new ArrayDeque<>(capacity);
    }

    public synchronized void enqueue(QueuedPost post) {
        // ArrayDeque rejects null, so enqueueing null throws NullPointerException.
        posts.add(post);
    }

    /** The oldest post, or null when none waits. */
    public synchronized QueuedPost poll() {
        return posts.poll();
    }
}
