/*
 * Starts a resource download for a token source. It makes sure the store directory exists, builds
 * a config holding one item, and validates it. A valid config gets a task id, a registered task
 * state and a worker on a new thread. The returned DownloadTask is the caller's handle, and its
 * finish method turns a failure into one error callback. Calls share the static engine, the
 * application context, the task registry and the id counter.
 */
package face.verify;

import android.app.Application;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class Downloader {
    /**
     * No-op callback used when the caller passes null, so finish can always call the callback
     * without a null check.
     */
    public static final DownloadCallback EMPTY_CALLBACK = new DownloadCallback() {
        @Override
        public final void onStart() {
        }

        @Override
        public final void onSuccess(ModelMarker downloadTask) {
        }

        @Override
        public final void onError(ModelMarker downloadTask, int errorCode, String message) {
        }
    };

    public static final class DownloadTask implements Cancellable, ModelMarker {

        public TokenSource request;
        public DownloadCallback callback;
        /**
         * States set here are 0 at creation, 2 on success and -1 on failure; finish also tests for
         * 3, which it keeps through a failure.
         */
        public AtomicInteger state = new AtomicInteger(0);

        public DownloadTask(TokenSource req, DownloadCallback callback) {
            request = req;
            this.callback = callback != null ? callback : EMPTY_CALLBACK;
        }


        /**
         * Success sets state 2 and reports success. Failure reports error 10000 unless the state
         * was already -1, so a repeated failure stays silent: state 0 becomes -1 with onError, and
         * a second call sees -1 and sends nothing. State 3 is not overwritten, but its error is
         * still reported.
         */
        public final void finish(boolean success) {
            if (success) {
                state.set(2);
                callback.onSuccess(this);
            } else {
                int current = state.get();
                if (current != 3) {
                    state.set(-1);
                }
                if (current != -1) {
                    callback.onError(this, 10000, "unknown error");
                }
            }
        }
    }

    public final ModelMarker startDownload(final TokenSource tokenSource, final DownloadCallback callback) {
        // The zim id is used as the directory path. An existing directory is reused; if mkdirs
        // fails, null is returned and no callback runs.
        File storeDir = new File(tokenSource.getZimId());
        boolean hasStoreDir = storeDir.isDirectory();
        if (!hasStoreDir) {
            hasStoreDir = storeDir.mkdirs();
        }
        if (!hasStoreDir) {
            return null;
        } else {
            DownloadConfig config = new DownloadConfig();
            config.param.label = "BioResDownloader";
            config.param.network = 7;
            config.param.fileStorePath = tokenSource.getZimId();

            DownloadItem downloadItem = new DownloadItem();
            downloadItem.token = tokenSource.getToken();
            downloadItem.url = tokenSource.getUrl();
            downloadItem.bizNo = tokenSource.getBizNo();
            config.items.add(downloadItem);
            DownloadTask downloadTask = new DownloadTask(tokenSource, callback);

            // Lazily create the shared download engine.
            if (DownloadEngine.instance == null) {
                // The second null test inside the lock stops two racing threads from each creating
                // an engine.
                synchronized (DownloadEngine.class) {
                    if (DownloadEngine.instance == null) {
                        DownloadEngine.instance = new DownloadEngine();
                    }
                }
            }

            // Resolve the application context through ActivityThread when none was set.
            if (AppContext.context == null) {
                try {
                    // If reflection fails, the task is returned without starting a download and
                    // without any callback.
                    AppContext.context = ((Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null)).getApplicationContext();
                } catch (Exception e) {
                    return downloadTask;
                }
            }
            // The default storage directory is used only when the path is empty and settings
            // exist.
            if (TextUtils.isEmpty(config.param.fileStorePath) && AppContext.settings != null) {
                config.param.fileStorePath = StorageUtils.getDefaultDir(AppContext.context);
            }

            boolean valid = false;
            // Checks run in order and stop at the first problem; any failure leaves valid false.
            if (config.param == null) {
                DownloadLog.log("param is null");
            } else if (config.items == null || config.items.isEmpty()) {
                DownloadLog.log("param is null");
            } else if (TextUtils.isEmpty(config.param.fileStorePath)) {
                DownloadLog.log("param fileStorePath is null");
            } else {
                boolean urlMissing = false;
                Iterator urlIterator = config.items.iterator();
                while (urlIterator.hasNext()) {
                    if (TextUtils.isEmpty(((DownloadItem) urlIterator.next()).url)) {
                        urlMissing = true;
                        break;
                    }
                }
                if (urlMissing) {
                    DownloadLog.log("param url is null");
                } else {
                    // Drop duplicate items while keeping their order.
                    ArrayList distinctItems = new ArrayList();
                    // contains uses DownloadItem equality; with the single item built above, one
                    // item remains.
                    for (DownloadItem item : config.items) {
                        if (!distinctItems.contains(item)) {
                            distinctItems.add(item);
                        }
                    }
                    config.items = distinctItems;
                    valid = true;
                }
            }

            if (!valid) {
                // Invalid input is reported synchronously, as onError with code 10000.
                downloadTask.finish(false);
            } else {
                TaskParam taskParam = new TaskParam();
                int taskId;
                synchronized (RequestIds.class) {
                    // The counter is reset to 0 once it reaches Integer.MAX_VALUE, so the
                    // increment never overflows. The lock keeps ids distinct across concurrent
                    // calls. For example, nextId 5 yields id 5 and leaves 6.
                    if (RequestIds.nextId >= Integer.MAX_VALUE) {
                        RequestIds.nextId = 0;
                    }
                    taskId = RequestIds.nextId++;
                }
                taskParam.taskId = taskId;
                taskParam.param = config.param;
                taskParam.listener = new ProgressCallbackWrapper(config, downloadTask);

                ArrayList taskList = new ArrayList();
                Iterator iterator = config.items.iterator();

                while (iterator.hasNext()) {
                    DownloadItem item = (DownloadItem) iterator.next();
                    // One chunk is made per item, and every chunk stores to the same
                    // fileStorePath.
                    ChunkInfo chunkInfo = new ChunkInfo();
                    chunkInfo.item = item;
                    chunkInfo.param = config.param;
                    chunkInfo.storePath = chunkInfo.param.fileStorePath;
                    taskList.add(chunkInfo);
                }
                TaskRegistry registry = AppContext.registry;
                TaskState taskState = new TaskState();
                // The state is registered under the task id before the worker is created and
                // started.
                registry.tasks.put(taskParam.taskId, taskState);
                DownloadWorker worker = new DownloadWorker(
                        registry,
                        taskList,
                        taskState,
                        taskParam
                );
                (new Thread(new PriorityRunnable(worker))).start();
           }

            // Returned both when the worker was started and when validation failed.
            return downloadTask;
        }
    }
}
