/*
 * Extends the Reactive Streams Subscriber with a tryOnNext method that takes one value and returns
 * a boolean.
 */
package app.reactive;

import org.reactivestreams.Subscriber;

public interface ConditionalSubscriber<T> extends Subscriber<T> {
    boolean tryOnNext(T value);
}
