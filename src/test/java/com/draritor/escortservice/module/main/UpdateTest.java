/*
 * Checks the update flow against the release number on the stub server. A release above the
 * installed one brings up the offer; accepting it downloads with a ProgressDialog and starts an
 * install intent, which the test reads from app.started. The installed release brings no offer and
 * starts nothing.
 */
package com.draritor.escortservice.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import launcher.AppDriver;

/** N-UPDATE: a newer release is offered, downloaded with progress and handed to the installer; the installed one is not. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private static Intent main() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    @Test
    public void aNewerReleaseIsDownloadedAndInstalled() {
        AppDriver app = new AppDriver();
        app.server.release(2);   // installed: 1
        // A wait is needed here because the offer appears only after the version check has
        // answered.
        app.start(main()).until(() -> app.has("\"立即更新\""));
        assertTrue(app.has("\"发现新版本 1.0.1\""));
        // The wait ends on the first started intent, which is taken below as the install request.
        app.click("\"立即更新\"").until(() -> !app.started.isEmpty());

        // Checked after the download: the dialog must have reached 100 and been dismissed.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        Intent install = app.started.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is reached through a content URI of the updatefileprovider authority and is
        // named after release 2; the data string doubles as the failure message.
        assertTrue(install.getDataString(), install.getDataString().matches("content://com\\.draritor\\.escortservice\\.updatefileprovider/.*update_2\\.apk"));
        // Without the read grant, the installer could not open the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void theInstalledReleaseIsNotOffered() {
        // The settle gives the version check time to answer; with no newer release there is
        // nothing to wait for, so a fixed settle is used instead.
        AppDriver app = new AppDriver().start(main()).settle(3000);
        assertFalse(app.has("\"立即更新\""));
        assertTrue(app.started.isEmpty());
    }
}
