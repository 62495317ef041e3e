/*
 * onCreate starts one request for the sad_video_status list and keeps the progress dialog up until
 * it answers. On success the list replaces items, and its titles, in the same order, feed a plain
 * text adapter. Because of that order, a row's position indexes items directly in onItemClick. A
 * failed or unsuccessful answer leaves the list empty and only hides the dialog.
 */
package com.telnoza.sad.video.status;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.telnoza.sad.video.status.api.RemoteConfig;
import com.telnoza.sad.video.status.api.Services;
import com.telnoza.sad.video.status.data.model.VideoItem;
import com.telnoza.sad.video.status.util.ProgressHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the titles of the "sad_video_status" videos. A tap opens VideoPlayer with that item's url
 * as "Mp4" and its title as "title".
 */
public class StatusCategoryActivity extends AppCompatActivity implements Callback<List<VideoItem>>, AdapterView.OnItemClickListener {
    ListView categoryList;
    /**
     * Starts empty so the field is never null before an answer arrives; on success it is replaced,
     * not appended to.
     */
    List<VideoItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_category);
        this.categoryList = findViewById(R.id.category_list);
        this.categoryList.setOnItemClickListener(this);
        ProgressHelper.show(this);
        // On Android, Retrofit delivers onResponse or onFailure on the main thread, so both may
        // touch the views.
        Services.getInstance().create(RemoteConfig.class).fetch("sad_video_status").enqueue(this);
    }

    @Override
    public void onResponse(Call<List<VideoItem>> call, Response<List<VideoItem>> response) {
        ProgressHelper.hide();
        if (!response.isSuccessful()) {
            return;
        }
        // Titles are built below in the same order as items, so a row's position maps to the same
        // item.
        this.items = response.body();
        List<String> titles = new ArrayList<>();
        for (VideoItem item : this.items) {
            titles.add(item.getTitle());
        }
        // simple_list_item_1 shows each title as one row of text.
        this.categoryList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    public void onFailure(Call<List<VideoItem>> call, Throwable t) {
        ProgressHelper.hide();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent(this, VideoPlayer.class);
        i.putExtra("Mp4", this.items.get(position).getUrl());
        i.putExtra("title", this.items.get(position).getTitle());
        startActivity(i);
    }
}
