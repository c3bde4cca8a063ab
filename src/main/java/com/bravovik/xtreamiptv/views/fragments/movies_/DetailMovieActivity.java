/*
 * Shows the details of one movie, chosen by the stream_id intent extra, and starts its playback or
 * trailer. initialize looks the movie up in Realm first. If it is not stored,
 * getDetailMovieDataByAPI requests it from the server and the spinner shows until the response
 * fills the view through setDataToView. setDataToView fills the texts and cover and wires the play
 * and trailer buttons, all from the same model. onDestroy clears the flag that MovieFragment sets
 * when it opens this screen.
 */
package com.bravovik.xtreamiptv.views.fragments.movies_;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.bravovik.xtreamiptv.databinding.SeriesDetailBinding;
import com.bravovik.xtreamiptv.models.Channel;
import com.bravovik.xtreamiptv.models.movies.DetailMovieModel;
import com.bravovik.xtreamiptv.realm.XtreamRealm;
import com.bravovik.xtreamiptv.utils.ConstantConfig;
import com.bravovik.xtreamiptv.utils.Helper;
import com.bravovik.xtreamiptv.utils.HttpUtils;
import com.bravovik.xtreamiptv.views.activitys.player.PlayerActivity;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class DetailMovieActivity extends AppCompatActivity {
    /**
     * View binding for the series detail layout, reused here for a movie. Every other method
     * relies on onCreate having set it.
     */
    private SeriesDetailBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView below. Any exception here is
        // swallowed so the screen still opens, though then not full screen.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception ignored) {

        }
        binding = SeriesDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize();

    }

    private void initialize() {
        binding.btnCloseActivity.setOnClickListener(view -> DetailMovieActivity.this.finish());
        String stream_id = getIntent().getStringExtra("stream_id");
        // With a null or empty stream_id nothing is loaded, and only the close button works.
        if (stream_id != null && !stream_id.equals("")) {
            DetailMovieModel dataDetail = new XtreamRealm().getDetailMovie(stream_id);
            if (dataDetail == null) {
                // The request is asynchronous, so this returns a second Realm read made right
                // away, not the fetched data. While that read is null the spinner stays visible
                // until the response's setDataToView hides it.
                dataDetail = getDetailMovieDataByAPI(stream_id);
                if (dataDetail == null) {
                    // loading
                    binding.avi.setVisibility(View.VISIBLE);
                }
            }else{
                setDataToView(dataDetail);
            }

        }
    }

    private DetailMovieModel getDetailMovieDataByAPI(String stream_id) {
        DetailMovieModel detailMovieModel = new DetailMovieModel();
        HttpUtils.get(Helper.STREAM_USER_INFO + Helper.STREAM_VOD_INFO + stream_id, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // Both info and movie_data must be present; if either is missing,
                    // getJSONObject throws and the catch hides the spinner. The year comes from
                    // movie_data, while the other text fields come from info.
                    JSONObject jsonObjectInfo = response.getJSONObject("info");
                    JSONObject jsonObjectMovie = response.getJSONObject("movie_data");
                    detailMovieModel.setName(Helper.checkAndAddData(jsonObjectInfo, "name"));
                    detailMovieModel.setCover_big(Helper.checkAndAddData(jsonObjectInfo, "cover_big"));
                    detailMovieModel.setDirector(Helper.checkAndAddData(jsonObjectInfo, "director"));
                    detailMovieModel.setEpisode_run_time(Helper.checkAndAddData(jsonObjectInfo, "episode_run_time"));
                    detailMovieModel.setCast(Helper.checkAndAddData(jsonObjectInfo, "cast"));
                    detailMovieModel.setDescription(Helper.checkAndAddData(jsonObjectInfo, "description"));
                    detailMovieModel.setRating(Helper.checkAndAddDataWithType(jsonObjectInfo, "rating", "0"));
                    detailMovieModel.setYoutube_trailer(Helper.checkAndAddData(jsonObjectInfo, "youtube_trailer"));
                    detailMovieModel.setYear((int) Helper.checkAndAddDataWithType(jsonObjectMovie, "year", "0"));
                    JSONObject jsonObjectMovieData = response.getJSONObject("movie_data");
                    detailMovieModel.setStream_id(Helper.checkAndAddData(jsonObjectMovieData, "stream_id"));
                    detailMovieModel.setContainer_extension(Helper.checkAndAddData(jsonObjectMovieData, "container_extension"));
                    setDataToView(detailMovieModel);
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("ERRORRRRRRRRRRR");
                    binding.avi.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
        // This method does not write the model filled in the callback to Realm, so this read
        // returns only what was stored beforehand.
        return new XtreamRealm().getDetailMovie(stream_id);
    }

    /**
     * Does nothing for null, so callers can pass an unfound lookup straight in. The cover loads
     * center-cropped, with a 10%-size thumbnail first and a cross-fade, and is disk-cached both as
     * source data and as the resized image.
     */
    private void setDataToView(DetailMovieModel data) {
        if (data == null) return;
        binding.logoPlay.setVisibility(View.VISIBLE);
        binding.avi.setVisibility(View.GONE);
        Glide.with(this)
                .load(data.getCover_big())
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .thumbnail(0.1f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imgView);
        binding.textViewMovieDetail.setText(data.getName());
        binding.directorView.setText("Director: " + data.getDirector());
        binding.durationView.setText("Duration: " + data.getEpisode_run_time() + " mins");
        binding.castView.setText(data.getCast());
        binding.descriptionView.setText(data.getDescription());
        // The year is shown as a plain number, so a year of 0 shows as "0".
        String year = "" + data.getYear();
        binding.yearNumberView.setText(year);
        float rating = data.getRating();
        // The rating is shown only when positive: 7.5 shows as "7.5", while 0, the default for a
        // missing rating, hides the view.
        if (rating > 0) {
            binding.ratingNumberView.setVisibility(View.VISIBLE);
            binding.ratingNumberView.setText("" + rating);
        } else {
            binding.ratingNumberView.setVisibility(View.GONE);
        }

        // Builds the stream URL from the second play base path, the stream id and the container
        // extension; for example, id 123 with mp4 gives base/123.mp4. It then hands the URL to the
        // player inside a Channel extra. A failure while starting is logged and the tap is
        // ignored.
        binding.seriesMainPlay.setOnClickListener(view -> {
            try {
                Channel newChannel = new Channel();
                String url = Helper.STREAM_PATH_PLAY[1] + "/" + data.getStream_id();
                url += "." + data.getContainer_extension();
                System.out.println("URL MOVIE: " + url);
                newChannel.setChannelID(data.getStream_id());
                newChannel.setChannelUrl(url);
                newChannel.setChannelName(data.getName());
                newChannel.setChannelImg(data.getCover_big());
                Intent intent = new Intent(DetailMovieActivity.this, PlayerActivity.class);
                intent.putExtra("channel_xtream_m3u", newChannel);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Performs the same action as the play area above; the two handlers must be kept in step.
        binding.btnPlay.setOnClickListener(view -> {
            try {
                Channel newChannel = new Channel();
                String url = Helper.STREAM_PATH_PLAY[1] + "/" + data.getStream_id();
                url += "." + data.getContainer_extension();
                System.out.println("URL MOVIE: " + url);
                newChannel.setChannelID(data.getStream_id());
                newChannel.setChannelUrl(url);
                newChannel.setChannelName(data.getName());
                newChannel.setChannelImg(data.getCover_big());
                Intent intent = new Intent(DetailMovieActivity.this, PlayerActivity.class);
                intent.putExtra("channel_xtream_m3u", newChannel);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        binding.btnTrainer.setOnClickListener(view -> watchYoutubeVideo(data.getYoutube_trailer()));
    }


    /**
     * Tries the YouTube app URI first, and falls back to the web watch page only when no activity
     * handles that URI.
     */
    public void watchYoutubeVideo(String id) {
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
        // MovieFragment sets this flag when it opens this screen; clearing it here records that
        // the detail view has been left.
        ConstantConfig.IS_USER_CLICKED_VIEW_ACTIVITY = false;
    }
}
