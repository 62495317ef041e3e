/*
 * Drives VideoPlayer through Robolectric's ActivityController against TestServer. It covers
 * playback and title, the controller's buttons, fullscreen and back, the position saved across
 * pause and recreation, the interstitial refresh, the related list and the permission gate. launch
 * builds the activity with the Mp4 and title extras and runs setup, meaning create, start and
 * resume, so each test begins with a visible player.
 */
package com.telnoza.sad.video.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    @Rule
    public TestServer server = new TestServer();

    /**
     * Shared with DownloadShareTest; returns the controller so tests can step the lifecycle
     * themselves.
     */
    static ActivityController<VideoPlayer> launch(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayer.class)
                .putExtra("Mp4", url).putExtra("title", "Rain");
        return Robolectric.buildActivity(VideoPlayer.class, intent).setup();
    }

    @Test
    public void playsTheGivenVideoUnderItsTitle() {
        VideoPlayer activity = launch(server.url("/clip.mp4")).get();
        assertEquals(server.url("/clip.mp4"), shadowOf(activity.videoView).getVideoPath());
        assertTrue(activity.videoView.isPlaying());
        // The controller's children are the title at 0, play/pause at 1 and fullscreen at 2, the
        // order in which its constructor adds them.
        assertEquals("Rain", ((TextView) activity.mediaController.getChildAt(0)).getText().toString());
    }

    @Test
    public void playPauseButtonTogglesPlayback() {
        VideoPlayer activity = launch(server.url("/clip.mp4")).get();
        Button playPause = (Button) activity.mediaController.getChildAt(1);
        // The player is already playing after launch, so the first click pauses and the second
        // resumes.
        playPause.performClick();
        assertFalse(activity.videoView.isPlaying());
        assertEquals("Play", playPause.getText().toString());
        playPause.performClick();
        assertTrue(activity.videoView.isPlaying());
        assertEquals("Pause", playPause.getText().toString());
    }

    @Test
    public void fullscreenButtonFillsTheScreenAndBackLeavesItBeforeClosing() {
        VideoPlayer activity = launch(server.url("/clip.mp4")).get();
        // Fullscreen must give the video the full height and hide both the bottom panel and the
        // action bar.
        activity.mediaController.getChildAt(2).performClick();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.videoLayout.getLayoutParams().height);
        assertEquals(View.GONE, activity.bottomLayout.getVisibility());
        assertFalse(activity.getSupportActionBar().isShowing());

        // The first back press leaves fullscreen instead of closing. Idling lets posted work
        // restore the 16:9 height, the bottom panel and the action bar.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.videoHeight > 0);
        assertEquals(activity.videoHeight, activity.videoLayout.getLayoutParams().height);
        assertEquals(View.VISIBLE, activity.bottomLayout.getVisibility());
        assertTrue(activity.getSupportActionBar().isShowing());
        assertFalse(activity.isFinishing());
        // Only the second back press finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void positionTakenOnPauseSurvivesRecreation() {
        ActivityController<VideoPlayer> controller = launch(server.url("/clip.mp4"));
        controller.get().videoView.seekTo(4000);
        // Pausing the activity must store the current position in seekPosition and stop playback.
        controller.pause();
        assertEquals(4000, controller.get().seekPosition);
        assertFalse(controller.get().videoView.isPlaying());

        VideoPlayer first = controller.get();
        // The recreated activity must carry seekPosition over and seek its new video view back to
        // that position.
        controller.resume().recreate();
        assertNotSame(first, controller.get());
        assertEquals(4000, controller.get().seekPosition);
        assertEquals(4000, controller.get().videoView.getCurrentPosition());
    }

    @Test
    public void closedInterstitialIsReplacedByALoadedOne() {
        VideoPlayer activity = launch(server.url("/clip.mp4")).get();
        InterstitialAd shown = activity.interstitialAd;
        // Once the shown ad closes, the listener loads a replacement, so the field must now hold a
        // different ad that is already loaded.
        shown.show();
        assertNotSame(shown, activity.interstitialAd);
        assertTrue(activity.interstitialAd.isLoaded());
    }

    @Test
    public void relatedVideosFromTheServerOpenOnATap() throws Exception {
        // The related list is fetched only when storage permission is held, so permission is
        // granted before launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoPlayer activity = launch(server.url("/clip.mp4")).get();
        // Waits for two tiles, one for each item the server returns.
        TestServer.idleUntil(() -> activity.quotesList.getChildCount() == 2);
        assertEquals(2, activity.quotesList.getChildCount());

        activity.quotesList.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), started.getComponent().getClassName());
        assertEquals(server.url("/two.mp4"), started.getStringExtra("Mp4"));
        assertEquals("Second", started.getStringExtra("title"));
    }

    @Test
    public void withoutPermissionItAsksAndFetchesNothing() {
        VideoPlayer activity = launch(server.url("/clip.mp4")).get();
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        // A request count of 0 shows that the list was never requested without permission.
        assertEquals(0, server.server.getRequestCount());
    }
}
