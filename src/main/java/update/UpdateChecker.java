/*
 * Runs the app update flow across three threads. The caller's thread only checks Wi-Fi and picks
 * the requester and URL; a worker fetches and parses the version answer; a downloader thread's
 * callbacks hop to the main thread through mainHandler. The builder setters only store fields, so
 * they must all run before check(), which reads them. init and setDebug set static values shared
 * by every instance. The dialog needs an Activity, taken from the context or from setActivity.
 * Nothing reports back when there is no update or the check fails, apart from a log line.
 */
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.draritor.escortservice.utils.updateUtlis.UpdateError;
import com.draritor.escortservice.utils.updateUtlis.UpdateFileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.download.DownloadListener;
import app.download.EmptyProgressListener;
import app.download.FileDownloader;
import app.download.HttpRequester;
import app.download.HttpRequesterImpl;
import app.download.ResultParser;
import app.download.ShareDialogClickListener;
import app.download.UpdateCallback;
import app.download.UpdateDialogCallback;
import app.download.UpdateErrorCallback;

/**
 * Checks for a new version of the app, asks the user, downloads the package and opens the
 * installer. Built by a chain: create(context).setRequester(..).setUrl(..)...check().
 * <p>
 * check() asks the requester for the check URL on a worker thread (without a requester:
 * HttpRequesterImpl, posting init's form data when there is some); the parser turns the answer
 * into a VersionInfo. When it has an update, a dialog shows its name and description with
 * "update now" and, unless the update is forced, "later". Confirming downloads the package into
 * the cache folder "update/", reporting to the download listener on the main thread, checks its
 * md5 and, with autoInstall, opens the installer through UpdateFileProvider for a result under
 * requestCode.
 */
public class UpdateChecker {
    private static final String TAG = "UpdateChecker";
    /**
     * Static, so setDebug affects every instance, including checks already running.
     */
    private static boolean debug;
    /**
     * Defaults from init, shared by all instances and read at each check().
     */
    private static String defaultUrl;
    private static String defaultPostData;

    private final Context context;
    /**
     * Bound to the main looper, so the dialog, the listener calls, the toast and the installer
     * start all run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HttpRequester requester;
    private String url;
    private Activity activity;
    private boolean wifiOnly;
    private boolean autoInstall;
    private int requestCode;
    private ResultParser parser;
    /**
     * Defaults to an empty listener so the download callbacks can call it without a null check.
     */
    private DownloadListener downloadListener = new EmptyProgressListener();

    private UpdateChecker(Context context) {
        this.context = context;
        // An Activity context doubles as the dialog host; setActivity replaces it, and without one
        // showDialog does nothing.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    /**
     * Logs each step of the check under the tag UpdateChecker.
     */
    public static void setDebug(boolean debug) {
        UpdateChecker.debug = debug;
    }

    /**
     * The check URL used when none is set, and the form data the default requester posts to it
     * (empty: a GET).
     */
    public static void init(String url, String postData) {
        defaultUrl = url;
        defaultPostData = postData;
    }

    public static UpdateChecker create(Context context) {
        return new UpdateChecker(context);
    }

    public UpdateChecker setRequester(HttpRequester requester) {
        this.requester = requester;
        return this;
    }

    public UpdateChecker setUrl(String url) {
        this.url = url;
        return this;
    }

    public UpdateChecker setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public UpdateChecker setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    public UpdateChecker setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
        return this;
    }

    public UpdateChecker setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public UpdateChecker setParser(ResultParser parser) {
        this.parser = parser;
        return this;
    }

    public UpdateChecker setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }

    /**
     * Runs the check on a worker thread; it may be called from any thread.
     */
    public void check() {
        // Decided on the caller's thread before any worker starts; with wifiOnly off, the network
        // type is never checked.
        if (wifiOnly && !onWifi()) {
            log("not on Wi-Fi, check skipped");
            return;
        }
        // A set requester wins. Otherwise init's post data, if it is non-empty, is sent as UTF-8
        // bytes; if not, a plain request is used.
        final HttpRequester http = requester != null ? requester : TextUtils.isEmpty(defaultPostData)
                ? new HttpRequesterImpl() : new HttpRequesterImpl(defaultPostData.getBytes(StandardCharsets.UTF_8));
        // A set URL wins over init's. If neither was given, target stays null and goes to the
        // requester as it is.
        final String target = url != null ? url : defaultUrl;
        log("checking " + target);
        // The worker only starts the request; the callback methods run on whichever thread the
        // requester calls them from.
        new Thread(() -> http.request(new UpdateCallback() {
            @Override
            public void onSuccess(String result) {
                final VersionInfo info;
                try {
                    // With no parser set, this throws NullPointerException, which the catch turns
                    // into a CHECK_PARSE error, so the check only logs.
                    info = parser.parse(result);
                } catch (Exception e) {
                    onError(new UpdateError(UpdateError.CHECK_PARSE, e.toString()));
                    return;
                }
                log("hasUpdate " + info.hasUpdate + ", version " + info.versionName + " (" + info.versionCode + ")");
                // No update means no dialog and no callback; the check simply ends.
                if (info.hasUpdate) {
                    // Posted to the main thread because the dialog is built there.
                    mainHandler.post(() -> showDialog(new UpdateDialogCallback() {
                        @Override
                        public VersionInfo getUpdateInfo() {
                            return info;
                        }

                        @Override
                        public void onConfirm() {
                            // download starts its own thread, so onConfirm returns at once.
                            download(info);
                        }
                    }));
                }
            }

            @Override
            public void onError(UpdateError error) {
                // Covers request failures and parse errors alike; nothing beyond this warning
                // reaches the user.
                Log.w(TAG, "check failed: " + error);
            }
        }, target)).start();
    }

    private void showDialog(UpdateDialogCallback callback) {
        // Checked on the main thread just before showing, since the activity may have finished
        // while the check ran.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        VersionInfo info = callback.getUpdateInfo();
        ShareDialogClickListener listener = new ShareDialogClickListener(activity, callback, true);
        // A forced update cannot be dismissed by back or outside taps, and it gets no "later"
        // button below, leaving only "update now".
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (info.versionName == null ? "" : info.versionName))
                .setMessage(info.description)
                .setPositiveButton("立即更新", listener)
                .setCancelable(!info.forceUpdate);
        if (!info.forceUpdate) {
            builder.setNegativeButton("以后再说", listener);
        }
        builder.show();
    }

    private void download(final VersionInfo info) {
        // Prefers the external cache, falling back to the internal cache when getExternalCacheDir
        // gives null.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // Named by version: versionCode 12 gives update/update_12.apk, so downloading the same
        // version again writes over the old file.
        final File apk = new File(new File(dir, "update"), "update_" + info.versionCode + ".apk");
        // The downloader calls these on its own thread; every listener call is posted to the main
        // thread.
        final UpdateErrorCallback callback = new UpdateErrorCallback() {
            @Override
            public void onStart() {
                mainHandler.post(() -> downloadListener.onStart());
            }

            @Override
            public void onProgress(int progress) {
                mainHandler.post(() -> downloadListener.onProgress(progress));
            }

            @Override
            public void onFinish() {
                // Runs on the downloader thread. An empty md5 skips the check, and an unreadable
                // file hashes to an empty string, which fails it.
                if (!TextUtils.isEmpty(info.md5) && !info.md5.equalsIgnoreCase(md5(apk))) {
                    // The mismatched file is deleted, and the method returns before install.
                    apk.delete();
                    // Reported through the same onError as download failures: the listener gets
                    // onFinish, followed by a toast.
                    onError(new UpdateError(UpdateError.DOWNLOAD_MD5, info.md5));
                    return;
                }
                log("downloaded " + apk);
                mainHandler.post(() -> {
                    // The listener finishes before the installer opens; with autoInstall off, the
                    // file just stays in the cache folder.
                    downloadListener.onFinish();
                    if (autoInstall) {
                        install(apk);
                    }
                });
            }

            @Override
            public void onError(UpdateError error) {
                Log.w(TAG, "download failed: " + error);
                mainHandler.post(() -> {
                    // The listener gets onFinish on failure too; only the toast marks the download
                    // as failed.
                    downloadListener.onFinish();
                    Toast.makeText(context, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                });
            }
        };
        // apkSize only counts when the server sends no Content-Length.
        final FileDownloader downloader = new HttpFileDownloader(info.apkSize);
        // A fresh thread is started per confirmation, so confirming twice runs two downloads into
        // the same file.
        new Thread(() -> downloader.download(callback, info.downloadUrl, apk)).start();
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the one the manifest gives UpdateFileProvider.
                String authority = context.getPackageManager()
                        .getProviderInfo(new ComponentName(context, UpdateFileProvider.class), 0).authority;
                // getProviderInfo throws when the provider is not declared; the catch then skips
                // the install with a warning.
                uri = UpdateFileProvider.getUriForFile(context, authority, apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
        } catch (Exception e) {
            Log.w(TAG, "no provider for " + apk, e);
            return;
        }
        // The package-archive MIME type makes the system offer its installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        if (activity != null) {
            // The install result comes back to the activity's onActivityResult under requestCode,
            // which is 0 unless set.
            activity.startActivityForResult(intent, requestCode);
        } else {
            // Starting an activity from a non-Activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private boolean onWifi() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        // Only an active, connected Wi-Fi network counts; mobile data or no network gives false.
        return network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Lower-case hex md5 of the file, or "" when it cannot be read.
     */
    static String md5(File file) {
        // try-with-resources closes the file even when reading fails.
        try (InputStream input = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int length;
            while ((length = input.read(buffer)) != -1) {
                digest.update(buffer, 0, length);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x keeps leading zeros and prints bytes unsigned: byte 0x0f gives 0f and byte
                // -1 gives ff, so 16 digest bytes make 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, a missing file included, gives an empty string, which never equals a
            // non-empty expected md5.
            return "";
        }
    }

    private static void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }

    /**
     * GETs the package into the file, reporting progress in percent of the Content-Length (or,
     * when the server sends none, of the size the version info gives).
     */
    static class HttpFileDownloader implements FileDownloader {
        private final long expectedSize;

        HttpFileDownloader(long expectedSize) {
            this.expectedSize = expectedSize;
        }

        @Override
        public void download(UpdateErrorCallback callback, String url, File file) {
            callback.onStart();
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    // Any status but 200 ends here: onError runs and onFinish does not.
                    callback.onError(new UpdateError(UpdateError.DOWNLOAD_FAILED, "HTTP " + connection.getResponseCode()));
                    return;
                }
                // getContentLength gives -1 when the length is unknown, and the version info's
                // size is then used instead. If that is 0 too, progress stays at 0.
                long total = connection.getContentLength() > 0 ? connection.getContentLength() : expectedSize;
                // Creates the update folder on first use; an existing folder is left as it is.
                file.getParentFile().mkdirs();
                try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int shown = -1;
                    int length;
                    while ((length = input.read(buffer)) != -1) {
                        output.write(buffer, 0, length);
                        done += length;
                        // Example: 5 MB done of 20 MB gives 25. min caps the value at 100 when
                        // more bytes arrive than expected, and done is a long, so done * 100
                        // cannot overflow.
                        int percent = total > 0 ? (int) Math.min(100, done * 100 / total) : 0;
                        // Reports only when the percent changes, so the main thread gets at most
                        // 101 progress posts instead of one per buffer.
                        if (percent != shown) {
                            shown = percent;
                            callback.onProgress(percent);
                        }
                    }
                }
                // Called after both streams have closed, so the md5 check reads the complete file.
                callback.onFinish();
            } catch (IOException e) {
                // Connection and read errors, timeouts included, end as DOWNLOAD_FAILED with the
                // exception text.
                callback.onError(new UpdateError(UpdateError.DOWNLOAD_FAILED, e.toString()));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
