// Stand-in for IDCardCamera (com.wildma.idcardcamera): the camera is a device, so this screen does
// not use one. "拍照" writes a card-sized image file labelled with the side and returns
// IDCardCamera.RESULT_CODE with its path; "相册" returns 1001 with "type" ("1" front, "2" back) so
// the caller can pick the side from the album instead.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wildma.idcardcamera.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra(IDCardCamera.TAKE_TYPE, 1);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView label = new TextView(this);
        label.setText(side());
        label.setGravity(Gravity.CENTER);
        root.addView(label);
        Button take = new Button(this);
        take.setText("拍照");
        take.setOnClickListener(v -> takePicture());
        root.addView(take);
        Button album = new Button(this);
        album.setText("相册");
        album.setOnClickListener(v -> {
            setResult(1001, new Intent().putExtra("type", String.valueOf(type)));
            finish();
        });
        root.addView(album);
        setContentView(root);
    }

    private String side() {
        return type == 2 ? "身份证反面" : "身份证正面";
    }

    /**
     * Unlike IDCardCamera, whose screen takes the picture with the device camera, this one draws
     * it: a light-gray 856×540 bitmap with the side's name in the middle, saved as a JPEG at
     * quality 90 under FileUtils.getCacheDir.
     */
    private void takePicture() {
        Bitmap bitmap = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.LTGRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(48);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(side(), 428, 290, paint);
        File file = new File(FileUtils.getCacheDir(this), "idcard_" + type + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            Toast.makeText(this, "保存图片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(IDCardCamera.RESULT_CODE, new Intent().putExtra(IDCardCamera.IMAGE_PATH, file.getAbsolutePath()));
        finish();
    }
}
