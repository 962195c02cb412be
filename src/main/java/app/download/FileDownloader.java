/*
 * Downloads a URL into a file, reporting progress and errors to a callback.
 */
package app.download;

import java.io.File;

public interface FileDownloader {
    void download(UpdateErrorCallback updateErrorCallback, String url, File file);
}
