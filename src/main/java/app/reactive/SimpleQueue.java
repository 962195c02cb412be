/*
 * Declares a minimal queue contract of offer, poll, isEmpty and clear, where poll may throw any
 * Throwable.
 */
package app.reactive;

public interface SimpleQueue<T> {
    boolean offer(T value);

    T poll() throws Throwable;

    boolean isEmpty();

    void clear();
}
