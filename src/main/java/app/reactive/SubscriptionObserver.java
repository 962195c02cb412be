/*
 * Merges the RxJava Observer with a Reactive Streams Subscription so one object can play both
 * roles.
 */
package app.reactive;

import io.reactivex.rxjava3.core.Observer;

import org.reactivestreams.Subscription;

public interface SubscriptionObserver<T> extends Observer<T>, Subscription {
}
