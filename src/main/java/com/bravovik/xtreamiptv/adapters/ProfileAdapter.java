/*
 * Lists saved account profiles, each with a label and a checkbox that shows whether the profile is
 * the active one. Tapping a row switches the app's global account settings in Helper to that
 * profile, clears the cached live lists in CommonLive and finishes the hosting Activity. Tapping
 * the checkbox of an inactive profile deletes it through Helper, while the active profile's box
 * cannot be cleared.
 */
package com.bravovik.xtreamiptv.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravovik.xtreamiptv.R;
import com.bravovik.xtreamiptv.models.ProfileModel;
import com.bravovik.xtreamiptv.utils.Helper;
import com.bravovik.xtreamiptv.views.fragments.live_.CommonLive;

import java.util.List;

import timber.log.Timber;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ProfileHolder> {

    Context cxt;
    /**
     * Kept as given; getItemCount treats a null list as empty.
     */
    private final List<ProfileModel> profileModels;

    public ProfileAdapter(Context cxt, List<ProfileModel> profileModels) {
        super();
        this.cxt = cxt;
        this.profileModels = profileModels;
    }


    @NonNull
    @Override
    public ProfileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.profile_item, parent, false);

        return new ProfileHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileHolder holder, int position) {
        populateItemRows(holder, position);
    }

    private void populateItemRows(ProfileHolder holder, int position) {
        try {
            ProfileModel profileModel = profileModels.get(position);


            // A null model or one with an empty id leaves the row with no text, state or listeners
            // from this bind.
            if (profileModel != null && !profileModel.getId().isEmpty()) {
                String name = profileModel.getUsername();
                // With an optional name the label becomes, e.g., name "Home", user "bob" and id
                // "3" giving "Home (bob) 3"; without one it is "bob 3".
                if (profileModel.getName_optional() != null) {
                    name = profileModel.getName_optional() + " (" + profileModel.getUsername() + ")";
                }
                holder.fv_name.setText(name + " " + profileModel.getId());

                // The active flag is stored as a string, and any value other than "true" counts as
                // inactive.
                if (profileModel.getIsAccountActive().equals("true")) {
                    holder.fv_like.setChecked(true);
                } else {
                    holder.fv_like.setChecked(false);
                }

                holder.fv_like.setOnClickListener(v -> {
                    // A CheckBox toggles before its click listener runs, so a checked state here
                    // means the profile was inactive and is deleted, while an unchecked state
                    // means the active profile was tapped.
                    if (holder.fv_like.isChecked()) {
                        Helper.deleteProfile(profileModel.getId());
                        // The list given to the adapter holds live results, so the deleted
                        // profile has left it.
                        notifyDataSetChanged();
                    } else {
                        // The active profile's box is put back to checked, so it cannot be cleared
                        // this way.
                        holder.fv_like.setChecked(true);
                        Timber.d("not implement");
                    }

                });


                // The row tap is set again on every bind, so a recycled holder switches to the
                // profile now at its position.
                holder.changeActive(profileModel);
            }
        } catch (Exception ex) {

            Timber.e(ex);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (profileModels != null && profileModels.size() > 0) {
            return profileModels.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Null items report type 1 and others 0; onCreateViewHolder inflates the same layout for
        // both.
        return (profileModels.get(position) == null) ? 1 : 0;
    }


    /**
     * Inner rather than static so that its tap handlers can call the adapter's
     * notifyDataSetChanged.
     */
    public class ProfileHolder extends RecyclerView.ViewHolder {
        public ImageView heroImage;
        public TextView fv_name;
        public CheckBox fv_like;

        public ProfileHolder(@NonNull View itemView) {
            super(itemView);
            heroImage = itemView.findViewById(R.id.hero_image);
            fv_name = itemView.findViewById(R.id.wrap_content);
            fv_like = itemView.findViewById(R.id.fv_like);
        }

        /**
         * Installs a row tap that makes the profile the active account unless its flag is already
         * "true"; either way the hosting Activity is finished. The account values are stored in
         * Helper first, then the stream path and user info setters run. The cached live categories
         * and streams are cleared. The try guards only installing the listener, not the tap
         * itself.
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
            } catch (Exception ex) {

                Timber.e(ex);
            }
        }

    }
}
