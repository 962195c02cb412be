package face.verify;

/**
 * Declares no members; marks a task handle that TaskConfig can hold.
 */
public interface Cancellable {
}
