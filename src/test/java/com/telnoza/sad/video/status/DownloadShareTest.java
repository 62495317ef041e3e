/*
 * Exercises VideoPlayer's download and share buttons against TestServer. AsyncTasks run on the
 * calling thread, and the main looper is drained after each click, so every effect is finished
 * before the asserts. Each test launches a player on /clip.mp4 for the success path. Where the
 * error is checked, it launches one on /missing.mp4, which the server answers with 404, to get the
 * error toast.
 */
package com.telnoza.sad.video.status;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.telnoza.sad.video.status.util.PermissionHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloadShareTest {
    @Rule
    public TestServer server = new TestServer();

    @Before
    public void runTasksInline() {
        // Runs each AsyncTask body inline, so the download completes inside performClick.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void click(ImageView button) {
        button.performClick();
        // Drains posted main-thread work, such as onPostExecute and its toast, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent inside the chooser that the click started. */
    static Intent sharedIntent(VideoPlayer activity, ImageView button) {
        click(button);
        // The started activity is a chooser; the share intent itself is carried as its
        // EXTRA_INTENT.
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void downloadWritesTheServedFileOrSaysItFailed() throws Exception {
        VideoPlayer activity = VideoPlayerTest.launch(server.url("/clip.mp4")).get();
        click(activity.downloadButton);
        // Matches names such as Status_123clip.mp4: the prefix, a run of digits, then the file
        // name taken from the URL.
        File[] files = new File(PermissionHelper.storagePath).listFiles((dir, name) -> name.matches("Status_\\d+clip\\.mp4"));
        // Exactly one file must match, and it must hold the bytes the server sent.
        assertEquals(1, files.length);
        assertArrayEquals(TestServer.VIDEO, Files.readAllBytes(files[0].toPath()));

        activity = VideoPlayerTest.launch(server.url("/missing.mp4")).get();
        click(activity.downloadButton);
        assertEquals("Error Downloading : Please Try again !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheDownloadedVideoToAnyApp() throws Exception {
        VideoPlayer activity = VideoPlayerTest.launch(server.url("/clip.mp4")).get();
        Intent shared = sharedIntent(activity, activity.shareButton);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("video/*", shared.getType());
        assertNotNull(shared.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.app_name)));
        // Shared copies are written to a share subfolder of storagePath and recorded in
        // downloadedFile.
        assertEquals(new File(PermissionHelper.storagePath, "share"), activity.downloadedFile.getParentFile());
        assertArrayEquals(TestServer.VIDEO, Files.readAllBytes(activity.downloadedFile.toPath()));
    }

    @Test
    public void appButtonsShareToTheirAppOrSayItFailed() {
        VideoPlayer activity = VideoPlayerTest.launch(server.url("/clip.mp4")).get();
        assertEquals("com.whatsapp", sharedIntent(activity, activity.whatsAppButton).getPackage());
        assertEquals("com.facebook.katana", sharedIntent(activity, activity.facebookButton).getPackage());
        assertEquals("com.instagram.android", sharedIntent(activity, activity.instagramButton).getPackage());
        // The Snackbar anchor is the last app button clicked, here the third one.
        assertEquals(activity.instagramButton, activity.snackbarAnchor);

        activity = VideoPlayerTest.launch(server.url("/missing.mp4")).get();
        click(activity.whatsAppButton);
        // A 404 produces the share error toast; the text is compared exactly, spelling included.
        assertEquals("Error Sharring : Please Try again !", ShadowToast.getTextOfLatestToast());
    }
}
