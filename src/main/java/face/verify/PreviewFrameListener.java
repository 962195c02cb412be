/*
 * Receives camera preview frames and passes each non-null one to the controller's listener. The
 * frame is wrapped in a ByteBuffer without copying, together with the controller's frame and
 * chosen sizes.
 */
package face.verify;

import android.hardware.Camera;

import java.nio.ByteBuffer;

public final class PreviewFrameListener implements Camera.PreviewCallback {
	public final CameraController controller;

	public PreviewFrameListener(CameraController controller) {
		this.controller = controller;
	}

	@Override
	public final void onPreviewFrame(byte[] data, Camera camera) {
		// Null buffers are dropped silently.
		if (null != data) {
			CameraListener callback = this.controller.callback;
			if (callback != null) {
				// The sizes are read on every frame, so a size chosen by a later applyParameters
				// shows up from that frame on.
				PreviewFrame frame = new PreviewFrame(
						ByteBuffer.wrap(data),
						controller.frameWidth,
						controller.frameHeight,
						controller.chosenWidth,
						controller.chosenHeight);
				((CameraEventHandler) callback).onFrame(frame);
			}
		}
	}
}
