/*
 * Shows series entries as poster cells with a favorite toggle, and a tap passes the series id to
 * the DetailOnClick callback. It reuses the movie_item layout and the movie grid's bind pattern:
 * load the cover, read the "series" favorite state, then install listeners that capture the entry.
 * There is no account-mode branch here, and null entries share the normal view type.
 */
package com.bravovik.xtreamiptv.adapters.series;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.bravovik.xtreamiptv.R;
import com.bravovik.xtreamiptv.models.series.SerieModel;
import com.bravovik.xtreamiptv.utils.DetailOnClick;
import com.bravovik.xtreamiptv.utils.Helper;

import java.util.List;

public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.SeriesHolder> {
    /**
     * May hold null entries; onBindViewHolder renders them as empty, untappable cells.
     */
    private final List<SerieModel> seriesModels;
    private final DetailOnClick detailOnClick;
    private final Context context;
    public SeriesAdapter(Context context, List<SerieModel> seriesModels, DetailOnClick detailOnClick) {
        this.context = context;
        this.seriesModels = seriesModels;
        this.detailOnClick = detailOnClick;
    }
    @Override
    public SeriesHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false);
        return new SeriesHolder(view);
    }
    @Override
    public void onBindViewHolder(SeriesHolder holder, int position) {
        final SerieModel seriesData = seriesModels.get(position);
        // Null or empty-id entries get an empty cell with nothing to tap.
        if (seriesData == null || seriesData.getSeries_id().isEmpty()) {
            // Without this, a holder recycled from a valid series would keep that series' cover
            // and still respond to taps with it.
            Glide.with(context).clear(holder.heroImage);
            holder.itemView.setOnClickListener(null);
            holder.btn_favorite_item.setOnClickListener(null);
            return;
        }
        //here we set the image to the target
        String img = seriesData.getCover();
        // Unlike the movie grid, the cover URL is not trimmed before loading.
        if (img != null && !img.isEmpty()) {
            Glide.with(context)
                    .load(img)
                    .placeholder(R.drawable.play_filled)
                    .into(holder.heroImage);
        } else {
            Glide.with(context).clear(holder.heroImage);
        }

        // Heart state is looked up by series id in the "series" favorites category each time the
        // cell is bound.
        if (Helper.isFavoriteChannel(seriesData.getSeries_id(), "series")) {
            holder.btn_favorite_item.setImageResource(R.drawable.favorite_on);
        } else {
            holder.btn_favorite_item.setImageResource(R.drawable.favorite_off);
        }

        // Re-reads the store on click and flips it. The saved URL is always STREAM_PATH_PLAY[2] +
        // "/" + id with no extension, so id "7" is stored as STREAM_PATH_PLAY[2] + "/7".
        holder.btn_favorite_item.setOnClickListener(v -> {

            // Get the channel ID and name
            final String channelID = seriesData.getSeries_id();
            final String name = seriesData.getTitle();

            // Generate the channel URL
            final String channelUrl = Helper.STREAM_PATH_PLAY[2] + "/" + seriesData.getSeries_id();

            // Get the channel image
            final String channelImg = seriesData.getCover();

            // If the channel is NOT already a favorite, add it
            if (!Helper.isFavoriteChannel(seriesData.getSeries_id(), "series")) {

                // Save the channel to the series favorites
                Helper.saveFavoriteChannel(channelID, name, channelUrl, channelImg, "series");

                // Update the favorite button icon to ON
                holder.btn_favorite_item.setImageResource(R.drawable.favorite_on);
            } else {

                // Otherwise, remove the channel from the series favorites
                Helper.removeFavoriteChannel(channelID, "series");

                // Update the favorite button icon to OFF
                holder.btn_favorite_item.setImageResource(R.drawable.favorite_off);
            }
        });



        // Installed only for entries that passed the null and empty-id check.
        holder.binder(detailOnClick, seriesData.getSeries_id());
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return (seriesModels != null && seriesModels.size() > 0) ? seriesModels.size() : 0;
    }
    static class SeriesHolder extends RecyclerView.ViewHolder {
        public ShapeableImageView heroImage;
        public ShapeableImageView btn_favorite_item;
        public SeriesHolder(View itemView) {
            super(itemView);
            heroImage = itemView.findViewById(R.id.poster_iv);
            btn_favorite_item = itemView.findViewById(R.id.fv_like);
        }

        /**
         * Unlike the movie holder, an exception thrown by the callback is not caught here.
         */
        public void binder(DetailOnClick detailOnClick, String seriesId) {
            itemView.setOnClickListener(_v -> detailOnClick.categoryItem(seriesId));
        }
    }
}
