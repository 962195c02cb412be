/*
 * Merges the RxJava Observer and Disposable contracts into one type and adds no members of its
 * own.
 */
package app.reactive;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public interface DisposableObserver<T> extends Observer<T>, Disposable {
}
