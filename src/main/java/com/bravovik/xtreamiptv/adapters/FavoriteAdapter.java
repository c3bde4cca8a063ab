/*
 * Lists saved favorite channels, each row with an image, a name and a checked box. Unchecking the
 * box removes that favorite through Helper and animates the row out. Tapping the row builds a
 * Channel from the values stored in the FavoriteModel and opens PlayerActivity with it.
 */
package com.bravovik.xtreamiptv.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bravovik.xtreamiptv.R;
import com.bravovik.xtreamiptv.models.Channel;
import com.bravovik.xtreamiptv.models.FavoriteModel;
import com.bravovik.xtreamiptv.utils.Helper;
import com.bravovik.xtreamiptv.views.activitys.player.PlayerActivity;

import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.FavoriteHolder> {

    /**
     * Context used for Glide loads and for starting PlayerActivity.
     */
    Context cxt;
    /**
     * Kept as given; getItemCount treats a null list as empty.
     */
    private final List<FavoriteModel> favoriteModels;

    public FavoriteAdapter(Context cxt, List<FavoriteModel> favoriteModels) {
        super();
        this.cxt = cxt;
        this.favoriteModels = favoriteModels;
    }


    @NonNull
    @Override
    public FavoriteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The same row layout is inflated for every view type.
        View view = inflater.inflate(R.layout.favorite_item, parent, false);

        return new FavoriteHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteHolder holder, int position) {
        populateItemRows(holder, position);
    }

    private void populateItemRows(FavoriteHolder holder, int position) {
        FavoriteModel favoriteModel = favoriteModels.get(position);
        if (favoriteModel != null) {
            String poster = favoriteModel.getImage_url();
            // An empty image URL skips the load; a non-empty one is trimmed and center-cropped
            // into the image view.
            if (!poster.isEmpty()) {
                poster = poster.trim();
                try {
                    Glide.with(cxt)
                            .load(poster)
                            .centerCrop()
                            .into(holder.heroImage);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
            holder.fv_name.setText(favoriteModel.getName());
            // Every row here is a favorite, so the box always starts checked.
            holder.fv_like.setChecked(true);

            holder.fv_like.setOnClickListener(v -> {
                try {
                    // The key is the stored stream id and type, the same pair used when the
                    // favorite was saved.
                    Helper.removeFavoriteChannel(favoriteModel.getStream_id(), favoriteModel.getType());
                    // The row may have moved up since it was bound, so its current position is told.
                    notifyItemRemoved(holder.getAdapterPosition());
                } catch (Exception e) {

                    e.printStackTrace();
                }

            });


            // The row tap is set again on each bind, so a recycled holder opens the favorite now
            // at its position.
            holder.binder(favoriteModel, cxt);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (favoriteModels != null && favoriteModels.size() > 0) {
            return favoriteModels.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Null items report type 1 and others 0; both get the same layout.
        return (favoriteModels.get(position) == null) ? 1 : 0;
    }


    /**
     * Static, since it needs nothing from the adapter; binder receives the context it starts the
     * player with.
     */
    public static class FavoriteHolder extends RecyclerView.ViewHolder {
        public ImageView heroImage;
        public TextView fv_name;
        public CheckBox fv_like;

        public FavoriteHolder(@NonNull View itemView) {
            super(itemView);
            heroImage = itemView.findViewById(R.id.hero_image);
            fv_name = itemView.findViewById(R.id.wrap_content);
            fv_like = itemView.findViewById(R.id.fv_like);
        }

        /**
         * Opens the player with exactly the values saved in the favorite, so the address is the
         * one worked out when the favorite was added, not one rebuilt from the current account.
         * The stored type becomes the channel's DRM type.
         */
        public void binder(FavoriteModel item, Context cxt) {
            itemView.setOnClickListener(v -> {

                Channel channel = new Channel();
                channel.setChannelID(item.getStream_id());
                channel.setChannelUrl(item.getStream_url());
                channel.setChannelName(item.getName());
                channel.setChannelImg(item.getImage_url());
                channel.setChannelDrmType(item.getType());


                Intent i = new Intent(cxt, PlayerActivity.class);
                i.putExtra("channel_xtream_m3u", channel);
                cxt.startActivity(i);
            });
        }
    }
}
