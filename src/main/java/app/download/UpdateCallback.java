/*
 * Receives a request's response body on success, or an UpdateError.
 */
package app.download;

import com.draritor.escortservice.utils.updateUtlis.UpdateError;

public interface UpdateCallback {
    void onSuccess(String result);

    void onError(UpdateError error);
}
