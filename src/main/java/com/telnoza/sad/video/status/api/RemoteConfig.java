package com.telnoza.sad.video.status.api;

import com.telnoza.sad.video.status.data.model.VideoItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The lists of videos that the server holds, each under a key.
 */
public interface RemoteConfig {

    @GET("{key}.json")
    Call<List<VideoItem>> fetch(@Path("key") String key);
}
