/*
 * Runnable for one download task. It reports the start, then fetches each chunk in list order over
 * its own HTTP connection into that chunk's storePath. It then removes the task from the registry
 * and reports the combined outcome. A failed chunk does not stop the others.
 */
package face.verify;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Fetches every chunk of one task into its store folder, then unregisters the task and reports
 * success only when every file arrived.
 */
public final class DownloadWorker implements Runnable {
    public final TaskRegistry registry;
    public final ArrayList<ChunkInfo> chunks;
    public final TaskState state;
    public final TaskParam taskParam;

    public DownloadWorker(TaskRegistry registry, ArrayList<ChunkInfo> chunks, TaskState state, TaskParam taskParam) {
        this.registry = registry;
        this.chunks = chunks;
        this.state = state;
        this.taskParam = taskParam;
    }

    @Override
    public void run() {
        taskParam.listener.onStart();
        boolean success = true;
        for (ChunkInfo chunk : chunks) {
            // Unlike &&, &= calls fetch every time, so later chunks are still tried after a
            // failure; an empty list counts as success.
            success &= fetch(chunk);
        }
        // The task leaves the registry before onFinish, so the finish callback no longer finds it
        // there.
        registry.tasks.remove(taskParam.taskId);
        taskParam.listener.onFinish(success);
    }

    private boolean fetch(ChunkInfo chunk) {
        HttpConnectionHelper helper = new HttpConnectionHelper();
        try {
            helper.openConnection(new URL(chunk.item.url), new FrameSettings(chunk));
            HttpURLConnection connection = helper.connection;
            // Any status other than 200 counts as a failure and writes no file.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                DownloadLog.log("download failed", chunk.item.url, helper.describeResponse());
                return false;
            }
            // The file is named by bizNo when it is set, otherwise by the last segment of the URL
            // path, so a/b/c.zip gives c.zip; an existing file of that name is overwritten.
            String name = !TextUtils.isEmpty(chunk.item.bizNo) ? chunk.item.bizNo
                    : new File(new URL(chunk.item.url).getPath()).getName();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(chunk.storePath, name))) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            Log.e(Logger.tag("download"), chunk.item.url, e);
            return false;
        } finally {
            // connection can be null if openConnection threw before setting it; disconnecting on
            // every path closes the connection even after a failure.
            if (helper.connection != null) {
                helper.connection.disconnect();
            }
        }
    }
}
