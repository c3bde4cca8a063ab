/*
 * Shows the live channels of one category as rows, each with an icon, a name and a favorite heart.
 * Binding reads each LiveModel, loads its icon with Glide and sets the heart from the favorites
 * stored through Helper. Tapping the icon builds a Channel and opens PlayerActivity with it.
 * Tapping the heart adds or removes the channel from the favorites and swaps the icon at once. The
 * holder also carries a profile-switch handler that writes a profile's account values into
 * Helper's global settings and closes the screen.
 */
package com.bravovik.xtreamiptv.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.bravovik.xtreamiptv.R;
import com.bravovik.xtreamiptv.models.Channel;
import com.bravovik.xtreamiptv.models.ProfileModel;
import com.bravovik.xtreamiptv.models.xtream.LiveModel;
import com.bravovik.xtreamiptv.utils.Helper;
import com.bravovik.xtreamiptv.views.activitys.player.PlayerActivity;
import com.bravovik.xtreamiptv.views.fragments.live_.CommonLive;

import java.util.List;

import timber.log.Timber;

public class ChannelByCategoryAdapter extends RecyclerView.Adapter<ChannelByCategoryAdapter.ChannelByCategoryHolder> {

    /**
     * Context used for Glide loads and for starting PlayerActivity.
     */
    Context cxt;
    /**
     * Kept as given; getItemCount treats a null list as empty.
     */
    private final List<LiveModel> liveModels;

    public ChannelByCategoryAdapter(Context cxt, List<LiveModel> liveModels) {
        super();
        this.cxt = cxt;
        this.liveModels = liveModels;
    }


    @NonNull
    @Override
    public ChannelByCategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same row layout; attach is false so RecyclerView adds the view
        // itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.live_item_by_category, parent, false);

        return new ChannelByCategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelByCategoryHolder holder, int position) {
        populateItemRows(holder, position);
    }

    private void populateItemRows(ChannelByCategoryHolder holder, int position) {
        try {
            // Any exception while binding is caught below and logged, such as a null stream id
            // reaching the isEmpty check, leaving the row as far as it got.
            LiveModel liveModel = liveModels.get(position);

            // Items that are null or have an empty stream id show an empty row with nothing to tap.
            if (liveModel != null && !liveModel.getStream_id().isEmpty()) {
                String poster = liveModel.getStream_icon();
                // The icon is loaded only when present; with no icon a recycled row's image is cleared.
                if (poster != null && !poster.isEmpty()) {
                    // Surrounding whitespace is trimmed before loading, and the placeholder shows
                    // until the image arrives.
                    poster = poster.trim();
                    Glide.with(cxt).load(poster).placeholder(R.drawable.play_filled).into(holder.heroImage);
                } else {
                    Glide.with(cxt).clear(holder.heroImage);
                }
                holder.movieName.setText(liveModel.getName());

                // Favorites are looked up by stream id together with the type "live", the same
                // pair the heart saves and removes.
                if (Helper.isFavoriteChannel(liveModel.getStream_id(), "live")) {
                    holder.fv_like.setImageResource(R.drawable.favorite_on);
                } else {
                    holder.fv_like.setImageResource(R.drawable.favorite_off);
                }

                // Listeners are set again on every bind, so a recycled holder always acts on the
                // model at its current position.
                holder.heroImage.setOnClickListener(v -> {
                    Channel channel = new Channel();
                    channel.setChannelID(liveModel.getStream_id());
                    // For M3U accounts the stream id is used as the address unchanged; otherwise
                    // it is appended to the first play path, e.g. path "P" and id "42" give
                    // "P/42". The account type is compared at tap time, not at bind time.
                    if (Helper.TYPE_ACCOUNT.equals(Helper.TYPE_ACCOUNT_M3U)) {
                        channel.setChannelUrl(liveModel.getStream_id());
                    } else {
                        channel.setChannelUrl(Helper.STREAM_PATH_PLAY[0] + "/" + liveModel.getStream_id());
                    }
                    channel.setChannelDrmType("live");
                    channel.setChannelName(liveModel.getName());
                    channel.setChannelImg(liveModel.getStream_icon());

                    Intent i = new Intent(cxt, PlayerActivity.class);
                    // The player reads the channel under this extra key; putExtra with a custom
                    // object requires Channel to be Serializable or Parcelable.
                    i.putExtra("channel_xtream_m3u", channel);
                    cxt.startActivity(i);
                });
                // The saved favorite uses the same address as the player launch above.
                holder.fv_like.setOnClickListener(v -> {
                    String streamId = liveModel.getStream_id();
                    String name = liveModel.getName();
                    String streamUrl = Helper.TYPE_ACCOUNT.equals(Helper.TYPE_ACCOUNT_M3U) ? liveModel.getStream_id() : Helper.STREAM_PATH_PLAY[0] + "/" + liveModel.getStream_id();
                    String imageUrl = liveModel.getStream_icon();
                    String type = "live";
                    // The favorite state is read again on each tap, so successive taps alternate
                    // between add and remove without a rebind.
                    if (!Helper.isFavoriteChannel(liveModel.getStream_id(), "live")) {
                        Helper.saveFavoriteChannel(streamId, name, streamUrl, imageUrl, type);
                        holder.fv_like.setImageResource(R.drawable.favorite_on);
                    } else {
                        Helper.removeFavoriteChannel(streamId, type);
                        holder.fv_like.setImageResource(R.drawable.favorite_off);
                    }
                });
            } else {
                // A recycled holder may still carry another channel's image, name and click
                // actions, so all of them are reset for an empty item.
                Glide.with(cxt).clear(holder.heroImage);
                holder.movieName.setText("");
                holder.heroImage.setOnClickListener(null);
                holder.fv_like.setOnClickListener(null);
            }
        } catch (Exception e) {

            Timber.e(e);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (liveModels != null && liveModels.size() > 0) {
            return liveModels.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Null items report type 1 and others 0; onCreateViewHolder inflates the same layout for
        // both.
        return (liveModels.get(position) == null) ? 1 : 0;
    }


    /**
     * Inner rather than static so that changeActive can call the adapter's notifyDataSetChanged.
     */
    public class ChannelByCategoryHolder extends RecyclerView.ViewHolder {
        public ShapeableImageView heroImage, fv_like;
        public TextView movieName;

        public ChannelByCategoryHolder(@NonNull View itemView) {
            super(itemView);
            heroImage = itemView.findViewById(R.id.hero_image);
            movieName = itemView.findViewById(R.id.movie_name);
            fv_like = itemView.findViewById(R.id.fv_like);
        }

        /**
         * Installs a row tap that makes the given profile the active account unless its flag is
         * already "true"; either way the hosting Activity is finished. The account values are
         * stored in Helper first, then the stream path and user info setters run, and the cached
         * live categories and streams in CommonLive are cleared. The try guards only installing
         * the listener, not the tap itself.
         */
        public void changeActive(ProfileModel profile) {
            try {
                itemView.setOnClickListener(v -> {
                    if (!profile.getIsAccountActive().equals("true")) {
                        Helper.changeActiveProfile(profile.getId(), "true");
                        Helper.SET_PROFILE_USERNAME(profile.getUsername());
                        Helper.SET_PROFILE_PASSWORD(profile.getPassword());
                        Helper.SET_PROFILE_UID(profile.getId());
                        Helper.SET_PROFILE_PORT(profile.getPort());
                        Helper.SET_PROFILE_HOST(profile.getUrl());
                        Helper.SET_TYPE_ACCOUNT(profile.getTypeAccount());
                        Helper.SET_STREAM_PATH_PLAY();
                        Helper.SET_STREAM_USER_INFO();
                        CommonLive.listLiveCategory = null;
                        CommonLive.listLiveStream = null;

                        notifyDataSetChanged();
                        // The row's context must be an Activity for this cast.
                        Activity act = (Activity) v.getContext();
                        act.finish();

                    } else {
                        Activity act = (Activity) v.getContext();
                        act.finish();
                    }

                });
            } catch (Exception e) {

                Timber.e(e);
            }
        }
    }
}
