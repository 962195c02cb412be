/*
 * Stateless chooser of a camera preview size, shared as one instance.
 */
package face.verify;

import android.hardware.Camera;

import java.util.List;

public final class PreviewSizeSelector {
    private static final PreviewSizeSelector INSTANCE = new PreviewSizeSelector();

    public static PreviewSizeSelector getInstance() {
        return INSTANCE;
    }

    /**
     * The size whose width is closest to width; null for no sizes.
     */
    public Camera.Size selectSize(List<Camera.Size> sizes, int width) {
        // Integer.MAX_VALUE lets every height fit, so both scans agree and the closest width wins.
        return selectSize(sizes, Integer.MAX_VALUE, width);
    }

    /**
     * Among the sizes whose height fits the screen width (camera sizes are landscape), the one whose
     * width is closest to width; if none fits, the closest of all.
     */
    public Camera.Size selectSize(List<Camera.Size> sizes, int screenWidth, int width) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = null;
        Camera.Size bestAny = null;
        for (Camera.Size size : sizes) {
            // The strict < keeps the earlier size when two sizes are equally far from width.
            if (bestAny == null || Math.abs(size.width - width) < Math.abs(bestAny.width - width)) {
                bestAny = size;
            }
            if (size.height <= screenWidth
                    && (best == null || Math.abs(size.width - width) < Math.abs(best.width - width))) {
                best = size;
            }
        }
        // Example: with sizes 1920x1080, 1280x720 and 640x480, screenWidth 720 and width 1700,
        // 1920x1080 is closest overall, but only 1280x720 and 640x480 fit, so 1280x720 is
        // returned.
        return best != null ? best : bestAny;
    }
}
