/*
 * Lists the episodes of one season horizontally, each with a still, an "EPISODE n" label and plot
 * text, and opens PlayerActivity when the play area is tapped. The season adapter creates one
 * instance per bound season, each with a freshly built episode list. The play URL is built from
 * STREAM_PATH_PLAY[2], the episode id and its container extension.
 */
package com.bravovik.xtreamiptv.adapters.series;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bravovik.xtreamiptv.R;
import com.bravovik.xtreamiptv.models.Channel;
import com.bravovik.xtreamiptv.models.series.EpisodeInfo;
import com.bravovik.xtreamiptv.utils.Helper;
import com.bravovik.xtreamiptv.views.activitys.player.PlayerActivity;

import java.util.ArrayList;

public class SeriesChildRecyclerViewAdapter extends RecyclerView.Adapter<SeriesChildRecyclerViewAdapter.MyViewHolder> {
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must be non-null and free of null
     * entries.
     */
    public ArrayList<EpisodeInfo> childModelArrayList;
    Context cxt;

    public SeriesChildRecyclerViewAdapter(ArrayList<EpisodeInfo> childModelArrayList, Context context) {
        cxt = context;
        this.childModelArrayList = childModelArrayList;

    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_items_child, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        EpisodeInfo episodeInfo = childModelArrayList.get(position);

        // getInfo() must be non-null for every episode or this line throws.
        String img = episodeInfo.getInfo().getMovie_image();
        //here we set the image to the target
        if (img != null && !img.isEmpty()) {
            Glide.with(cxt).load(img).centerCrop().into(holder.heroImage);
        } else {
            // With no image URL, the image a previous episode loaded is cleared.
            Glide.with(cxt).clear(holder.heroImage);
        }

        // An episode_num of 3 is shown as "EPISODE 3".
        holder.movieName.setText("EPISODE " + episodeInfo.getEpisode_num());

        holder.content.setText(episodeInfo.getInfo().getPlot());

        // The listener is replaced on every bind so a recycled row plays the episode now at its
        // position, not the one it first showed.
        holder.episode_play.setOnClickListener(_view -> {


            Channel channel = new Channel();

            String channelUrl = Helper.STREAM_PATH_PLAY[2] + "/" + episodeInfo.getId();

            // Episode id "1001" with extension "mkv" yields STREAM_PATH_PLAY[2] + "/1001.mkv".
            final String playUrl = channelUrl + "." + episodeInfo.getContainer_extension();

            System.out.println("URL SERIES: " + playUrl);
            channel.setChannelID(episodeInfo.getId());
            channel.setChannelUrl(playUrl);
            channel.setChannelName(episodeInfo.getTitle());
            channel.setChannelImg(episodeInfo.getInfo().getMovie_image());

            Intent intent = new Intent(cxt, PlayerActivity.class);
            // Uses the same extra key that the movie grid uses for M3U playback.
            intent.putExtra("channel_xtream_m3u", channel);
            cxt.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return childModelArrayList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView heroImage;
        public TextView movieName;
        public TextView content;
        public RelativeLayout episode_play;

        public MyViewHolder(View itemView) {
            super(itemView);

            heroImage = itemView.findViewById(R.id.hero_image_1);
            movieName = itemView.findViewById(R.id.movie_name);
            content = itemView.findViewById(R.id.content);
            episode_play = itemView.findViewById(R.id.episode_play);


        }

    }


}
