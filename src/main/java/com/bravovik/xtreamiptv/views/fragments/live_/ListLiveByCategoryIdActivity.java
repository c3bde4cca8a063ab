/*
 * Shows, full-screen and without a title bar, the live streams stored in Realm for the category id
 * passed in the launching Intent, with the category name as the heading. Opening it clears a
 * shared ads-playing flag and destroying it clears a shared view-activity flag.
 */
package com.bravovik.xtreamiptv.views.fragments.live_;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.bravovik.xtreamiptv.adapters.ChannelByCategoryAdapter;
import com.bravovik.xtreamiptv.databinding.LiveByCategoryActivityBinding;
import com.bravovik.xtreamiptv.models.xtream.LiveModel;
import com.bravovik.xtreamiptv.realm.XtreamRealm;
import com.bravovik.xtreamiptv.utils.ConstantConfig;
import com.bravovik.xtreamiptv.utils.Helper;

import java.util.Objects;

import java.util.ArrayList;

public class ListLiveByCategoryIdActivity extends AppCompatActivity {
    private LiveByCategoryActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Both window calls come before setContentView, as requestWindowFeature requires; a
            // failure here is ignored and the screen opens with its default window decor.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
        }
        binding = LiveByCategoryActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Reset the Xtream ads playing flag
        ConstantConfig.IS_USER_PLAYING_XTREAM_ADS = false;
        initialize();
    }

    private void initialize() {
        try {
            binding.btnCloseActivityFavorite.setOnClickListener(v -> finish());

            Intent intent = getIntent();
            String categoryId = intent.getStringExtra("category_id");

            binding.textView.setText(intent.getStringExtra("category_name"));

            ArrayList<LiveModel> mLiveModel;

            // A missing category_id extra throws here, the catch below logs it, and the list is
            // never bound.
            mLiveModel = new XtreamRealm().getLiveByCategory(Objects.requireNonNull(categoryId), "");

            Helper.bindingRecycler(binding.recyclerView, new ChannelByCategoryAdapter(this, mLiveModel), 2, this, "live");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ConstantConfig.IS_USER_CLICKED_VIEW_ACTIVITY = false;
    }

}
