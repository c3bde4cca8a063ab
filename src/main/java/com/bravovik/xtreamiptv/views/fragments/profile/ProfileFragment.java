/*
 * Shows the account details of the active profile, read from the local Realm store, and offers a
 * button that opens the profile list. initialize fills the text fields and wires that button; it
 * runs from onCreateView and again from every onResume, so the fields are reread each time the
 * fragment comes back to the foreground. A banner ad from the layout is loaded when the view is
 * created, and back presses are caught while the fragment is started.
 */
package com.bravovik.xtreamiptv.views.fragments.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.bravovik.xtreamiptv.databinding.ProfileFragmentBinding;
import com.bravovik.xtreamiptv.models.ProfileModel;
import com.bravovik.xtreamiptv.realm.XtreamRealm;
import com.bravovik.xtreamiptv.utils.ConstantConfig;
import com.bravovik.xtreamiptv.utils.Helper;
import com.bravovik.xtreamiptv.views.activitys.common.ProfileActivity;

import timber.log.Timber;

public class ProfileFragment extends Fragment {

    /**
     * View binding, valid only between onCreateView and onDestroyView; it is nulled in
     * onDestroyView so the fragment does not keep the old view tree alive.
     */
    private ProfileFragmentBinding binding;

    private AdView mAdView;

    public ProfileFragment() {
    }

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back button Click
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle BACK BUTTON.
                Timber.tag("BACKBUTTON").d("Back button clicks");
            }
        };
        // Registered with this fragment as lifecycle owner and enabled from the start, so while
        // the fragment is started every back press lands in the callback above and is only logged;
        // the activity does not navigate back.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProfileFragmentBinding.inflate(inflater, container, false);
        initialize();

        AdView adView = new AdView(container.getContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        MobileAds.initialize(container.getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The banner that is shown is the one declared in the layout, and it gets a plain request
        // built with no extra options.
        mAdView = binding.adViewProfile;
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        return binding.getRoot();
    }

    private void initialize() {
        try {
            // If reading the profile or any setter throws, the exception is printed and the fields
            // not yet reached keep their previous text.
            ProfileModel profileModel = new XtreamRealm().getProfileActive();
            binding.txtNameOptional.setText(profileModel.getName_optional());
            binding.txtUsername.setText(profileModel.getUsername());
            binding.txtAccountStatus.setText(profileModel.getStatus());
            binding.txtIsTrail.setText(profileModel.getIs_trial());
            binding.txtActiveConnection.setText(profileModel.getActive_cons());
            binding.txtMaxConnection.setText(profileModel.getMax_connections());
            // Creation and expiry timestamps go through Helper.convertTimestampToDate; the other
            // fields are shown as stored.
            binding.txtCreatedAt.setText(Helper.convertTimestampToDate(profileModel.getCreated_at()));
            binding.txtExpireDate.setText(Helper.convertTimestampToDate(profileModel.getExp_date()));

            binding.btnListProfile.setOnClickListener(v -> {
                // Both flags are global; DetailSeriesActivity sets IS_USER_CLICKED_VIEW_ACTIVITY
                // back to false in its onDestroy.
                ConstantConfig.IS_USER_PLAYING_XTREAM_ADS = true;
                ConstantConfig.IS_USER_CLICKED_VIEW_ACTIVITY = true;
                startActivity(new Intent(getContext(), ProfileActivity.class));
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the active profile so that a change made in ProfileActivity shows when the user
        // comes back.
        initialize();
    }
}
