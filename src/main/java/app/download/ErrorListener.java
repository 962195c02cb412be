/*
 * Single callback that receives an UpdateError when an operation fails.
 */
package app.download;

import com.draritor.escortservice.utils.updateUtlis.UpdateError;

public interface ErrorListener {
    void onError(UpdateError updateError);
}
