/*
 * Downloads images over HTTPS on a background thread, writes each as a JPEG into the camera folder
 * of external storage, and shows the outcome as a toast. All state lives in static fields.
 * saveImage stores the context and URL and shows a progress dialog. The worker task reads those
 * fields, sets message, then posts to handler, which dismisses the dialog and shows the message.
 * Because the fields are shared, a second save started before the first finishes overwrites url
 * and context for both.
 */
package app.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.UUID;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

public class PictureSaver {
    /**
     * Holds the last decoded image. If the URL is empty, the single task saves whatever this still
     * holds. A null here makes compress throw, and that is reported as a failure.
     */
    private static Bitmap bitmap;
    private static String url;
    /**
     * Read by multiUrlTask, which skips empty entries.
     */
    private static ArrayList<String> urls;
    /**
     * Only the tasks change this, so with an empty URL list it keeps its previous value.
     */
    private static String message = "失败";
    private static Context context;
    private static ProgressDialog progressDialog;

    // 用于保存单图
    private static Runnable singleUrlTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (!TextUtils.isEmpty(PictureSaver.url)) {
                    // Only https URLs cast here. Other schemes throw ClassCastException, which
                    // lands in the generic catch and reports a failure.
                    HttpsURLConnection httpsURLConnection = (HttpsURLConnection) (new URL(
                            PictureSaver.url)).openConnection();
                    InputStream inputStream = httpsURLConnection.getInputStream();
                    // decodeStream returns null for data it cannot decode. That null then fails
                    // inside saveBitmapToGallery and is reported as a failure.
                    PictureSaver.bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                }
                PictureSaver.saveBitmapToGallery(PictureSaver.bitmap);
                PictureSaver.message = "图片保存成功！";
            } catch (IOException e) {
                PictureSaver.message = "图片保存失败！";
                e.printStackTrace();
            } catch (Exception e) {
                PictureSaver.message = "图片保存失败！";
                e.printStackTrace();
            }
            // Sent after success or a caught failure, so the handler dismisses the dialog in both
            // cases.
            PictureSaver.handler.sendMessage(PictureSaver.handler.obtainMessage());
        }
    };

    // 保存多图
    private static Runnable multiUrlTask = new Runnable() {
        @Override
        public void run() {
            try {
                // The first failing URL ends the loop. Images saved before it stay in the gallery
                // while the message reports failure.
                for (int i = 0; i < PictureSaver.urls.size(); i++) {
                    if (!TextUtils.isEmpty(PictureSaver.urls.get(i))) {
                        HttpsURLConnection httpsURLConnection = (HttpsURLConnection) (new URL(
                                PictureSaver.urls.get(i))).openConnection();
                        InputStream inputStream = httpsURLConnection.getInputStream();
                        PictureSaver.bitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        PictureSaver.saveBitmapToGallery(PictureSaver.bitmap);
                    }
                    // Set after each entry, so success remains only if the loop reaches the end
                    // without an exception.
                    PictureSaver.message = "图片保存成功！";
                }
            } catch (IOException e) {
                PictureSaver.message = "图片保存失败！";
                e.printStackTrace();
            } catch (Exception e) {
                PictureSaver.message = "图片保存失败！";
                e.printStackTrace();
            }
            PictureSaver.handler.sendMessage(PictureSaver.handler.obtainMessage());
        }
    };

    public static void saveImage(Context context, String url) {
        PictureSaver.context = context;
        PictureSaver.url = url;
        // The dialog must exist before the thread starts, because the handler dismisses it when
        // the task ends.
        progressDialog = ProgressDialog.show(context, "保存图片", "图片正在保存中，请稍等...", true);
        (new Thread(singleUrlTask)).start();
    }

    /**
     * The no-argument constructor binds to the looper of the thread that initializes this class,
     * so handleMessage runs there rather than on the worker thread.
     */
    private static Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            PictureSaver.progressDialog.dismiss();
            Log.d("PictureActivity", PictureSaver.message);
            Toast.makeText(PictureSaver.context, PictureSaver.message, Toast.LENGTH_SHORT).show();
        }
    };

    public static void saveBitmapToGallery(Bitmap bitmap) throws IOException {
        // Creates the camera folder if it is missing, so the FileOutputStream below has a parent
        // directory.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera");
        if (!file.exists())
            file.mkdirs();
        // A random UUID name keeps repeated saves from overwriting each other.
        String fileName = UUID.randomUUID().toString() + ".jpg";
        file = new File(
                Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
                new FileOutputStream(file));
        // Quality 80 on the JPEG scale of 0 to 100.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80,
                bufferedOutputStream);
        bufferedOutputStream.flush();
        bufferedOutputStream.close();
        // Asks the media scanner to index the new file so it appears in the gallery. This uses the
        // context stored by saveImage.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    public static class AllowAllHostnameVerifier implements HostnameVerifier {
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }

    public static class TrustAllCertManager implements X509TrustManager {
        public void checkClientTrusted(X509Certificate[] chain,
                String authType) throws CertificateException {
        }

        public void checkServerTrusted(X509Certificate[] chain,
                String authType) throws CertificateException {
        }

        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    }
}
