/*
 * Shows the live-channel list screen. On view creation it loads a banner ad and takes over the
 * back button. It then looks at the stored live categories and channels to decide between starting
 * a download and binding the stored data to the list, search box and favorites. That decision
 * reads and writes static state in Helper (account type, active menu, ON_DOWNLOAD_LIVE), and the
 * flag it sets controls the loading indicator. The filter button opens a BottomSheetFilterFragment
 * of type "live" once Helper has prepared the category list.
 */
package com.bravovik.xtreamiptv.views.fragments.live_;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.bravovik.xtreamiptv.R;
import com.bravovik.xtreamiptv.databinding.LivesFragmentBinding;
import com.bravovik.xtreamiptv.models.CommonCategoryChannelModel;
import com.bravovik.xtreamiptv.realm.XtreamRealm;
import com.bravovik.xtreamiptv.utils.Helper;
import com.bravovik.xtreamiptv.views.fragments.modal.BottomSheetFilterFragment;

import java.util.List;

import timber.log.Timber;

public class LiveFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private LivesFragmentBinding binding;
    private AdView mAdView;

    public static LiveFragment newInstance() {
        LiveFragment fragment = new LiveFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any exception during setup is printed and swallowed, so the screen can end up only
        // partly wired while the method still reaches the return.
        try {
            super.onCreateView(inflater, container, savedInstanceState);
            binding = LivesFragmentBinding.inflate(inflater, container, false);

            AdView adView = new AdView(container.getContext());
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId("YOUR_AD_UNIT_ID");

            // The completion listener is empty, so the ad request below is sent at once rather
            // than after initialization finishes.
            MobileAds.initialize(container.getContext(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            // Get View
            mAdView = binding.adView;

            AdRequest adRequest = new AdRequest.Builder().build();
            // Start loading the ad in the background.
            mAdView.loadAd(adRequest);

            // Enabled from the start and tied to the view lifecycle, so while this view exists
            // back presses reach this callback and are only logged; it is removed automatically
            // when the view is destroyed.
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    Timber.tag("BACKBUTTON").d("Back button clicks");

                }
            };

            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

            // Shared static state that marks live as the active menu for code elsewhere that reads
            // it.
            Helper.CURRENT_MENU_ACTIVE = "live";
            binding.filterV2.setOnClickListener(v -> {
                showBottomSheetDialogFilterFragment();
            });
            List<CommonCategoryChannelModel> categoryList = new XtreamRealm().getCategoryByType("live");

            // Stream accounts pick one of three fetch paths depending on what is stored. Any other
            // account, or a stream account that has both categories and channels, falls through to
            // the else branch and binds the stored data.
            boolean isTypeStream = Helper.TYPE_ACCOUNT.equals(Helper.TYPE_ACCOUNT_STREAM);
            boolean isCategoryEmpty = (categoryList.size() == 0);
            boolean isLiveEmpty = (new XtreamRealm().getLive().size() == 0);

            // Nothing stored at all, so categories are fetched first; ON_DOWNLOAD_LIVE = 1 keeps
            // the spinner visible.
            if (isTypeStream && isCategoryEmpty && isLiveEmpty) {
                CommonLive.getLiveCategory(Helper.STREAM_USER_INFO, null, 0);
                Helper.ON_DOWNLOAD_LIVE = 1;
            } else if (isTypeStream && !isCategoryEmpty && isLiveEmpty) {

                // Example: 12 stored categories and no channels gives an array of 12 category ids,
                // and channels are requested for all 12 in one call.
                String[] stringCatIds = new String[categoryList.size()];
                for (int i = 0; i < categoryList.size(); i++) {
                    stringCatIds[i] = categoryList.get(i).getCategory_id();
                }
                CommonLive.getLivesV2(Helper.STREAM_USER_INFO, null, stringCatIds);
                Helper.ON_DOWNLOAD_LIVE = 1;
            } else if (isTypeStream && isCategoryEmpty) {
                new XtreamRealm().clearAllLive();
                CommonLive.getLiveCategory(Helper.STREAM_USER_INFO, null, 0);
                Helper.ON_DOWNLOAD_LIVE = 1;
            } else {
                // Data is already present, so no download is flagged and the list, scroll, search
                // and favorite controls are wired to the stored "live" data.
                Helper.ON_DOWNLOAD_LIVE = 0;
                binding.pullToRefresh.setOnRefreshListener(
                        new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                // A pull re-selects the live menu through Helper instead of
                                // reloading here, and then ends the refresh animation straight
                                // away.
                                Helper.selectMenu(R.id.liveMenu);
                                binding.pullToRefresh.setRefreshing(false);
                            }
                        }
                );
                Helper.addDataMainListView("", null, null, null, binding.recyclerParent, getContext(), "live", binding.progressBarLoadingMoreLive, null);
                Helper.addEventScrollOnSearchMainListView(binding.recyclerParent, requireActivity(), "live");
                Helper.addEventSearchOnMainListView(binding.txtMainSearch, null, binding.recyclerParent, binding.btnClearData, requireActivity(), null, null, null, "live");
                Helper.showFavorite(binding.btnFavoriteLive, getContext());
            }
            // The loading indicator is visible only while a download is flagged by one of the
            // stream branches above.
            if (Helper.ON_DOWNLOAD_LIVE == 0) {
                binding.avi.setVisibility(View.INVISIBLE);
            } else {
                binding.avi.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    /**
     * show bottom sheet filter
     */
    public void showBottomSheetDialogFilterFragment() {
        try {
            // Runs before the sheet is created, so the category data Helper prepares is in place
            // when the filter sheet builds its genre chips.
            Helper.convertCategoryChannelToList(getContext(), ViewGroup.LayoutParams.WRAP_CONTENT);
            BottomSheetFilterFragment bottomSheetDialogFragment = new BottomSheetFilterFragment("live");
            bottomSheetDialogFragment.show(requireActivity().getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape mode
            newConfig.orientation = Configuration.ORIENTATION_PORTRAIT;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait mode
            newConfig.orientation = Configuration.ORIENTATION_LANDSCAPE;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped to avoid holding on to
        // destroyed views.
        binding = null;
    }
}
