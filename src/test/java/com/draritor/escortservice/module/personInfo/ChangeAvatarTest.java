/*
 * Picks a gallery picture as the avatar from the profile screen and checks that the server's head
 * picture changes to an uploaded file.
 */
package com.draritor.escortservice.module.personInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import launcher.AppDriver;

/** J-PROF-2: the avatar is picked from the gallery, uploaded and saved on the profile. */
@RunWith(RobolectricTestRunner.class)
public class ChangeAvatarTest {
    @Test
    public void pickedPictureBecomesTheAvatar() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        AppDriver app = new AppDriver().gallery("me.png").loginHome("13800000001").click("rb_mine").click("iv_compile");
        // The stored head picture is read before the pick so the test can show that it was
        // replaced.
        String before = app.server.user("13800000001", "headPic");
        // Upload and save both run in the background, and the 修改成功 toast marks that both have
        // finished.
        app.click("iv_head").pickPhotos(1).until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app.activity() instanceof PersonActivity);
        String after = app.server.user("13800000001", "headPic");
        assertNotEquals(before, after);
        // Uploaded files are served under the test server's files path.
        assertTrue(after.startsWith(app.server.baseUrl() + "files/"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }
}
