/*
 * Public fields with matching getters, so values can be changed directly; width stays 0 unless
 * set, and displayAngle holds 90 even while displayAuto is true.
 */
package face.verify;

/**
 * Defaults: preview width and display angle chosen automatically, no zoom.
 */
public final class CameraSettings {
    public boolean widthAuto = true;
    public int width;
    public boolean displayAuto = true;
    public int displayAngle = 90;
    public int zoom = 0;

    public boolean isWidthAuto() {
        return widthAuto;
    }

    public int getWidth() {
        return width;
    }

    public boolean isDisplayAuto() {
        return displayAuto;
    }

    public int getDisplayAngle() {
        return displayAngle;
    }

    public int getZoom() {
        return zoom;
    }
}
