/*
 * Listener for task start, success and failure that also holds a value of T.
 */
package face.verify;

public interface TaskListener<T> extends ValueHolder<T> {
    void onFailure();

    void onStart();

    void onSuccess();
}
