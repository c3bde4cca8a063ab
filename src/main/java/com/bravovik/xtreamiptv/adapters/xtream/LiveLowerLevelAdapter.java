/*
 * Shows live channels as live_item rows, each with a channel icon, a name and a favourite toggle.
 * Binding loads the icon through Glide, and a tap on the icon builds a Channel and opens
 * PlayerActivity with it under the extra "channel_xtream_m3u". The favourite toggle reads and
 * writes the favourite store through Helper, keyed by stream id with the category "live".
 */
package com.bravovik.xtreamiptv.adapters.xtream;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.bravovik.xtreamiptv.R;
import com.bravovik.xtreamiptv.models.Channel;
import com.bravovik.xtreamiptv.models.xtream.LiveModel;
import com.bravovik.xtreamiptv.utils.Helper;
import com.bravovik.xtreamiptv.views.activitys.player.PlayerActivity;

import java.util.List;

public class LiveLowerLevelAdapter extends RecyclerView.Adapter<LiveLowerLevelAdapter.MyViewHolder> {

    Context cxt;
    /**
     * Public and held by reference; callers that change it must notify the adapter for the row
     * count and contents to follow.
     */
    public List<LiveModel> liveModels;

    public LiveLowerLevelAdapter(List<LiveModel> liveModels, Context cxt) {
        this.cxt = cxt;
        this.liveModels = liveModels;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        LiveModel singleItem = liveModels.get(position);

        String heroUrl = singleItem.getStream_icon();
        // With no icon URL a recycled holder's image is cleared.
        if (heroUrl != null && !heroUrl.isEmpty()) {
            // Surrounding whitespace is trimmed before loading, and the placeholder shows while
            // the image loads.
            heroUrl = heroUrl.trim();
            Glide.with(cxt).load(heroUrl)
                    .placeholder(R.drawable.play_filled)
                    .into(holder.heroImage);
        } else {
            Glide.with(cxt).clear(holder.heroImage);
        }


        holder.movieName.setText(singleItem.getName());


        // The listener captures this position's item; rebinding the holder replaces it, so a tap
        // opens the row's current channel.
        holder.heroImage.setOnClickListener(view -> {

            Channel channel = new Channel();
            channel.setChannelID(singleItem.getStream_id());
            // The playback URL depends on the global account type: for M3U accounts the stream id
            // is used as the URL as is, otherwise it is the first STREAM_PATH_PLAY entry joined
            // with the id, e.g. base "srv/live" and id "42" give "srv/live/42".
            if (Helper.TYPE_ACCOUNT.equals(Helper.TYPE_ACCOUNT_M3U)) {
                channel.setChannelUrl(singleItem.getStream_id());
            } else {
                channel.setChannelUrl(Helper.STREAM_PATH_PLAY[0] + "/" + singleItem.getStream_id());
            }
            channel.setChannelDrmType("live");
            channel.setChannelName(singleItem.getName());
            channel.setChannelImg(singleItem.getStream_icon());

            Intent intent = new Intent(cxt, PlayerActivity.class);
            intent.putExtra("channel_xtream_m3u", channel);
            cxt.startActivity(intent);

        });

        // The icon is set from the stored state on every bind so recycled holders don't show a
        // previous row's favourite mark.
        if (Helper.isFavoriteChannel(singleItem.getStream_id(), "live")) {
            holder.btn_favorite_item.setImageResource(R.drawable.favorite_on);
        } else {
            holder.btn_favorite_item.setImageResource(R.drawable.favorite_off);
        }

        holder.btn_favorite_item.setOnClickListener(view -> {
            String streamId = singleItem.getStream_id();
            String name = singleItem.getName();
            String imageUrl = singleItem.getStream_icon();
            // The favourite URL is the one the poster tap plays: the stream id itself for M3U.
            String streamUrl = Helper.TYPE_ACCOUNT.equals(Helper.TYPE_ACCOUNT_M3U) ? singleItem.getStream_id() : Helper.STREAM_PATH_PLAY[0] + "/" + singleItem.getStream_id();

            // State is read again at click time rather than taken from bind, so repeated taps
            // alternate between saving and removing.
            if (!Helper.isFavoriteChannel(singleItem.getStream_id(), "live")) {
                Helper.saveFavoriteChannel(streamId, name, streamUrl, imageUrl, "live");
                holder.btn_favorite_item.setImageResource(R.drawable.favorite_on);
            } else {
                Helper.removeFavoriteChannel(streamId, "live");
                holder.btn_favorite_item.setImageResource(R.drawable.favorite_off);
            }
        });

    }

    @Override
    public int getItemCount() {
        return liveModels.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ShapeableImageView heroImage, btn_favorite_item;
        public MaterialTextView movieName;

        public MyViewHolder(View v) {
            super(v);
            heroImage = v.findViewById(R.id.hero_image);
            movieName = v.findViewById(R.id.movie_name);
            btn_favorite_item = v.findViewById(R.id.fv_like);

        }

    }


}
