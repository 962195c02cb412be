/*
 * Generic contract pairing a value of type T with an integer status.
 */
package face.verify;

public interface ValueHolder<T> {
    T getValue();

    int getStatus();
}
