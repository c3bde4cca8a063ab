package com.bravovik.xtreamiptv.views.fragments.modal;

import android.content.Context;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.bravovik.xtreamiptv.adapters.xtream.EpgAdapter;
import com.bravovik.xtreamiptv.databinding.BottomSheetEpgBinding;
import com.bravovik.xtreamiptv.models.xtream.EpgModel;
import com.bravovik.xtreamiptv.realm.XtreamRealm;
import com.bravovik.xtreamiptv.utils.Helper;
import com.bravovik.xtreamiptv.utils.HttpUtils;

import cz.msebera.android.httpclient.Header;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches a live channel's short EPG from the Xtream server, stores it and shows it in the EPG
 * sheet.
 */
public class CommonEPG {

    /**
     * With bindToView false (the player's prefetch) binding may be null and the entries are only
     * stored. The handler is created on the calling (main) thread, so its callbacks run there.
     * M3U accounts have no player_api, so nothing is fetched for them.
     */
    public static void getEpgDataById(String streamId, BottomSheetEpgBinding binding, Context ctx, boolean bindToView) {
        if (Helper.TYPE_ACCOUNT_M3U.equals(Helper.TYPE_ACCOUNT)) {
            return;
        }
        // The three parts are joined with no separator, and streamId is appended without URL
        // encoding.
        HttpUtils.get(Helper.STREAM_USER_INFO + Helper.STREAM_SHORT_EPG + streamId, null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                List<EpgModel> epgModels = new ArrayList<>();
                try {
                    // A bad entry throws and ends the loop. Then nothing is saved, but the entries
                    // parsed before it are still shown when bindToView is set.
                    JSONArray listings = new JSONObject(new String(response, StandardCharsets.UTF_8)).getJSONArray("epg_listings");
                    // start_date_view shows the start time, for example "20:30".
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                    for (int i = 0; i < listings.length(); i++) {
                        JSONObject item = listings.getJSONObject(i);
                        EpgModel epgModel = new EpgModel();
                        epgModel.setId(Helper.checkAndAddData(item, "id"));
                        epgModel.setStream_id(streamId);
                        // Title and description come base64 encoded.
                        epgModel.setTitle(decodeBase64(Helper.checkAndAddData(item, "title")));
                        epgModel.setDescription(decodeBase64(Helper.checkAndAddData(item, "description")));
                        // The timestamps are Unix seconds.
                        Date start = new Date(Long.parseLong(Helper.checkAndAddData(item, "start_timestamp")) * 1000);
                        // A non-numeric timestamp throws NumberFormatException and ends the whole
                        // loop. For example, 1700000000 seconds becomes 1700000000000 ms.
                        Date stop = new Date(Long.parseLong(Helper.checkAndAddData(item, "stop_timestamp")) * 1000);
                        epgModel.setStart_timestamp(start);
                        epgModel.setStop_timestamp(stop);
                        // SimpleDateFormat uses the device's default time zone, so the same entry
                        // can show a different HH:mm on another device.
                        epgModel.setStart_date_view(simpleDateFormat.format(start));
                        // Read when the response arrives, so a profile switch during the request
                        // stores the entry under the new profile.
                        epgModel.setProfile_id(Helper.PROFILE_UID);
                        epgModels.add(epgModel);
                    }
                    new XtreamRealm().saveEPG(epgModels);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bindToView) {
                    bindingDataToView(epgModels, binding, ctx);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
                // An empty list still takes the loading views away.
                if (bindToView) {
                    bindingDataToView(new ArrayList<>(), binding, ctx);
                }
            }
        });
    }

    /**
     * Lists the entries in the sheet's recycler and hides its loading views.
     */
    public static void bindingDataToView(List<EpgModel> epgModels, BottomSheetEpgBinding binding, Context ctx) {
        // binding must be non-null here; both callers call this only when bindToView is true.
        binding.loadingLayout.setVisibility(View.GONE);
        binding.avi.setVisibility(View.GONE);
        binding.epgRecyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        binding.epgRecyclerView.setAdapter(new EpgAdapter(ctx, epgModels));
        binding.epgRecyclerView.setVisibility(View.VISIBLE);
    }

    private static String decodeBase64(String text) {
        // Base64.DEFAULT accepts line breaks. Invalid input throws IllegalArgumentException, which
        // the try in onSuccess catches.
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
