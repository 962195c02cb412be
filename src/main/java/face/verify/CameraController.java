/*
 * Opens an Android camera by id and configures it: preview and picture size, display rotation,
 * zoom and focus mode. It can also stop the preview or lock exposure. openCamera reads the
 * camera's parameters, lets applyParameters edit that copy, then writes it back with
 * setParameters. On any failure it releases the camera and sends "Z1020" to the listener, cast to
 * CameraEventHandler. The lock object guards lockExposure and stopPreview. frameWidth,
 * frameHeight, chosenWidth and chosenHeight hold the chosen preview size that PreviewFrameListener
 * reads for every frame.
 */
package face.verify;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import java.util.List;

public final class CameraController implements CameraCallback {
	public Context context;
	public static CameraController instance = null;
	public Camera camera;
	public int cameraId;
	/**
	 * Starts at 90 and is replaced by applyParameters whenever settings is non-null.
	 */
	public int displayOrientation = 90;
	public boolean enabled = true;
	public CameraListener callback;
	public CameraSettings settings = new CameraSettings();
	public final Object lock = new Object();
	public Camera.Parameters parameters;
	public int frameWidth = 0;
	public int frameHeight = 0;
	public int chosenWidth = 0;
	public int chosenHeight = 0;
	public boolean fixedSize = false;
	public boolean paused = false;
	public boolean previewing = false;

	/**
	 * Returns true only after the parameters have been read, adjusted and written back. A null
	 * camera and a thrown exception both end in false with an error callback.
	 */
	public final boolean openCamera(int cameraId) {
		try {
			camera = Camera.open(cameraId);
			if (camera == null) {
				if (callback != null) {
					((CameraEventHandler) callback).onError("Z1020");
				}
				return false;
			}
			this.cameraId = cameraId;
			this.parameters = camera.getParameters();
			// Must run after camera is assigned, because applyParameters calls
			// setDisplayOrientation on it directly. It must also run before setParameters, which
			// writes the edited copy back.
			applyParameters();
			camera.setParameters(this.parameters);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// Releasing here stops a half-opened camera from staying held after the failure.
			if (camera != null) {
				camera.release();
				camera = null;
			}
			if (callback != null) {
				((CameraEventHandler) callback).onError("Z1020");
			}
			return false;
		} catch (Throwable e) {
			// Errors that are not Exceptions are handled the same way, then fall through to the
			// false return below.
			if (camera != null) {
				camera.release();
				camera = null;
			}
			if (callback != null) {
				((CameraEventHandler) callback).onError("Z1020");
			}
		}
		return false;
	}

	/**
	 * Turns on both the auto-exposure and auto-white-balance locks in one setParameters call. Any
	 * failure is swallowed, and the call does nothing when no camera is open.
	 */
	public final void lockExposure() {
		synchronized (this.lock) {
			if (null != camera) {
				try {
					Camera.Parameters params = camera.getParameters();
					params.setAutoExposureLock(true);
					params.setAutoWhiteBalanceLock(true);
					camera.setParameters(params);
				} catch (Throwable ignored) {
				}
			}
			return;
		}
	}

	/**
	 * Does nothing unless previewing is set. If camera is null, previewing is left true.
	 */
	public final void stopPreview() {
		synchronized (this.lock) {
			if (!this.previewing) {
				return;
			} else {
				if (null != this.camera) {
					// The lock is re-entrant, so taking it again while already holding it cannot
					// block.
					synchronized (this.lock) {
						try {
							// Both callbacks are cleared before stopping, so no frame reaches
							// PreviewFrameListener after this point.
							this.camera.setOneShotPreviewCallback(null);
							this.camera.setPreviewCallback(null);
							this.camera.stopPreview();
						} catch (Exception ignored) {
						}
					}

					// Cleared even when stopPreview threw, because that exception is ignored
					// above.
					this.previewing = false;
				}

			}
		}
	}

	/**
	 * Chooses the preview size in priority order: an explicit width from settings, else
	 * DEFAULT_SIZE when fixedSize is set, else the screen width together with DEFAULT_SIZE.
	 * Rotation is the only change applied to the camera right away; every other change goes into
	 * parameters only.
	 */
	public final void applyParameters() {
		if (null != this.parameters) {
			Camera.Size size;
			if (null != this.settings && !this.settings.isWidthAuto()) {
				size = PreviewSizeSelector.getInstance().selectSize(
						this.parameters.getSupportedPreviewSizes(),
						this.settings.getWidth());
			} else if (this.fixedSize) {
				size = PreviewSizeSelector.getInstance().selectSize(
						this.parameters.getSupportedPreviewSizes(),
						DefaultSizes.DEFAULT_SIZE);
			} else {
				size = PreviewSizeSelector.getInstance().selectSize(
						this.parameters.getSupportedPreviewSizes(),
						ScreenUtil.getScreenWidth(this.context),
						DefaultSizes.DEFAULT_SIZE);
			}
			if (null != size) {
				this.frameWidth = size.width;
				this.frameHeight = size.height;
				// The chosen size mirrors the frame size here, so both pairs reach listeners with
				// equal values.
				this.chosenWidth = this.frameWidth;
				this.chosenHeight = this.frameHeight;
				this.parameters.setPreviewSize(size.width, size.height);
				// The picture size is set only when fixedSize is false.
				if (!this.fixedSize) {
					Camera.Size pictureSize = PreviewSizeSelector.getInstance()
							.selectSize(
									this.parameters.getSupportedPictureSizes(),
									ScreenUtil.getScreenWidth(this.context),
									DefaultSizes.DEFAULT_SIZE);
					if (null != pictureSize) {
						this.parameters.setPictureSize(pictureSize.width, pictureSize.height);
					}
				}
			}

			if (null != this.settings) {
				int angle;
				// Example: a front camera with orientation 270 on a display at ROTATION_90 gives
				// (270+90)%360=0, then (360-0)%360=0. A back camera with orientation 90 at
				// ROTATION_0 gives (90-0+360)%360=90.
				if (this.settings.isDisplayAuto()) {
					Camera.CameraInfo info = new Camera.CameraInfo();
					Camera.getCameraInfo(this.cameraId, info);
					WindowManager windowManager = (WindowManager) this.context
							.getSystemService(Context.WINDOW_SERVICE);
					int degrees = 0;
					switch (windowManager.getDefaultDisplay().getRotation()) {
					case Surface.ROTATION_0:
						degrees = 0;
						break;
					case Surface.ROTATION_90:
						degrees = 90;
						break;
					case Surface.ROTATION_180:
						degrees = 180;
						break;
					case Surface.ROTATION_270:
						degrees = 270;
					}

					// 前置补正
					if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
						// Front cameras are mirrored, so the sum is subtracted from 360. For
						// orientation 270 and 0 degrees this yields 270, then 90.
						angle = (info.orientation + degrees) % 360;
						angle = (360 - angle) % 360;
					} else {
						// Adding 360 keeps the value from going negative, e.g. 0-270+360=90.
						angle = (info.orientation - degrees + 360) % 360;
					}
				} else {
					angle = this.settings.getDisplayAngle();
				}

				this.displayOrientation = angle;
				this.camera.setDisplayOrientation(angle);
			}

			if (null != this.settings && this.parameters.isZoomSupported()) {
				int zoom = this.settings.getZoom();
				// Zoom is clamped to the range 0 to getMaxZoom. With a max of 30, a setting of 50
				// becomes 30 and -1 becomes 0.
				zoom = Math.max(zoom, 0);
				zoom = Math.min(zoom, this.parameters.getMaxZoom());
				if (zoom != this.parameters.getZoom()) {
					this.parameters.setZoom(zoom);
				}
			}

			// Continuous-video focus is preferred, then auto. If neither is supported, or the list
			// is null, the focus mode is left unchanged.
			List<String> focusModes = this.parameters.getSupportedFocusModes();
			if (null != focusModes) {
				if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
					this.parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
				} else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
					this.parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
				}
			}

		}
	}
}
