/*
 * A VideoView that listens to its own prepare and info events and wraps start, pause and
 * fullscreen changes. Each of those also notifies one optional callback and refreshes the attached
 * controller's labels. The MediaPlayer captured in onPrepared is the one handed to the start and
 * pause callbacks, while the buffering callbacks get the player from the info event itself.
 * setMediaController links both ways, so controller clicks reach this view and its state changes
 * reach the controller.
 */
package com.telnoza.sad.video.status.Custom;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that reports playback, buffering and fullscreen changes to one callback and keeps
 * its UniversalMediaController up to date.
 */
public class UniversalVideoView extends VideoView implements MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener {

    public interface UniversalVideoViewCallback {
        void onFullscreenChanged(boolean isFullscreen);

        void onVideoStarted(MediaPlayer mediaPlayer);

        void onVideoPaused(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }

    private UniversalVideoViewCallback callback;
    private UniversalMediaController mediaController;
    /**
     * Null until the video is prepared.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Package-private so UniversalMediaController can read it directly; only setFullscreen changes
     * it.
     */
    boolean fullscreen;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view registers itself, so a later setOnPreparedListener or setOnInfoListener call
        // from outside would replace these handlers.
        setOnPreparedListener(this);
        setOnInfoListener(this);
    }

    public void setVideoViewCallback(UniversalVideoViewCallback callback) {
        this.callback = callback;
    }

    public void setMediaController(UniversalMediaController controller) {
        this.mediaController = controller;
        // The back-link also relabels the controller at once for the current state.
        controller.setVideoView(this);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // Only the two buffering codes are forwarded; any other code, or a missing callback, does
        // nothing.
        if (this.callback != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            this.callback.onBufferingStart(mediaPlayer);
        } else if (this.callback != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            this.callback.onBufferingEnd(mediaPlayer);
        }
        // Returning false reports the info as not handled here.
        return false;
    }

    @Override
    public void start() {
        super.start();
        if (this.callback != null) {
            // Passes the player kept by onPrepared, which is null if start runs before the video
            // is prepared.
            this.callback.onVideoStarted(this.mediaPlayer);
        }
        // This runs after super, so isPlaying() already reflects the new state when the controller
        // reads it.
        updateController();
    }

    @Override
    public void pause() {
        super.pause();
        if (this.callback != null) {
            this.callback.onVideoPaused(this.mediaPlayer);
        }
        updateController();
    }

    /**
     * Turns the activity to landscape for fullscreen and back to portrait; the callback resizes
     * the layout.
     */
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        ((Activity) getContext()).setRequestedOrientation(fullscreen
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (this.callback != null) {
            this.callback.onFullscreenChanged(fullscreen);
        }
        // The field is set first, so update() reads the new fullscreen value.
        updateController();
    }

    private void updateController() {
        if (this.mediaController != null) {
            this.mediaController.update();
        }
    }
}
