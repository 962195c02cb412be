/*
 * Holds the default size that CameraController passes into preview and picture size selection.
 */
package face.verify;

public final class DefaultSizes {
	public static int DEFAULT_SIZE = 800;
}
