/*
 * Shows the app's label and its installed version name under a title bar. All the work is done in
 * initView, and initData is empty.
 */
package com.draritor.escortservice.module.set;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.view.TitleBar;

/**
 * 关于我们: the app's name and installed version.
 */
@SuppressLint("NonConstantResourceId")
public class AboutUsActivity extends BaseActivity {

    private TitleBar titleBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, "关于我们", "");
        // The label is resolved through the package manager from the application info, not from a
        // string in this class.
        tvAppName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        try {
            // Looks up this package's own info with no flags and prefixes its versionName with "版本
            // V".
            tvVersion.setText("版本 V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }
}
