package face.verify;

/**
 * Marks a registered download task; it is removed from TaskRegistry when its worker ends.
 */
public final class TaskState {
}
