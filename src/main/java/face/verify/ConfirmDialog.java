/*
 * Empty final class with no fields or methods, so it cannot be subclassed.
 */
package face.verify;

public final class ConfirmDialog {
}
