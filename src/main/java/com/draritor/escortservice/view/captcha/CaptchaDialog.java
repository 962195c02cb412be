/*
 * Shows a block-puzzle slider captcha in a dialog and hands back a signed token once the server
 * accepts where the piece was dropped. onCreate sets up the views and calls loadCaptcha, which
 * fetches the images, token and secretKey that verifyPoint later reads; the slider stays disabled
 * until that fetch succeeds. A finished drag passes its x offset through onDragCompleted to
 * verifyPoint, which sends the signed point to the server. On success the TokenCallback receives a
 * signed token-plus-point string, and a TextView bound through bindCountdown starts a countdown.
 * setCallback and bindCountdown must be called before a drag completes for their effects to apply.
 */
package com.draritor.escortservice.view.captcha;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.draritor.escortservice.R;
import com.draritor.escortservice.bean.CaptchaGetIt;
import com.draritor.escortservice.bean.Point;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiCalls;
import app.util.CountdownTimer;
import app.util.GsonUtils;
import callback.ResultCallback;
import net.rentarex.RequestParams;
import tools.ImageUtils;
import tools.SignatureUtils;

public class CaptchaDialog extends Dialog {
    /**
     * Created without a Looper argument, so it posts to the thread that built the dialog; it is
     * used only to delay dismissal after a successful check.
     */
    private Handler handler = new Handler();
    private TextView deleteView;
    private ImageView refreshView;
    private DragImageView dragView;
    private Context context;
    private String originalImageBase64;
    private String jigsawImageBase64;
    /**
     * token and secretKey are overwritten by every successful load, so verifyPoint signs with
     * whatever the most recent puzzle returned.
     */
    private String token;
    private String secretKey;
    private TextView countdownView;
    /**
     * Starts empty so the check request carries "" rather than null when bindCountdown was never
     * called.
     */
    private String phoneNum = "";
    private TokenCallback callback;

    public interface TokenCallback {
        void onTokenReady(String token);
    }

    public CaptchaDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        setContentView(R.layout.dialog_block_puzzle);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The context must be an Activity or this cast throws; the dialog then takes nine tenths
        // of the display width, e.g. 1080 px gives 972 px.
        Display defaultDisplay = ((Activity) this.context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = (defaultDisplay.getWidth() * 9) / 10;
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(false);
    }

    private void verifyPoint(double x) {
        // Only x comes from the drag; y is always sent as 5.0.
        Point point = new Point();
        point.setY(5.0d);
        point.setX(x);
        // The plain JSON is kept so that the success callback can sign it again together with the
        // token.
        final String pointJson = new Gson().toJson(point);
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("captchaType", "blockPuzzle");
        map.put("token", this.token);
        map.put("phoneNum", this.phoneNum);
        map.put("pointJson", SignatureUtils.sign(pointJson, this.secretKey));
        ApiCalls.checkCaptcha(this.context, new RequestParams(map).getRequestBody(), new ResultCallback() {
            @Override
            public void onFailure(int code, String message) {
                // A rejected drop shows the failure state and fetches a new puzzle, so the retry
                // uses a fresh token and secretKey.
                CaptchaDialog.this.dragView.showFailure();
                CaptchaDialog.this.loadCaptcha();
            }

            private void dismissDialog() {
                CaptchaDialog.this.dismiss();
            }

            @Override
            public void onSuccess(JSONObject result) {
                CaptchaDialog.this.dragView.showSuccess();
                // A new puzzle is requested, and the dialog closes 1.5 s later so the success
                // state stays visible first.
                CaptchaDialog.this.loadCaptcha(); // Refresh after success
                CaptchaDialog.this.handler.postDelayed(() -> dismissDialog(), 1500L);
                if (CaptchaDialog.this.callback != null) {
                    // Joins token and point with "---", e.g. token "abc" gives "abc---" followed
                    // by the point JSON, and signs the result with the same secretKey.
                    String tokenAndPoint = CaptchaDialog.this.token + "---" + pointJson;
                    CaptchaDialog.this.callback.onTokenReady(SignatureUtils.sign(tokenAndPoint, CaptchaDialog.this.secretKey));
                }
                if (CaptchaDialog.this.countdownView != null) {
                    CaptchaDialog.this.countdownView.setTextColor(ContextCompat.getColor(CaptchaDialog.this.context, R.color.textgrayish));
                    // The label shows the remaining seconds read from the shared CountdownTimer
                    // singleton, and then that timer is started.
                    CaptchaDialog.this.countdownView.setText(CountdownTimer.getInstance().getRemainingSeconds() + "秒后可获取");
                    CountdownTimer.getInstance().start();
                }
            }
        });
    }

    private void bindDragListener() {
        // Bound only after images and token have arrived, so a drag is never sent for verification
        // without a token.
        this.dragView.setDragListenner(x -> onDragCompleted(x));
    }

    private void initViews() {
        this.deleteView = findViewById(R.id.tv_delete);
        this.refreshView = findViewById(R.id.tv_refresh);
        this.dragView = findViewById(R.id.dragView);
        
        // Load a default background image
        Bitmap bitmap = ImageUtils.loadResourceBitmap(getContext(), R.mipmap.bg_default);
        // Show the placeholder image until the captcha is loaded
        this.dragView.setImageBitmaps(bitmap, bitmap);
        this.dragView.setSliderEnabled(false);
    }

    private void onDragCompleted(double x) {
        verifyPoint(x);
    }

    private void loadCaptcha() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("captchaType", "blockPuzzle");
        ApiCalls.getCaptcha(this.context, new RequestParams(map).getRequestBody(), new ResultCallback() {
            @Override
            public void onFailure(int code, String message) {
                // Any images from an earlier load stay on screen, but sliding is blocked until a
                // later load succeeds.
                CaptchaDialog.this.dragView.setSliderEnabled(false);
                Toast.makeText(CaptchaDialog.this.context, "失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // The "data" field holds a JSON string that is parsed into CaptchaGetIt; if it
                    // is missing, the exception is only printed and the slider keeps its previous
                    // state.
                    CaptchaGetIt captchaGetIt = GsonUtils.fromJson(result.getString("data"), CaptchaGetIt.class);
                    CaptchaDialog.this.originalImageBase64 = captchaGetIt.getOriginalImageBase64();
                    CaptchaDialog.this.jigsawImageBase64 = captchaGetIt.getJigsawImageBase64();
                    CaptchaDialog.this.token = captchaGetIt.getToken();
                    CaptchaDialog.this.secretKey = captchaGetIt.getSecretKey();
                    CaptchaDialog.this.dragView.setImageBitmaps(ImageUtils.decodeBase64Bitmap(CaptchaDialog.this.originalImageBase64), ImageUtils.decodeBase64Bitmap(CaptchaDialog.this.jigsawImageBase64));
                    CaptchaDialog.this.dragView.setSliderEnabled(true);
                    CaptchaDialog.this.bindDragListener();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initViews has to run first because both load callbacks use dragView.
        initViews();
        loadCaptcha();
        this.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CaptchaDialog.this.dismiss();
            }
        });
        this.refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each refresh replaces the token and secretKey that verifyPoint uses.
                CaptchaDialog.this.loadCaptcha();
            }
        });
    }

    public void setCallback(TokenCallback callback) {
        this.callback = callback;
    }

    /**
     * The phone number is sent with every later check, and the view receives the countdown text
     * after a successful check.
     */
    public void bindCountdown(TextView countdownView, String phoneNum) {
        this.phoneNum = phoneNum;
        this.countdownView = countdownView;
    }
}
