/*
 * Application class that, as its base context attaches, turns on multidex and configures ACRA
 * crash reporting. Then, in onCreate, it records itself as the shared instance and starts the
 * app-wide manager and countdown timer with the application context. Reporting is set up before
 * onCreate so that crashes during the rest of startup are also captured and sent as JSON.
 */
package com.draritor.escortservice.application;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.tencent.imsdk.manager.SDKConfig;

import java.util.ArrayList;
import java.util.List;

import org.acra.ACRA;
import org.acra.BuildConfig;
import org.acra.config.CoreConfigurationBuilder;
import org.acra.config.HttpSenderConfiguration;
import org.acra.config.HttpSenderConfigurationBuilder;
import org.acra.config.ToastConfigurationBuilder;
import org.acra.data.StringFormat;
import org.acra.security.TLS;
import org.acra.sender.HttpSender;

import app.setup.AppManager;
import app.util.CountdownTimer;

public class MyApplication extends MultiDexApplication {

    /**
     * Read by BaseActivity and BaseFragment when they are created; while it is -1 they call their
     * initAppState hook.
     */
    public static int initStatus = -1;


    private static MyApplication instance;

    public static MyApplication getInstance() {
        if (instance == null) {
            synchronized (MyApplication.class) {
                if (instance == null) {
                    instance = new MyApplication();
                }
            }
        }
        return instance;
    }


    private boolean acraInitialized = false;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Runs straight after super.attachBaseContext so classes in secondary dex files can load
        // before anything else in startup needs them.
        MultiDex.install(this);

        if (!acraInitialized) {
            final List<TLS> tlsVersions = new ArrayList<>();
            tlsVersions.add(TLS.V1_3);
            // Reports are POSTed with basic auth, 5 s to connect and 20 s to read; a timed-out
            // report is kept, not dropped, and only TLS 1.3 is allowed.
            final HttpSenderConfiguration httpSenderConfiguration = new HttpSenderConfigurationBuilder()
                    .withUri("https://reports.example/system/basic/addError")
                    .withBasicAuthLogin("REPORT_LOGIN")
                    .withBasicAuthPassword("REPORT_PASSWORD")
                    .withHttpMethod(HttpSender.Method.POST)
                    .withConnectionTimeout(5 * 1000)
                    .withSocketTimeout(20 * 1000)
                    .withDropReportsOnTimeout(false)
                    .withCompress(false)
                    .withTlsProtocols(tlsVersions)
                    .build();

            ACRA.init(this, new CoreConfigurationBuilder()
                    .withBuildConfigClass(BuildConfig.class)
                    .withReportFormat(StringFormat.JSON)
                    .withPluginConfigurations(new ToastConfigurationBuilder().withText("").build())
                    .withPluginConfigurations(httpSenderConfiguration)
            );
        }
    }

    public boolean isAcraInitialized() {
        return acraInitialized;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set to the system-created object so later getInstance calls return it.
        instance = this;

        AppManager.getInstance().init(getApplicationContext());
        CountdownTimer.getInstance().initTimer(getApplicationContext());
        SDKConfig sdkConfig = new SDKConfig();
        sdkConfig.sdkAppId = 0L; // IM SDK app id goes here
    }

}
