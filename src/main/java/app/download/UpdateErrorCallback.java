/*
 * Adds error reporting to the download lifecycle callbacks.
 */
package app.download;

import com.draritor.escortservice.utils.updateUtlis.UpdateError;

public interface UpdateErrorCallback extends DownloadListener {
    void onError(UpdateError error);
}
