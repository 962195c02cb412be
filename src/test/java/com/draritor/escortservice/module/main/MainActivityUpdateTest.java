package com.draritor.escortservice.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.TimeUnit;

import api.ApiCalls;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The newer-version decision: MainActivity.checkUpdate reads the version file and offers the
 * update (UpdateChecker's dialog) only when its versionCode is above the installed one.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityUpdateTest {
    private static final String VERSION_XML = "<update><info>"
            + "<versionCode>%d</versionCode><versionName>9.9.9</versionName>"
            + "<updateUrl>http://download.service.example/app.apk</updateUrl><size>1024</size>"
            + "<md5>0cc175b9c0f1b6a831c399e269772661</md5><description>新版本说明</description>"
            + "<forceupdate>0</forceupdate></info></update>";

    private MockWebServer server;
    private String versionUrl;
    private MainActivity activity;
    private int installed;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        versionUrl = ApiCalls.versionUrl;
        ApiCalls.versionUrl = server.url("/package/version_s.xml").toString();
        activity = Robolectric.buildActivity(MainActivity.class).get();
        installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
    }

    @After
    public void tearDown() throws Exception {
        ApiCalls.versionUrl = versionUrl;
        server.shutdown();
    }

    /** Lets the worker threads finish, running what they post to the main thread. */
    private AlertDialog awaitDialog(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null) {
                return dialog;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void aHigherVersionCodeOffersTheUpdate() throws Exception {
        server.enqueue(new MockResponse().setBody(String.format(VERSION_XML, installed + 1)));

        activity.checkUpdate();

        AlertDialog dialog = awaitDialog(5000);
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("新版本说明", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void theSameVersionCodeOffersNothing() throws Exception {
        server.enqueue(new MockResponse().setBody(String.format(VERSION_XML, installed)));

        activity.checkUpdate();

        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        assertNull(awaitDialog(1000));
    }
}
