/*
 * Turns each raw Retrofit reply into a ResultCallback call and shows toasts for failures. onNext
 * reads the body as UTF-8 text through StreamUtils, parses it as a JSON object and dispatches on
 * its code field, while onError maps transport and HTTP exceptions to onFailure with code 701.
 * When an instance is built with a non-null Context and showDialog set to true, a LoadingDialog is
 * shown in onStart and dismissed on completion or error. Dismissing that dialog disposes the
 * subscription.
 */
package callback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.UserBean;
import com.draritor.escortservice.module.login.LoginActivity;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import app.util.LogUtils;
import app.util.PrefsStore;
import app.util.ToastUtils;

import retrofit2.HttpException;

import dialog.LoadingDialog;

/**
 * 接口回调
 */

public class BaseObserver extends DisposableObserver<ResponseBody> {
    private ResultCallback callback;
    private Context context;
    private LoadingDialog loadingDialog;

    /**
     * Becomes true only when the three-argument constructor gets a non-null context, so the show
     * and dismiss helpers do nothing for other observers.
     */
    private boolean showDialog = false;

    public BaseObserver(ResultCallback callback, Context context, boolean showDialog) {
        this.callback = callback;
        this.context = context;
        if (context != null && showDialog) {
            loadingDialog = new LoadingDialog(context);
            this.showDialog = true;
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Every dismissal, whether by the user or by dismissLoading, calls cancel. If
                    // the request is still pending, it is disposed and no onNext or onError
                    // arrives for it afterwards.
                    cancel();
                }
            });
        }
    }

    public BaseObserver(ResultCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    private void dismissLoading() {
        if (showDialog && loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void showLoading() {
        if (showDialog && loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void onStart() {
        showLoading();
    }

    public void cancel() {
        if (!isDisposed()) {
            dispose();
        }
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        try {
            String body = StreamUtils.readStream(responseBody.byteStream());
            LogUtils.logError("body", body);
            JSONObject jsonObject = new JSONObject(body);
            // A reply without a top-level "code" is passed to onSuccess.
            if (jsonObject.has("code")){
                int code = jsonObject.getInt("code");
                // The int is turned into a string before comparing, which gives the same result as
                // comparing the numbers. Apart from a reply with no code, 20000 is the only code
                // that reaches onSuccess.
                if ("20000".equals(code + "")) {
                    callback.onSuccess(jsonObject);
                }
                else if ("20002".equals(code + "")) {
                    String msg = jsonObject.getString("msg");
                    callback.onFailure(code, msg);
                }
                else if ("60010".equals(code + "")) {
                    // For 60010, onFailure receives the whole raw body rather than a msg field, so
                    // the caller can parse it again.
                    callback.onFailure(code, body);
                }
                else if ("31000".equals(code + "")) {//登录失效
                    ToastUtils.showToast(context, "您的账号登录已失效，请重新登录");
                    // Needs a non-null context. With null, this line throws before the stored
                    // user, token and login flag are cleared, and the catch below reports
                    // onFailure 701 instead.
                    context.startActivity(new Intent(context, LoginActivity.class));
                    PrefsStore.getInstance().setUserInfo(new UserBean());
                    PrefsStore.getInstance().saveToken("", "");
                    PrefsStore.getInstance().setLogin(false);
                    // Runs after the stored token is cleared, so the rebuilt client reads its
                    // Authorization header from AppManager at this point instead of keeping the
                    // old client's value.
                    HttpManager.getInstance().rebuildClient();
                    ((BaseActivity) context).finishAll();
                }
                else {
                    // getString throws when msg is missing, and the catch turns that into
                    // onFailure 701 with no toast.
                    String msg = jsonObject.getString("msg");
                    ToastUtils.showToast(context, msg);
                    callback.onFailure(code, msg);
                }
            }else {
                callback.onSuccess(jsonObject);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Catches unreadable streams, non-JSON text and exceptions thrown inside the callbacks
            // alike. An exception thrown in onSuccess therefore also produces an onFailure 701.
            callback.onFailure(701, "请求失败");
        }
    }

    @Override
    public void onComplete() {
        dismissLoading();
        loadingDialog = null;
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Runs first for every error, and most branches below then call onFailure a second
            // time with a more specific message. Callers can therefore see two failure calls, and
            // only a socket timeout yields just one.
            callback.onFailure(701, "NO_NETWORK");
            Log.e("接口异常", e + "");
            String errorMsg = "error:" + e.getMessage();
            if (e instanceof SocketTimeoutException) {//请求超时
                ToastUtils.showToast(context, "请求超时");
            } else if (e instanceof ConnectException) {//连接异常
                ToastUtils.showToast(context, "网络连接超时");
                callback.onFailure(701, "网络连接超时");
            } else if (e instanceof SSLHandshakeException) {//SSL握手失败
                ToastUtils.showToast(context, "网络异常，请检查您的网络状态");
                callback.onFailure(701, "网络异常，请检查您的网络状态");
            } else if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                int code = httpException.code();
                if (code == 504) {
                    ToastUtils.showToast(context, "网络异常，请检查您的网络状态");
                    callback.onFailure(701, "网络异常，请检查您的网络状态");
                } else if (code == 404) {
                    ToastUtils.showToast(context, "请求的地址不存在");
                    callback.onFailure(701, "请求的地址不存在");
                } else {
                    ToastUtils.showToast(context, "请求失败");
                    callback.onFailure(701, "请求失败");
                }

            } else if (e instanceof UnknownHostException) {
                callback.onFailure(701, "域名解析失败");
                ToastUtils.showToast(context, "请求失败");
            } else {
                ToastUtils.showToast(context, "请求失败");
                callback.onFailure(701, errorMsg);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            // Dismissing here also triggers cancel through the dismiss listener. Setting the
            // dialog to null afterwards makes later dismissLoading calls do nothing.
            dismissLoading();
            loadingDialog = null;
        }
    }
}
