/*
 * Full-screen screen that loads the details of one series from the server, using the stream_id
 * extra, and shows its cover, metadata, seasons and episodes. getDetailSeriesDataByAPI fetches the
 * series info and builds a DetailSeriesModel through createInfoSeries, createSeasons and
 * createEpisodes in that order, because episodes are grouped by the seasons already parsed;
 * setDataToView then fills the views and wires the play, trailer and season list. Both play
 * buttons start PlayerActivity with a Channel for the first kept episode of the first season that
 * has episodes. On destroy it clears a global flag that ProfileFragment sets.
 */
package com.bravovik.xtreamiptv.views.fragments.series_;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.bravovik.xtreamiptv.adapters.series.SeriesParentRecyclerViewAdapter;
import com.bravovik.xtreamiptv.databinding.SeriesDetailBinding;
import com.bravovik.xtreamiptv.models.Channel;
import com.bravovik.xtreamiptv.models.series.DetailSeriesModel;
import com.bravovik.xtreamiptv.models.series.Episode;
import com.bravovik.xtreamiptv.models.series.EpisodeInfo;
import com.bravovik.xtreamiptv.models.series.Info;
import com.bravovik.xtreamiptv.models.series.InfoEpisode;
import com.bravovik.xtreamiptv.models.series.SessionSeries;
import com.bravovik.xtreamiptv.utils.ConstantConfig;
import com.bravovik.xtreamiptv.utils.Helper;
import com.bravovik.xtreamiptv.utils.HttpUtils;
import com.bravovik.xtreamiptv.views.activitys.player.PlayerActivity;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DetailSeriesActivity extends AppCompatActivity {

    private SeriesDetailBinding binding;

    public DetailSeriesActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Window features must be requested before setContentView, which is why this runs
            // ahead of inflating the layout.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            // Full-screen mode is optional
        }
        binding = SeriesDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initialize();
    }

    private void initialize() {
        binding.btnCloseActivity.setOnClickListener(v -> {
            finish();
        });

        // Without a non-empty stream_id no request is made and the layout stays as inflated.
        String stream_id = getIntent().getStringExtra("stream_id");
        if (stream_id != null && !stream_id.equals("")) {
            getDetailSeriesDataByAPI(stream_id);
        }
    }

    private void getDetailSeriesDataByAPI(final String stream_id) {
        // Filled inside the response callback and captured by the click listeners that
        // setDataToView sets up.
        DetailSeriesModel model = new DetailSeriesModel();

        // The id is appended as is to the account base URL and the series-info path.
        HttpUtils.get(Helper.STREAM_USER_INFO + Helper.STREAM_SERIES_INFO + stream_id, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The three keys are required; if any is missing or of the wrong type, nothing is
                // shown and the loading indicator is hidden.
                try {

                    JSONObject info = response.getJSONObject("info");
                    JSONArray seasons = response.getJSONArray("seasons");
                    JSONObject episodes = response.getJSONObject("episodes");

                    // Order matters: createEpisodes walks model.getSeasons(), so seasons must be
                    // set before episodes are built.
                    model.setInfo(createInfoSeries(info));
                    model.setSeasons(createSeasons(seasons));
                    model.setEpisodes(createEpisodes(model, episodes));

                    setDataToView(model);
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("ERRORRRRRRRRRRR");
                    binding.avi.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                // Hides the loading indicator so it does not keep spinning after an error status.
                binding.avi.setVisibility(View.INVISIBLE);


            }
        });
    }

    /**
     * Returns one Episode per season whose number is a key in the episodes object, in season
     * order; a season with no such key gets no entry, so this list can be shorter than the seasons
     * list.
     */
    private List<Episode> createEpisodes(DetailSeriesModel model, JSONObject episodes) {
        List<Episode> listEpisodes = new ArrayList<>();
        try {
            for (SessionSeries session : model.getSeasons()) {
                String seasonNumber = session.getSeason_number();

                Episode episode = new Episode();
                episode.setSeasonNumber(seasonNumber);

                if (episodes.has(seasonNumber)) {
                    JSONArray jsonArray = episodes.getJSONArray(seasonNumber);
                    List<EpisodeInfo> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject episode_object = jsonArray.getJSONObject(i);
                        EpisodeInfo episodeInfo = new EpisodeInfo();
                        episodeInfo.setId(Helper.checkAndAddData(episode_object, "id"));
                        episodeInfo.setEpisode_num(Helper.checkAndAddData(episode_object, "episode_num"));
                        episodeInfo.setTitle(Helper.checkAndAddData(episode_object, "title"));
                        episodeInfo.setContainer_extension(Helper.checkAndAddData(episode_object, "container_extension"));


                        InfoEpisode infoEpisode = new InfoEpisode();
                        // An episode without an info object throws here, which ends the whole
                        // method: seasons already completed are returned and the current one is
                        // dropped.
                        JSONObject info_object = episode_object.getJSONObject("info");
                        infoEpisode.setMovie_image(Helper.checkAndAddData(info_object, "movie_image"));
                        infoEpisode.setPlot(Helper.checkAndAddData(info_object, "plot"));
                        infoEpisode.setDuration_secs(Helper.checkAndAddData(info_object, "duration_secs"));
                        infoEpisode.setDuration(Helper.checkAndAddData(info_object, "duration"));

                        episodeInfo.setInfo(infoEpisode);

                        //Check if have duplicated episode number
                        boolean isDuplicate = false;
                        // Only the first episode with a given episode_num is kept; for numbers 1,
                        // 2, 1 the list holds the first 1 and the 2.
                        for (EpisodeInfo keptEpisode : list) {
                            if (keptEpisode.getEpisode_num().equals(episodeInfo.getEpisode_num())) {
                                isDuplicate = true;
                                break;
                            }
                        }
                        if (!isDuplicate) {
                            list.add(episodeInfo);
                        }
                    }
                    episode.setInfo(list);
                    listEpisodes.add(episode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listEpisodes;
    }

    private List<SessionSeries> createSeasons(JSONArray seasons) {
        List<SessionSeries> list = new ArrayList<>();
        // Each season is parsed inside its own try, so a bad entry is skipped without losing the
        // rest.
        for (int i = 0; i < seasons.length(); i++) {
            try {
                JSONObject session_object = seasons.getJSONObject(i);
                SessionSeries season = new SessionSeries();

                season.setName(Helper.checkAndAddData(session_object, "name"));
                season.setSeason_number(Helper.checkAndAddData(session_object, "season_number"));
                season.setId(Helper.checkAndAddData(session_object, "id"));

                list.add(season);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    private Info createInfoSeries(JSONObject info) {
        Info seriesInfo = new Info();
        // If any field throws, the fields set so far are kept and the partly filled Info is
        // returned.
        try {

            seriesInfo.setTitle(Helper.checkAndAddData(info, "title"));
            seriesInfo.setDirector(Helper.checkAndAddData(info, "director"));
            seriesInfo.setGenre(Helper.checkAndAddData(info, "genre"));
            seriesInfo.setRelease_date(Helper.checkAndAddData(info, "release_date"));
            seriesInfo.setCast(Helper.checkAndAddData(info, "cast"));
            seriesInfo.setPlot(Helper.checkAndAddData(info, "plot"));
            // Rating and year are read with "0" as the fallback when the key is absent; a zero
            // rating later hides the rating view.
            seriesInfo.setRating(Helper.checkAndAddDataWithType(info, "rating", "0"));
            seriesInfo.setYoutube_trailer(Helper.checkAndAddData(info, "youtube_trailer"));
            seriesInfo.setCover(Helper.checkAndAddData(info, "cover"));
            seriesInfo.setYear((int) Helper.checkAndAddDataWithType(info, "year", "0"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return seriesInfo;
    }

    private void setDataToView(DetailSeriesModel model) {
        binding.avi.setVisibility(View.INVISIBLE);
        binding.logoPlay.setVisibility(View.VISIBLE);

        try {
            // Glide shows a tenth-size thumbnail first, cross-fades to the full cover, caches on
            // disk, and crops to fill the image view; an exception thrown while setting up the
            // request is caught so the text fields are still filled.
            Glide.with(this)
                    .load(model.getInfo().getCover())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .thumbnail(0.1f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(binding.imgView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.textViewMovieDetail.setText(model.getInfo().getTitle());
        binding.directorView.setText("Director: " + model.getInfo().getDirector());
        binding.durationView.setText("Duration");
        binding.castView.setText(model.getInfo().getCast());
        binding.descriptionView.setText(model.getInfo().getPlot());

        String yearStr = "" + model.getInfo().getYear();
        binding.yearNumberView.setText(yearStr);

        float rating = model.getInfo().getRating();
        // Only a positive rating is shown; zero or a negative value hides the view.
        if (rating > 0) {
            binding.ratingNumberView.setVisibility(View.VISIBLE);
            binding.ratingNumberView.setText(rating + "");
        } else {
            binding.ratingNumberView.setVisibility(View.GONE);
        }

        // With no episodes, the URL stays as the bare prefix; get(0) then throws again when the id
        // is set, and the outer catch keeps the player from starting.
        binding.seriesMainPlay.setOnClickListener(v -> {
            try {
                Channel channel = new Channel();
                // Example: with id "123" and extension "mkv", the URL becomes STREAM_PATH_PLAY[2]
                // + "/123.mkv".
                String url = Helper.STREAM_PATH_PLAY[2] + "/";
                try {
                    url += model.getEpisodes().get(0).getInfo().get(0).getId();
                    url += "." + model.getEpisodes().get(0).getInfo().get(0).getContainer_extension();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.out.println("URL SERIES: " + url);

                channel.setChannelID(model.getEpisodes().get(0).getInfo().get(0).getId());
                channel.setChannelUrl(url);
                channel.setChannelName(model.getInfo().getTitle());
                channel.setChannelImg(model.getInfo().getCover());

                Intent intent = new Intent(this, PlayerActivity.class);
                intent.putExtra("channel_xtream_m3u", channel);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Same result as seriesMainPlay: the URL of the first episode is built, and with no
        // episode the listener stops at setChannelID, so the player is not started.
        binding.btnPlay.setOnClickListener(v -> {
            Channel channel = new Channel();
            String url = Helper.STREAM_PATH_PLAY[2] + "/";
            try {
                url += model.getEpisodes().get(0).getInfo().get(0).getId();
                url += "." + model.getEpisodes().get(0).getInfo().get(0).getContainer_extension();
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.println("URL SERIES: " + url);
            try {
                channel.setChannelID(model.getEpisodes().get(0).getInfo().get(0).getId());
                channel.setChannelUrl(url);
                channel.setChannelName(model.getInfo().getTitle());
                channel.setChannelImg(model.getInfo().getCover());
                Intent intent = new Intent(this, PlayerActivity.class);
                intent.putExtra("channel_xtream_m3u", channel);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        binding.btnTrainer.setOnClickListener(v -> {
            try {
                // watchYoutubeVideo throws ActivityNotFoundException when neither the app nor a
                // browser can open the link; this catch absorbs it.
                watchYoutubeVideo(model.getInfo().getYoutube_trailer());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        RecyclerView recyclerViewParent = binding.recyclerParent;
        recyclerViewParent.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.getRoot().getContext());
        // The adapter gets seasons and episodes as separate lists, which can differ in length, as
        // createEpisodes shows.
        SeriesParentRecyclerViewAdapter parentItemAdapter = new SeriesParentRecyclerViewAdapter(model.getSeasons(), model.getEpisodes(), binding.getRoot().getContext());
        recyclerViewParent.setLayoutManager(layoutManager);
        recyclerViewParent.setAdapter(parentItemAdapter);
    }

    public void watchYoutubeVideo(String id) {
        // Tries the YouTube app scheme first; the web page URL is opened only when no activity
        // handles the app link.
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        Intent webIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.youtube.com/watch?v=" + id));
        try {
            startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            startActivity(webIntent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag that ProfileFragment sets before opening ProfileActivity, once this
        // screen is destroyed.
        ConstantConfig.IS_USER_CLICKED_VIEW_ACTIVITY = false;
    }
}
