package app.reactive;

import streams.Subscription;

public interface SubscriptionObserver<T> extends Observer<T>, Subscription {
}
