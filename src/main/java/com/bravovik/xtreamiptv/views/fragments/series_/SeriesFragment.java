/*
 * Shows the series catalogue screen. On view creation it loads a banner ad and marks the series
 * menu active. It then either starts a series download through CommonSeries, or builds the list,
 * search, scroll and favorite UI from stored data through Helper. onClickDetail is handed to
 * Helper so that item taps open DetailSeriesActivity. Shared state lives in Helper static fields
 * (CURRENT_MENU_ACTIVE, ON_DOWNLOAD_SERIES) and ConstantConfig flags, and the binding exists only
 * between onCreateView and onDestroyView.
 */
package com.bravovik.xtreamiptv.views.fragments.series_;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.bravovik.xtreamiptv.adapters.series.SeriesAdapter;
import com.bravovik.xtreamiptv.databinding.SeriesFragmentBinding;
import com.bravovik.xtreamiptv.models.series.SerieModel;
import com.bravovik.xtreamiptv.realm.XtreamRealm;
import com.bravovik.xtreamiptv.utils.ConstantConfig;
import com.bravovik.xtreamiptv.utils.DetailOnClick;
import com.bravovik.xtreamiptv.utils.Helper;

import java.util.List;

import timber.log.Timber;

public class SeriesFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so onResume and the lambdas that read it
     * rely on the view being alive.
     */
    private SeriesFragmentBinding binding;

    /**
     * Captured in onCreate and used by onClickDetail to build the detail intent.
     */
    private Context context;
    private AdView mAdView;

    public static SeriesFragment newInstance() {
        return new SeriesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        context = getContext();

        // Swallow back presses while this fragment is shown
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Timber.tag("BACKBUTTON").d("Back button clicks");
            }
        };
        // With this fragment as lifecycle owner, the enabled callback is active while the fragment
        // is started and is removed when it is destroyed. Because the handler only logs, back
        // presses neither pop nor finish anything.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = SeriesFragmentBinding.inflate(inflater, container, false);

        AdView adView = new AdView(container.getContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(container.getContext(),
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        mAdView = binding.adViewSeries;
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        try {
            Helper.CURRENT_MENU_ACTIVE = "series";
            // Download is chosen only when a profile is active, no series are stored and the
            // account type is not M3U. For example, an Xtream account with an empty series store
            // fetches and sets the flag to 1. Any other case sets 0 and fills the screen from
            // stored series.
            if (new XtreamRealm().getProfileActive() != null && new XtreamRealm().getSeries().size() == 0
                    && !Helper.TYPE_ACCOUNT.equals(Helper.TYPE_ACCOUNT_M3U)) {
                CommonSeries.getSeries(Helper.STREAM_USER_INFO, Helper.processBar, 0);
                Helper.ON_DOWNLOAD_SERIES = 1;
            } else {
                Helper.ON_DOWNLOAD_SERIES = 0;
                Helper.addDataMainListView("", binding.bottomFrameLayout, onClickDetail, binding.chipGroup, binding.recyclerParent, getContext(), "series", null, null);
                Helper.addEventScrollOnSearchMainListView(binding.recyclerParent, requireActivity(), "series");
                Helper.addEventSearchOnMainListView(binding.txtMainSearch, binding.chipGroup, binding.recyclerParent, binding.btnClearData, context, binding.bottomFrameLayout, onClickDetail, null, "series");
                Helper.showFavorite(binding.btnFavoriteLive, getContext());
            }

            // The flag set just above decides the loading indicator: it is visible while a
            // download was started and hidden otherwise.
            if (Helper.ON_DOWNLOAD_SERIES == 0) {
                binding.avi.setVisibility(View.INVISIBLE);
            } else {
                binding.avi.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding = null;
        }
    }

    /**
     * Sets both ConstantConfig flags before launching, then passes the tapped series id under the
     * "stream_id" extra.
     */
    private final DetailOnClick onClickDetail = s -> {
        ConstantConfig.IS_USER_PLAYING_XTREAM_ADS = true;
        ConstantConfig.IS_USER_CLICKED_VIEW_ACTIVITY = true;

        Intent i = new Intent(context, DetailSeriesActivity.class);
        i.putExtra("stream_id", s);
        startActivity(i);
    };

    /**
     * An empty category id lists every stored series. Otherwise the list is filtered by that
     * category, and also by the search text when the box is non-empty. The recycler then gets a
     * fresh adapter.
     */
    private final DetailOnClick onClickSearchCategoryV2 = s -> {

        List<SerieModel> listSeries;
        String query = binding.txtMainSearch.getText().toString();

        if (s.equals("")) {
            listSeries = new XtreamRealm().getSeries();
        } else if (query.isEmpty()) {
            listSeries = new XtreamRealm().getListSeriesByCategoryIds(new String[]{s});
        } else {
            listSeries = new XtreamRealm().getListSeriesByCategoryIdsAndKey(new String[]{s}, query);
        }

        Helper.bindingRecycler(binding.recyclerParent, new SeriesAdapter(context, listSeries, onClickDetail), Helper.SPAN_COUNT, context, "series");


    };

    @Override
    public void onResume() {
        super.onResume();

        // On every resume the list is shown and the bottom frame hidden, so the screen returns to
        // its list state.
        binding.recyclerParent.setVisibility(View.VISIBLE);
        binding.bottomFrameLayout.setVisibility(View.GONE);
    }

}
