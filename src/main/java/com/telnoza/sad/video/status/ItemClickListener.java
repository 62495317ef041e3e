/*
 * The listener holds the adapter, the tile's position and its holder, so a click can reach both
 * the hosting activity and the item.
 */
package com.telnoza.sad.video.status;

import android.content.Intent;
import android.view.View;

import com.telnoza.sad.video.status.data.model.VideoItem;

/**
 * A tile's click: shows the interstitial if one is loaded, then opens VideoPlayer on that tile's
 * video.
 */
class ItemClickListener implements View.OnClickListener {

    final VideoPlayer.VideoItemAdapter adapter;
    final int position;
    final VideoPlayer.VideoItemAdapter.ItemViewHolder holder;

    ItemClickListener(VideoPlayer.VideoItemAdapter adapter, int position, VideoPlayer.VideoItemAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The activity comes from the tile view's context, which must be a VideoPlayer for this
        // cast to hold.
        VideoPlayer activity = (VideoPlayer) this.holder.itemView.getContext();
        // The ad is only shown, not waited on; the player is started right after, whether or not
        // an ad was loaded.
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
        // Uses the position captured when the listener was built, not the holder's current
        // position.
        VideoItem item = this.adapter.items.get(this.position);
        Intent i = new Intent(activity, VideoPlayer.class);
        i.putExtra("Mp4", item.getUrl());
        i.putExtra("title", item.getTitle());
        activity.startActivity(i);
    }
}
