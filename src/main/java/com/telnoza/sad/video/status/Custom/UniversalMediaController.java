/*
 * A horizontal bar over the video with a title that stretches and two buttons whose labels follow
 * the attached UniversalVideoView. Clicks go straight to that view. After it starts, pauses or
 * changes fullscreen, the view calls back update(), so the labels track every change made through
 * it. Until setVideoView runs, update() treats the player as stopped and not fullscreen.
 */
package com.telnoza.sad.video.status.Custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The controls over the video: its title, a play/pause button and a fullscreen button.
 */
public class UniversalMediaController extends LinearLayout implements View.OnClickListener {
    private final TextView title;
    private final Button playPauseButton;
    private final Button fullscreenButton;
    private UniversalVideoView videoView;

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An ARGB colour with alpha 0x99 over black, so the video stays partly visible behind the
        // bar.
        setBackgroundColor(0x99000000);
        this.title = new TextView(context);
        this.title.setTextColor(Color.WHITE);
        // A width of 0 with weight 1 lets the title take all the room the two buttons leave.
        addView(this.title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        this.playPauseButton = new Button(context);
        this.fullscreenButton = new Button(context);
        addView(this.playPauseButton);
        addView(this.fullscreenButton);
        this.playPauseButton.setOnClickListener(this);
        this.fullscreenButton.setOnClickListener(this);
        // Labels are set at once, so they read Play and Fullscreen while no view is attached yet.
        update();
    }

    void setVideoView(UniversalVideoView videoView) {
        this.videoView = videoView;
        update();
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * Each button's word names what a click on it does now.
     */
    void update() {
        // A null view counts as stopped and not fullscreen, which lets the constructor call this
        // before setVideoView has run.
        boolean playing = this.videoView != null && this.videoView.isPlaying();
        boolean fullscreen = this.videoView != null && this.videoView.fullscreen;
        this.playPauseButton.setText(playing ? "Pause" : "Play");
        this.fullscreenButton.setText(fullscreen ? "Exit fullscreen" : "Fullscreen");
    }

    @Override
    public void onClick(View v) {
        // Any click that is not on the fullscreen button must be on the play/pause button, the
        // only other view wired to this listener. Both branches toggle against the view's live
        // state rather than the current label.
        if (v == this.fullscreenButton) {
            this.videoView.setFullscreen(!this.videoView.fullscreen);
        } else if (this.videoView.isPlaying()) {
            this.videoView.pause();
        } else {
            this.videoView.start();
        }
    }
}
