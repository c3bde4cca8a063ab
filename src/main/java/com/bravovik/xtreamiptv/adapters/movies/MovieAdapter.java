/*
 * Binds a list of movie entries into grid cells, each with a poster and a favorite toggle, and
 * sends a tap either straight to the player or to a detail callback. Each bind reads one
 * MovieModel, loads its icon with Glide, sets the heart icon from Helper's stored "movies"
 * favorites, and installs click listeners that capture that entry. Helper.TYPE_ACCOUNT is read
 * when the user taps, not at bind time, so both the saved favorite URL and the tap action follow
 * the account mode in force at that moment. The list is kept by reference, so whoever changes it
 * must notify the adapter.
 */
package com.bravovik.xtreamiptv.adapters.movies;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.bravovik.xtreamiptv.R;
import com.bravovik.xtreamiptv.models.Channel;
import com.bravovik.xtreamiptv.models.movies.MovieModel;
import com.bravovik.xtreamiptv.utils.DetailOnClick;
import com.bravovik.xtreamiptv.utils.Helper;
import com.bravovik.xtreamiptv.views.activitys.player.PlayerActivity;

import java.util.List;
import java.util.logging.Logger;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieHolder> {
    /**
     * May hold null entries: getItemViewType gives them their own type and populateItemRows
     * renders them as empty cells.
     */
    private final List<MovieModel> movieModels;
    private final DetailOnClick detailOnClick;
    private final Context context;
    public MovieAdapter(Context context, List<MovieModel> movieModels, DetailOnClick detailOnClick) {
        this.context = context;
        this.movieModels = movieModels;
        this.detailOnClick = detailOnClick;
    }
    @Override
    public MovieHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false);
        return new MovieHolder(view);
    }
    @Override
    public void onBindViewHolder(MovieHolder holder, int position) {
        populateItemRows(holder, position);

    }
    /**
     * Every path through this method overwrites the image, and every path either sets or clears
     * both listeners, because a recycled holder still carries whatever an earlier position set.
     */
    private void populateItemRows(MovieHolder holder, int position) {
        final MovieModel movieData = movieModels.get(position);

        // A null entry or one with an empty stream id gets an empty cell with nothing to tap;
        // getStream_id() must not return null here or this line throws.
        if (movieData == null || movieData.getStream_id().isEmpty()) {
            // Clearing matters on reuse: without it a recycled cell would keep the previous
            // movie's poster and its taps would still act on that movie.
            Glide.with(context).clear(holder.heroImage);
            holder.itemView.setOnClickListener(null);
            holder.btn_favorite_item.setOnClickListener(null);
            return;
        }

        //here we set the image to the target
        String img = movieData.getStream_icon();
        if (img != null && !img.isEmpty()) {
            // Only the loaded URL is trimmed; the favorite saved below stores the icon string as
            // returned by the model.
            img = img.trim();
            Glide.with(context)
                    .load(img)
                    .placeholder(R.drawable.play_filled)
                    .into(holder.heroImage);
        } else {
            // Clears any poster a recycled holder was showing, leaving the cell blank.
            Glide.with(context).clear(holder.heroImage);
        }

        // The heart state comes from the favorites store at bind time, keyed by stream id under
        // the "movies" category.
        if (Helper.isFavoriteChannel(movieData.getStream_id(), "movies")) {
            holder.btn_favorite_item.setImageResource(R.drawable.favorite_on);
        } else {
            holder.btn_favorite_item.setImageResource(R.drawable.favorite_off);
        }

        // The store is checked again on click rather than trusting the icon, so the toggle stays
        // right even if favorites changed after this cell was bound. In Xtream mode a stream id of
        // "42" is saved with the URL STREAM_PATH_PLAY[1] + "/42".
        holder.btn_favorite_item.setOnClickListener(v -> {

            // Get the channel ID and name
            final String channelID = movieData.getStream_id();
            final String name = movieData.getName();

            // Generate the channel URL; for M3U the stream id is the URL the cell plays
            final String channelUrl = Helper.TYPE_ACCOUNT.equals(Helper.TYPE_ACCOUNT_M3U) ? movieData.getStream_id() : Helper.STREAM_PATH_PLAY[1] + "/" + movieData.getStream_id();

            // Get the channel image
            final String channelImg = movieData.getStream_icon();

            // If the channel is NOT already a favorite, add it
            if (!Helper.isFavoriteChannel(movieData.getStream_id(), "movies")) {

                // Save the channel to the movie favorites
                Helper.saveFavoriteChannel(channelID, name, channelUrl, channelImg, "movies");

                // Update the favorite button icon to ON
                holder.btn_favorite_item.setImageResource(R.drawable.favorite_on);
            } else {

                // Otherwise, remove the channel from the movie favorites
                Helper.removeFavoriteChannel(channelID, "movies");

                // Update the favorite button icon to OFF
                holder.btn_favorite_item.setImageResource(R.drawable.favorite_off);
            }
        });






        // Sets the whole-cell tap listener; it is installed last and only for entries that passed
        // the null and empty-id check.
        holder.binder(detailOnClick, movieData, context);
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero items; the size > 0 test does not change the result.
        return (movieModels != null && movieModels.size() > 0) ? movieModels.size() : 0;
    }
    @Override
    public int getItemViewType(int position) {

        // Null entries get view type 1 and others 0. onCreateViewHolder ignores the type, so both
        // inflate the same layout, but RecyclerView recycles holders only within the same type.
        return (movieModels.get(position) == null) ? 1 : 0;
    }
    static class MovieHolder extends RecyclerView.ViewHolder {
        public ShapeableImageView heroImage, btn_favorite_item;
        public MovieHolder(View itemView) {
            super(itemView);
            heroImage = itemView.findViewById(R.id.poster_iv);
            btn_favorite_item = itemView.findViewById(R.id.fv_like);
        }

        /**
         * In M3U mode the stream id serves as both channel id and URL, and a Channel is sent to
         * PlayerActivity under "channel_xtream_m3u". Otherwise the id goes to detailOnClick, and
         * any exception it throws is printed instead of reaching the click dispatch.
         */
        public void binder(DetailOnClick detailOnClick, MovieModel movie, Context cxt) {
            itemView.setOnClickListener(_v -> {
                Logger.getLogger("MovieAdapter").info("streamId = " + movie.getStream_id());
                if (Helper.TYPE_ACCOUNT.equals(Helper.TYPE_ACCOUNT_M3U)) {

                    Channel channel = new Channel();
                    channel.setChannelID(movie.getStream_id());
                    channel.setChannelUrl(movie.getStream_id());
                    channel.setChannelName(movie.getName());
                    channel.setChannelImg(movie.getStream_icon());
                    channel.setChannelDrmType("movies");

                    Intent intent = new Intent(cxt, PlayerActivity.class);
                    intent.putExtra("channel_xtream_m3u", channel);
                    cxt.startActivity(intent);

                } else {
                    try {
                        detailOnClick.categoryItem(movie.getStream_id());
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
            });
        }
    }
}
