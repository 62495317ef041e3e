package com.telnoza.sad.video.status;

import com.telnoza.sad.video.status.data.model.VideoItem;
import com.telnoza.sad.video.status.util.ProgressHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the "sad_video_status" list for VideoPlayer and shows it as tiles in quotesList. The
 * progress indicator is hidden either way.
 */
class RemoteConfigListener implements Callback<List<VideoItem>> {

    final VideoPlayer activity;

    RemoteConfigListener(VideoPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<VideoItem>> call, Response<List<VideoItem>> response) {
        ProgressHelper.hide();
        if (!response.isSuccessful()) {
            return;
        }
        this.activity.items.addAll(response.body());
        this.activity.quotesList.setAdapter(this.activity.new VideoItemAdapter(this.activity, this.activity.items));
    }

    @Override
    public void onFailure(Call<List<VideoItem>> call, Throwable t) {
        ProgressHelper.hide();
    }
}
