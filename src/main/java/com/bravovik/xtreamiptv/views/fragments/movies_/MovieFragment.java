/*
 * Shows the movie tab: a grid of the movies stored in Realm, with search, favorites and a bottom
 * banner ad, and opens DetailMovieActivity for a tapped movie. When a profile is active, no movies
 * are stored and the account is not M3U, onCreateView starts the download in CommonMovie and shows
 * the spinner instead of binding the list. CommonMovie reselects the movie menu once the save is
 * done. The DetailOnClick fields are the callbacks passed to the adapters and to Helper's list
 * setup.
 */
package com.bravovik.xtreamiptv.views.fragments.movies_;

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
import com.bravovik.xtreamiptv.adapters.movies.MovieAdapter;
import com.bravovik.xtreamiptv.databinding.MovieFragmentBinding;
import com.bravovik.xtreamiptv.models.movies.MovieModel;
import com.bravovik.xtreamiptv.realm.XtreamRealm;
import com.bravovik.xtreamiptv.utils.ConstantConfig;
import com.bravovik.xtreamiptv.utils.DetailOnClick;
import com.bravovik.xtreamiptv.utils.Helper;

import java.util.List;

import timber.log.Timber;

public class MovieFragment extends Fragment {

    private MovieFragmentBinding binding;
    private Context context;

    private AdView mAdView;


    /**
     * Opens the detail screen for the tapped stream id. DetailMovieActivity.onDestroy clears the
     * second flag again.
     */
    private final DetailOnClick onClickDetail = (str) -> {
        ConstantConfig.IS_USER_PLAYING_XTREAM_ADS = true;
        ConstantConfig.IS_USER_CLICKED_VIEW_ACTIVITY = true;
        Intent intent = new Intent(context, DetailMovieActivity.class);
        intent.putExtra("stream_id", str);
        startActivity(intent);
    };

    /**
     * Filters by one category id plus the current search text. An empty id shows all movies and
     * ignores the text. Id 5 with empty text shows category 5, and id 5 with "war" matches "war"
     * within category 5.
     */
    private final DetailOnClick onClickSearchCategoryV2 = (id) -> {
        String data = binding.txtMainSearch.getText().toString();
        List<MovieModel> list;
        String[] listCat = {id};
        if (id.equals("")) {
            list = new XtreamRealm().getMovie();
        } else {
            if (data.isEmpty()) list = new XtreamRealm().getListMovieByCategoryIds(listCat);
            else list = new XtreamRealm().getListMovieByCategoryIdsAndKey(listCat, data);
        }
        Helper.bindingRecycler(binding.recyclerParent, new MovieAdapter(context, list, onClickDetail), Helper.SPAN_COUNT, context, "movies");
    };

    public static MovieFragment newInstance() {
        return new MovieFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // An enabled callback tied to this fragment's lifecycle takes every back press while the
        // fragment is started. Back therefore only logs and does not leave the screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Timber.tag("BACKBUTTON").d("Back button clicks");
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = MovieFragmentBinding.inflate(inflater, container, false);
        AdView bottomBannerAd = new AdView(container.getContext());
        bottomBannerAd.setAdSize(AdSize.BANNER);
        String adsID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        bottomBannerAd.setAdUnitId(adsID);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(container.getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad is loaded into the banner declared in the layout.
        mAdView = binding.adViewMovie;
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        try {
            // CommonMovie checks this value after a download to decide whether to reselect the
            // movie menu.
            Helper.CURRENT_MENU_ACTIVE = "movies";

            XtreamRealm xtreamRealm = new XtreamRealm();
            if (xtreamRealm.getProfileActive() != null &&
                    xtreamRealm.getMovie().size() == 0 &&
                    !Helper.TYPE_ACCOUNT.equals(Helper.TYPE_ACCOUNT_M3U)
            ) {
                // if data movie is empty, try to download movie stream
                CommonMovie.getMovies(Helper.STREAM_USER_INFO, Helper.processBar, 0);
                // Set right after the call because the request is asynchronous. This keeps the
                // spinner below visible, and further getMovies calls return early until a callback
                // clears the flag.
                Helper.ON_DOWNLOAD_MOVIES = 1;
            } else {
                // With movies present, or no active profile, or an M3U account, the list is bound
                // at once and no download counts as running.
                Helper.ON_DOWNLOAD_MOVIES = 0;
                Helper.addDataMainListView("", binding.bottomFrameLayout, onClickDetail, binding.chipGroup, binding.recyclerParent, getContext(), "movies", null, null);
                // if user scroll down
                Helper.addEventScrollOnSearchMainListView(binding.recyclerParent, requireActivity(), "movies");
                // if user search
                Helper.addEventSearchOnMainListView(binding.txtMainSearch, binding.chipGroup, binding.recyclerParent, binding.btnClearData, context, binding.bottomFrameLayout, onClickDetail, null, "movies");
                // if user find favorite
                Helper.showFavorite(binding.btnFavoriteLive, getContext());
            }
            if (Helper.ON_DOWNLOAD_MOVIES == 0) binding.avi.setVisibility(View.INVISIBLE);
            else binding.avi.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Any failure during setup is only logged, and the view is still returned, possibly
            // without the list or its listeners.
            e.printStackTrace();
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view tree, which the fragment can outlive; the next
        // onCreateView inflates a new one.
        if (binding != null) binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume shows the grid and hides the bottom frame, so returning from the detail
        // screen lands on the list.
        binding.recyclerParent.setVisibility(View.VISIBLE);
        binding.bottomFrameLayout.setVisibility(View.GONE);
    }

}
