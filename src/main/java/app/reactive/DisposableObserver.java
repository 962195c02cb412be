package app.reactive;

public interface DisposableObserver<T> extends Observer<T>, io.reactivex.rxjava3.disposables.c_2 {
}
