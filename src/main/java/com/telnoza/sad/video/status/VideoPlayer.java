/*
 * Plays one video named by the launching intent's "Mp4" and "title" extras in a
 * UniversalVideoView, with a media controller, banner and interstitial ads, and a remote config
 * fetch that runs only once PermissionHelper reports permission. Playback position moves from
 * onPause into seekPosition, then through the saved-state bundle under "SEEK_POSITION_KEY", and
 * back into the video view on the next onCreate. Fullscreen changes from the video view swap
 * videoLayout between full size and videoHeight, and hide or show bottomLayout and the action bar.
 * Five AsyncTask subclasses stream a URL to a file under PermissionHelper.storagePath and turn the
 * progress indicator on and off around the work. The four share tasks record the written file in
 * the shared downloadedFile field, register it in MediaStore and send it with an ACTION_SEND
 * chooser. VideoItemAdapter binds a list of VideoItem thumbnails into square cells sized from
 * quotesList.
 */
package com.telnoza.sad.video.status;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.telnoza.sad.video.status.Custom.UniversalMediaController;
import com.telnoza.sad.video.status.Custom.UniversalVideoView;
import com.telnoza.sad.video.status.api.RemoteConfig;
import com.telnoza.sad.video.status.api.Services;
import com.telnoza.sad.video.status.data.model.VideoItem;
import com.telnoza.sad.video.status.util.PermissionHelper;
import com.telnoza.sad.video.status.util.ProgressHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Random;

public class VideoPlayer extends AppCompatActivity implements UniversalVideoView.UniversalVideoViewCallback {
    /**
     * Static, so each new VideoPlayer overwrites them in onCreate, and the tasks' onPostExecute
     * reads whichever values were set last.
     */
    static String mp4Path;
    static String videoTitle;
    RecyclerView quotesList;
    UniversalVideoView videoView;
    UniversalMediaController mediaController;
    View videoLayout;
    View bottomLayout;
    ImageView whatsAppButton;
    ImageView facebookButton;
    ImageView instagramButton;
    ImageView shareButton;
    ImageView downloadButton;
    /**
     * Written on the background thread by whichever share task finished last, then read by that
     * task's onPostExecute on the UI thread; AsyncTask runs onPostExecute after doInBackground
     * returns, so the write is visible there.
     */
    File downloadedFile;
    View snackbarAnchor;
    RemoteConfig remoteConfig;
    ArrayList<VideoItem> items = new ArrayList<>();
    RequestQueue requestQueue;
    InterstitialAd interstitialAd;
    /**
     * Playback position captured in onPause and carried through the saved-state bundle; onCreate
     * seeks to it only when it is above 0, so 0 means start from the beginning.
     */
    int seekPosition;
    /**
     * Height given to videoLayout when fullscreen ends; onFullscreenChanged writes it as raw
     * layout pixels, so 600 yields a 600 px tall video area.
     */
    int videoHeight;
    /**
     * Tracks the last value passed to onFullscreenChanged; onBackPressed reads it to decide
     * between leaving fullscreen and closing the screen.
     */
    private boolean fullscreen;

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        ((AdView) findViewById(R.id.adView)).loadAd(adRequest);
    }

    /**
     * View.post queues LayoutRunnable on the UI thread, so it runs after onCreate returns rather
     * than inline during view setup.
     */
    final void postLayoutUpdate() {
        videoLayout.post(new LayoutRunnable(this));
    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {
        Log.d("VideoPlayer", "onBufferingStart UniversalVideoView callback");
    }

    /**
     * Each call builds a new InterstitialAd that replaces the field's previous one, loads it with
     * the new_full_ads_id unit, and only then attaches InterstitialAdListener.
     */
    public void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.new_full_ads_id));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.interstitialAd.setAdListener(new InterstitialAdListener(this));
    }

    /**
     * The progress indicator is shown here but not hidden; the fetch of the "sad_video_status"
     * config is enqueued asynchronously, and its outcome is handed to RemoteConfigListener.
     */
    void initRemoteConfig() {
        ProgressHelper.show(this);
        this.remoteConfig.fetch("sad_video_status").enqueue(new RemoteConfigListener(this));
    }

    @Override
    public void onBackPressed() {
        // In fullscreen, back only asks the video view to leave it; the fullscreen flag changes
        // only inside onFullscreenChanged, not here.
        if (this.fullscreen) {
            this.videoView.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        this.requestQueue = Volley.newRequestQueue(this);
        this.remoteConfig = Services.getInstance().create(RemoteConfig.class);
        this.quotesList = findViewById(R.id.quotes_list_rv);
        Bundle extras = getIntent().getExtras();
        // Requires the launching intent to carry extras; the "Mp4" value is later cut at its last
        // '/' by each task's onPostExecute.
        mp4Path = extras.getString("Mp4");
        videoTitle = extras.getString("title");
        // Replaces the main thread's policy with one that detects disk reads, disk writes and
        // network use; no penalty is chosen, so StrictMode applies its default of logging
        // violations.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().build());
        this.videoLayout = findViewById(R.id.video_layout);
        this.bottomLayout = findViewById(R.id.bottom_layout);
        this.videoView = findViewById(R.id.videoView);
        this.mediaController = findViewById(R.id.media_controller);
        // The controller must be attached before start() below so the controls and the title set
        // on it belong to this video view.
        this.videoView.setMediaController(this.mediaController);
        // Queued before the callback is registered, but it runs only after onCreate returns, so
        // the callback is already in place by then.
        postLayoutUpdate();
        this.videoView.setVideoViewCallback(this);

        this.whatsAppButton = findViewById(R.id.watsapp);
        this.facebookButton = findViewById(R.id.fb);
        this.instagramButton = findViewById(R.id.insta);
        this.shareButton = findViewById(R.id.share);
        this.downloadButton = findViewById(R.id.download);
        loadBannerAd();
        loadInterstitialAd();
        // onRestoreInstanceState runs after onStart, which is too late for the seek below, so
        // onCreate reads the saved position from the bundle itself.
        if (savedInstanceState != null) {
            this.seekPosition = savedInstanceState.getInt("SEEK_POSITION_KEY");
        }
        // A position of 0 skips seekTo, so a first launch plays from the start; a recreated screen
        // with 12000 saved resumes there.
        if (this.seekPosition > 0) {
            this.videoView.seekTo(this.seekPosition);
        }
        this.videoView.start();
        this.mediaController.setTitle(videoTitle);
        // Remote config is fetched only when permission is already held; otherwise only the
        // request is made, and this method does not fetch afterwards.
        if (PermissionHelper.hasPermission(this)) {
            initRemoteConfig();
        } else {
            PermissionHelper.requestPermission(this);
        }
        // Each listener receives this activity, giving it access to mp4Path, the task classes and
        // the other shared fields.
        this.downloadButton.setOnClickListener(new DownloadClickListener(this));
        this.shareButton.setOnClickListener(new ShareClickListener(this));
        this.whatsAppButton.setOnClickListener(new WhatsAppClickListener(this));
        this.facebookButton.setOnClickListener(new FacebookClickListener(this));
        this.instagramButton.setOnClickListener(new InstagramClickListener(this));

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("VideoPlayer", "onPause ");
        // The position is captured only while the video is playing; if it was already paused,
        // seekPosition keeps the value from the previous capture.
        if (this.videoView != null && this.videoView.isPlaying()) {
            this.seekPosition = this.videoView.getCurrentPosition();
            Log.d("VideoPlayer", "onPause mSeekPosition=" + this.seekPosition);
            this.videoView.pause();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Sets seekPosition again from the same bundle that onCreate already read, so the stored
        // value does not change here.
        this.seekPosition = savedInstanceState.getInt("SEEK_POSITION_KEY");
        Log.d("VideoPlayer", "onRestoreInstanceState Position=" + this.seekPosition);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The live position is only logged; the bundle gets seekPosition, which onPause captured
        // earlier because onPause always runs before this method.
        Log.d("VideoPlayer", "onSaveInstanceState Position=" + this.videoView.getCurrentPosition());
        outState.putInt("SEEK_POSITION_KEY", this.seekPosition);

    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {
        Log.d("VideoPlayer", "onBufferingEnd UniversalVideoView callback");
    }

    /**
     * Returns without effect when the theme provides no support action bar, so fullscreen still
     * works without one.
     */
    private void setActionBarVisible(boolean show) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        if (show) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }

    /**
     * Entering fullscreen stretches videoLayout to MATCH_PARENT in both directions and takes
     * bottomLayout out of layout with GONE. Leaving keeps full width, restores height to
     * videoHeight and shows bottomLayout again. The action bar is always set to the opposite of
     * isFullscreen.
     */
    @Override
    public void onFullscreenChanged(boolean isFullscreen) {
        this.fullscreen = isFullscreen;
        ViewGroup.LayoutParams layoutParams;
        if (isFullscreen) {
            layoutParams = this.videoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            this.videoLayout.setLayoutParams(layoutParams);
            this.bottomLayout.setVisibility(View.GONE);
        } else {
            layoutParams = this.videoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = this.videoHeight;
            this.videoLayout.setLayoutParams(layoutParams);
            this.bottomLayout.setVisibility(View.VISIBLE);
        }
        setActionBarVisible(!isFullscreen);
    }

    @Override
    public void onVideoStarted(MediaPlayer mediaPlayer) {
        Log.d("VideoPlayer", "onStart UniversalVideoView callback");
    }

    @Override
    public void onVideoPaused(MediaPlayer mediaPlayer) {
        Log.d("VideoPlayer", "onPause UniversalVideoView callback");
    }

    /**
     * Saves files[0] under storagePath as "Status_" + a random number from 0 to 9999 + the URL's
     * last path segment, with no separator. For example, a URL ending in rain.mp4 with draw 42
     * becomes Status_42rain.mp4. The success flag is set on the background thread and read in
     * onPostExecute.
     */
    class DownloadTask extends AsyncTask<String, String, String> {

        boolean success;

        DownloadTask() {
        }

        protected String doInBackground(String... files) {
            try {
                // This connection is opened only to read the content length; the bytes come
                // through a second connection opened by url.openStream() below.
                URL url = new URL(files[0]);
                URLConnection con = url.openConnection();
                con.connect();
                File FilePathss = new File(PermissionHelper.storagePath);
                FilePathss.mkdirs();
                Random randomGenerator = new Random();
                // Two saves of the same URL that draw the same number write to the same path, and
                // FileOutputStream replaces the earlier file.
                int randomInt = randomGenerator.nextInt(10000);
                int lenghtOfFile = con.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                // Everything after the last '/' becomes the file name; a URL with no '/' gives
                // lastIndexOf -1, so the whole string is used.
                String filename = files[0].substring(files[0].lastIndexOf("/") + 1);
                OutputStream output = new FileOutputStream(PermissionHelper.storagePath + "Status_" + randomInt + filename);
                byte[] data = new byte[1024];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    if (count != -1) {
                        total += count;
                        // Percent of the reported length read so far, computed in long arithmetic:
                        // 512 KB read of 2048 KB gives 25. onProgressUpdate is empty, so these
                        // values are published but not displayed.
                        publishProgress("" + (int) (100 * total / lenghtOfFile));
                        output.write(data, 0, count);
                    } else {
                        // Reaching end of stream is the only path that sets success to true.
                        output.flush();
                        output.close();
                        input.close();
                        this.success = true;
                        return null;
                    }
                }
            } catch (Exception e) {
                // Any exception, such as a malformed URL or an I/O error, ends the task with
                // success false.
                this.success = false;
                Log.e("Error: ", e.getMessage());
                return null;
            }
        }

        protected void onPreExecute() {
            super.onPreExecute();
            ProgressHelper.show(VideoPlayer.this);
        }

        protected void onProgressUpdate(String... progress) {
        }

        /**
         * Always hides the progress indicator; only a failure produces a message.
         */
        protected void onPostExecute(String result) {
            final String fileName = VideoPlayer.mp4Path.substring(VideoPlayer.mp4Path.lastIndexOf("/") + 1);
            final String dest = PermissionHelper.storagePath + fileName;
            ProgressHelper.hide();
            if (!this.success) {
                Toast.makeText(VideoPlayer.this, "Error Downloading : Please Try again !", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs the same streaming loop as DownloadTask, but into a "share" folder under storagePath
     * with the name "Share_Status_" + number + "_" + last segment. On success it stores that File
     * in downloadedFile, and onPostExecute registers it with MediaStore and opens a share chooser.
     * On failure it shows a toast instead.
     */
    class GenericShareTask extends AsyncTask<String, String, String> {

        boolean success;

        GenericShareTask() {
        }

        protected String doInBackground(String... files) {
            try {
                URL url = new URL(files[0]);
                URLConnection con = url.openConnection();
                con.connect();

                File FilePathss = new File(PermissionHelper.storagePath + "/share/");
                FilePathss.mkdirs();
                Random randomGenerator = new Random();
                int randomInt = randomGenerator.nextInt(10000);

                int lenghtOfFile = con.getContentLength();

                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                String filename = files[0].substring(files[0].lastIndexOf("/") + 1);
                OutputStream output = new FileOutputStream(PermissionHelper.storagePath + "/share/Share_Status_" + randomInt + "_" + filename);
                byte[] data = new byte[1024];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    if (count != -1) {
                        total += count;
                        publishProgress("" + (int) (100 * total / lenghtOfFile));
                        output.write(data, 0, count);
                    } else {
                        output.flush();
                        output.close();
                        input.close();
                        // Rebuilds exactly the string passed to FileOutputStream above, so
                        // downloadedFile names the file that was just written.
                        VideoPlayer.this.downloadedFile = new File(PermissionHelper.storagePath + "/share/Share_Status_" + randomInt + "_" + filename);
                        this.success = true;
                        return null;
                    }
                }
            } catch (Exception e) {
                this.success = false;
                Log.e("Error: ", e.getMessage());
                return null;
            }
        }

        protected void onPreExecute() {
            super.onPreExecute();
            ProgressHelper.show(VideoPlayer.this);
        }

        protected void onProgressUpdate(String... progress) {
        }

        protected void onPostExecute(String result) {
            final String fileName = VideoPlayer.mp4Path.substring(VideoPlayer.mp4Path.lastIndexOf("/") + 1);
            if (this.success) {
                String path = VideoPlayer.this.downloadedFile.getPath();
                // Register the downloaded file in the media store to get a shareable content URI
                ContentValues values = new ContentValues(4);
                // MediaStore expects date_added in seconds, so milliseconds are divided by 1000;
                // for example 5000 ms becomes 5.
                values.put("date_added", System.currentTimeMillis() / 1000);
                values.put("mime_type", "video/mp4");
                // The "_data" column carries the absolute path of the written file; insert returns
                // the new row's content URI, or null if the provider refuses the row.
                values.put("_data", path);
                Uri uri = VideoPlayer.this.getApplicationContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("video/*");
                // The text extra joins the app name with a store listing address built from this
                // app's package name, and it travels alongside the video stream.
                sendIntent.putExtra("android.intent.extra.TEXT", VideoPlayer.this.getString(R.string.app_name) + ", Download: https://play.google.com/store/apps/details?id=" + VideoPlayer.this.getPackageName());
                sendIntent.putExtra("android.intent.extra.STREAM", uri);
                VideoPlayer.this.startActivity(Intent.createChooser(sendIntent, "Share Video"));
                // On success the progress indicator is hidden only after the chooser has been
                // started; the early return skips the error toast.
                ProgressHelper.hide();
                return;
            }
            ProgressHelper.hide();
            Toast.makeText(VideoPlayer.this, "Error Sharring : Please Try again !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same download and MediaStore registration as GenericShareTask, but the SEND intent is
     * limited with setPackage to one messaging app's package. Its failure path also calls
     * ProgressHelper.hide() inside doInBackground, and onPostExecute calls it again.
     */
    class WhatsAppShareTask extends AsyncTask<String, String, String> {

        boolean success;

        WhatsAppShareTask() {
        }

        protected String doInBackground(String... files) {
            try {
                URL url = new URL(files[0]);
                URLConnection con = url.openConnection();
                con.connect();

                File FilePathss = new File(PermissionHelper.storagePath + "/share/");
                FilePathss.mkdirs();
                Random randomGenerator = new Random();
                int randomInt = randomGenerator.nextInt(10000);

                int lenghtOfFile = con.getContentLength();

                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                String filename = files[0].substring(files[0].lastIndexOf("/") + 1);
                OutputStream output = new FileOutputStream(PermissionHelper.storagePath + "/share/Share_Status_" + randomInt + "_" + filename);
                byte[] data = new byte[1024];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    if (count != -1) {
                        total += count;
                        publishProgress("" + (int) (100 * total / lenghtOfFile));
                        output.write(data, 0, count);
                    } else {
                        output.flush();
                        output.close();
                        input.close();
                        VideoPlayer.this.downloadedFile = new File(PermissionHelper.storagePath + "/share/Share_Status_" + randomInt + "_" + filename);
                        this.success = true;
                        return null;
                    }
                }
            } catch (Exception e) {
                this.success = false;
                ProgressHelper.hide();
                Log.e("Error: ", e.getMessage());
                return null;
            }
        }

        protected void onPreExecute() {
            super.onPreExecute();
            ProgressHelper.show(VideoPlayer.this);
        }

        protected void onProgressUpdate(String... progress) {
        }

        protected void onPostExecute(String result) {
            final String fileName = VideoPlayer.mp4Path.substring(VideoPlayer.mp4Path.lastIndexOf("/") + 1);
            if (this.success) {
                String path = VideoPlayer.this.downloadedFile.getPath();
                ContentValues values = new ContentValues(4);
                values.put("date_added", System.currentTimeMillis() / 1000);
                values.put("mime_type", "video/mp4");
                values.put("_data", path);
                Uri uri = VideoPlayer.this.getApplicationContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                Intent sendIntent = new Intent("android.intent.action.SEND");
                // setPackage limits the intent to activities in that package, so the chooser
                // offers no other apps.
                sendIntent.setPackage("com.whatsapp");
                sendIntent.setType("video/*");
                sendIntent.putExtra("android.intent.extra.TEXT", "Whats app " + VideoPlayer.this.getString(R.string.app_name) + ", Download: https://play.google.com/store/apps/details?id=" + VideoPlayer.this.getPackageName());
                sendIntent.putExtra("android.intent.extra.STREAM", uri);
                // The progress indicator is hidden before startActivity, so it is already gone
                // whether the launch succeeds or throws.
                ProgressHelper.hide();
                try {
                    VideoPlayer.this.startActivity(Intent.createChooser(sendIntent, "Share Video"));
                } catch (ActivityNotFoundException e) {
                    // Snackbar treats a positive duration as milliseconds, so this message stays
                    // for 200 ms; it is shown on snackbarAnchor.
                    Snackbar.make(VideoPlayer.this.snackbarAnchor, "Whatsapp have not been installed.", 200).show();
                }
                return;
            }
            ProgressHelper.hide();
            Toast.makeText(VideoPlayer.this, "Error Sharring : Please Try again !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Matches WhatsAppShareTask except for the target package, the read-URI grant on the intent
     * and an if/else in place of the early return; the failure path hides the progress indicator
     * in both doInBackground and onPostExecute.
     */
    class FacebookShareTask extends AsyncTask<String, String, String> {

        boolean success;

        FacebookShareTask() {
        }

        protected String doInBackground(String... files) {
            try {
                URL url = new URL(files[0]);
                URLConnection con = url.openConnection();
                con.connect();
                File FilePathss = new File(PermissionHelper.storagePath + "/share/");
                FilePathss.mkdirs();
                Random randomGenerator = new Random();
                int randomInt = randomGenerator.nextInt(10000);
                int lenghtOfFile = con.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                String filename = files[0].substring(files[0].lastIndexOf("/") + 1);
                OutputStream output = new FileOutputStream(PermissionHelper.storagePath + "/share/Share_Status_" + randomInt + "_" + filename);
                byte[] data = new byte[1024];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    if (count != -1) {
                        total += count;
                        publishProgress("" + (int) (100 * total / lenghtOfFile));
                        output.write(data, 0, count);
                    } else {
                        output.flush();
                        output.close();
                        input.close();
                        VideoPlayer.this.downloadedFile = new File(PermissionHelper.storagePath + "/share/Share_Status_" + randomInt + "_" + filename);
                        this.success = true;
                        return null;
                    }
                }
            } catch (Exception e) {
                // Hides the progress indicator before success is set, which is the reverse of the
                // order in the other share tasks.
                ProgressHelper.hide();
                this.success = false;
                Log.e("Error: ", e.getMessage());
                return null;
            }
        }

        protected void onPreExecute() {
            super.onPreExecute();
            ProgressHelper.show(VideoPlayer.this);
        }

        protected void onProgressUpdate(String... progress) {
        }

        protected void onPostExecute(String result) {
            final String fileName = VideoPlayer.mp4Path.substring(VideoPlayer.mp4Path.lastIndexOf("/") + 1);
            if (this.success) {
                String path = VideoPlayer.this.downloadedFile.getPath();
                ContentValues values = new ContentValues(4);
                values.put("date_added", System.currentTimeMillis() / 1000);
                values.put("mime_type", "video/mp4");
                values.put("_data", path);
                Uri uri = VideoPlayer.this.getApplicationContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                Intent sendIntent = new Intent("android.intent.action.SEND");
                // Only activities from this package can receive the intent; any other target leads
                // to the ActivityNotFoundException branch below.
                sendIntent.setPackage("com.facebook.katana");
                sendIntent.setType("video/*");
                // Lets the receiving app read the content URI in EXTRA_STREAM.
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Uses the same "Whats app " text prefix as WhatsAppShareTask, even though the
                // intent targets a different package.
                sendIntent.putExtra("android.intent.extra.TEXT", "Whats app " + VideoPlayer.this.getString(R.string.app_name) + ", Download: https://play.google.com/store/apps/details?id=" + VideoPlayer.this.getPackageName());
                sendIntent.putExtra("android.intent.extra.STREAM", uri);
                ProgressHelper.hide();
                try {
                    VideoPlayer.this.startActivity(Intent.createChooser(sendIntent, "Share Video"));
                } catch (ActivityNotFoundException e) {
                    // Custom 200 ms Snackbar duration, as in WhatsAppShareTask, shown on
                    // snackbarAnchor.
                    Snackbar.make(VideoPlayer.this.snackbarAnchor, "facebook have not been installed.", 200).show();
                }
            } else {
                ProgressHelper.hide();
                Toast.makeText(VideoPlayer.this, "Error Sharring : Please Try again !", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same flow as FacebookShareTask, including the read-URI grant and the if/else shape, with its
     * own target package and "not installed" message.
     */
    class InstagramShareTask extends AsyncTask<String, String, String> {

        boolean success;

        InstagramShareTask() {
        }

        protected String doInBackground(String... files) {
            try {
                URL url = new URL(files[0]);
                URLConnection con = url.openConnection();
                con.connect();
                File FilePathss = new File(PermissionHelper.storagePath + "/share/");
                FilePathss.mkdirs();
                Random randomGenerator = new Random();
                int randomInt = randomGenerator.nextInt(10000);
                int lenghtOfFile = con.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                String filename = files[0].substring(files[0].lastIndexOf("/") + 1);
                OutputStream output = new FileOutputStream(PermissionHelper.storagePath + "/share/Share_Status_" + randomInt + "_" + filename);
                byte[] data = new byte[1024];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    if (count != -1) {
                        total += count;
                        publishProgress("" + (int) (100 * total / lenghtOfFile));
                        output.write(data, 0, count);
                    } else {
                        output.flush();
                        output.close();
                        input.close();
                        VideoPlayer.this.downloadedFile = new File(PermissionHelper.storagePath + "/share/Share_Status_" + randomInt + "_" + filename);
                        this.success = true;
                        return null;
                    }
                }
            } catch (Exception e) {
                this.success = false;
                ProgressHelper.hide();
                Log.e("Error: ", e.getMessage());
                return null;
            }
        }

        protected void onPreExecute() {
            super.onPreExecute();
            ProgressHelper.show(VideoPlayer.this);
        }

        protected void onProgressUpdate(String... progress) {
        }

        protected void onPostExecute(String result) {
            final String fileName = VideoPlayer.mp4Path.substring(VideoPlayer.mp4Path.lastIndexOf("/") + 1);
            if (this.success) {
                String path = VideoPlayer.this.downloadedFile.getPath();
                ContentValues values = new ContentValues(4);
                values.put("date_added", System.currentTimeMillis() / 1000);
                values.put("mime_type", "video/mp4");
                values.put("_data", path);
                Uri uri = VideoPlayer.this.getApplicationContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                Intent sendIntent = new Intent("android.intent.action.SEND");
                // The package restriction plus FLAG_GRANT_READ_URI_PERMISSION below lets only that
                // app's activity open the MediaStore URI.
                sendIntent.setPackage("com.instagram.android");
                sendIntent.setType("video/*");
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendIntent.putExtra("android.intent.extra.TEXT", "Whats app " + VideoPlayer.this.getString(R.string.app_name) + ", Download: https://play.google.com/store/apps/details?id=" + VideoPlayer.this.getPackageName());
                sendIntent.putExtra("android.intent.extra.STREAM", uri);
                ProgressHelper.hide();
                try {
                    VideoPlayer.this.startActivity(Intent.createChooser(sendIntent, "Share Video"));
                } catch (ActivityNotFoundException e) {
                    // Shown for 200 ms on snackbarAnchor, as in the other package-targeted tasks.
                    Snackbar.make(VideoPlayer.this.snackbarAnchor, "instagram have not been installed.", 200).show();
                }
            } else {
                ProgressHelper.hide();
                Toast.makeText(VideoPlayer.this, "Error Sharring : Please Try again !", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Keeps the list reference it is given rather than a copy, so changes the caller makes appear
     * after the adapter is notified. Each row shows only a thumbnail, and a tap is handed to
     * ItemClickListener.
     */
    public class VideoItemAdapter extends RecyclerView.Adapter<VideoItemAdapter.ItemViewHolder> {
        ArrayList<VideoItem> items;
        private Context context;

        public VideoItemAdapter(Context context, ArrayList<VideoItem> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // Each cell becomes a square half as tall as quotesList at bind time; a 400 px list
            // gives 200×200 cells, and a list not yet laid out reports 0.
            holder.container.getLayoutParams().width = VideoPlayer.this.quotesList.getHeight() / 2;
            holder.container.getLayoutParams().height = VideoPlayer.this.quotesList.getHeight() / 2;
            // Glide loads the image from the item's getUrl() into the thumbnail and handles
            // caching and threading.
            Glide.with(this.context).load(this.items.get(position).getUrl()).into(holder.thumbnail);
            // The title is written into the label but the label is hidden immediately, so only the
            // thumbnail shows.
            holder.label.setText("" + this.items.get(position).getTitle());
            holder.label.setVisibility(View.GONE);
            // The position captured at bind time goes to ItemClickListener, so a list that shifts
            // later leaves that listener holding the old index until the row is rebound.
            holder.container.setOnClickListener(new ItemClickListener(this, position, holder));
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // passed only so the row's layout params are resolved against it.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sub_category_list, parent, false);
            return new ItemViewHolder(v);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        /**
         * Looks up the three row views once per holder, so binding does not repeat findViewById
         * calls.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail;
            TextView label;
            LinearLayout container;

            public ItemViewHolder(View itemView) {
                super(itemView);
                this.thumbnail = itemView.findViewById(R.id.videoView_img);
                this.label = itemView.findViewById(R.id.lable_list);
                this.container = itemView.findViewById(R.id.sayri_list);

            }
        }
    }

}
