package com.bravovik.xtreamiptv.views.activitys.common;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.bravovik.xtreamiptv.adapters.ProfileAdapter;
import com.bravovik.xtreamiptv.databinding.ProfileActivityBinding;
import com.bravovik.xtreamiptv.models.ProfileModel;
import com.bravovik.xtreamiptv.realm.XtreamRealm;
import com.bravovik.xtreamiptv.utils.ConstantConfig;
import com.bravovik.xtreamiptv.utils.Helper;

import java.util.List;

/**
 * Full-screen list of the saved profiles: a row makes that profile active and closes the screen,
 * unticking its box deletes it.
 */
public class ProfileActivity extends AppCompatActivity {
    private ProfileActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // requestWindowFeature must run before the content is set. The catch lets the screen
            // open without full screen if it fails.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
        }
        // Inflated only after the window flags, because setting content fixes the window features.
        binding = ProfileActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize();
    }

    private void initialize() {
        try {
            binding.btnCloseActivityFavorite.setOnClickListener(v -> finish());

            List<ProfileModel> profileModels = new XtreamRealm().getProfileList();
            // The adapter finishes this activity from a row tap, so it gets the activity as context.
            Helper.bindingRecycler(binding.favoriteRecycler, new ProfileAdapter(this, profileModels), 1, this, "profile");
        } catch (Exception e) {
            // On any failure the screen stays open with whatever was bound so far; the error is
            // only printed.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag set by ProfileFragment before opening this screen.
        ConstantConfig.IS_USER_CLICKED_VIEW_ACTIVITY = false;
    }
}
