package com.bravovik.xtreamiptv.views.activitys.common;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bravovik.xtreamiptv.R;
import com.bravovik.xtreamiptv.adapters.FavoriteAdapter;
import com.bravovik.xtreamiptv.models.FavoriteModel;
import com.bravovik.xtreamiptv.realm.XtreamRealm;
import com.bravovik.xtreamiptv.utils.ConstantConfig;
import com.bravovik.xtreamiptv.utils.Helper;

import java.util.List;

/**
 * Full-screen list of the active profile's favourites: a row plays the item, unticking its box
 * removes it.
 */
public class FavoriteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // requestWindowFeature must run before setContentView. The catch lets the screen open
            // without full screen if the window rejects it.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
        }
        setContentView(R.layout.favorite_activity);
        initialize();
    }

    private void initialize() {
        try {
            CheckBox btnClose = findViewById(R.id.btn_close_activity_favorite);
            // The close control is a CheckBox; any tap on it finishes the activity.
            btnClose.setOnClickListener(v -> finish());

            // Realm results stay live, so a favourite removed from a row also leaves this list.
            List<FavoriteModel> favoriteModels = new XtreamRealm().getFavoriteByProfile();
            RecyclerView recyclerView = findViewById(R.id.favoriteRecycler);
            Helper.bindingRecycler(recyclerView, new FavoriteAdapter(this, favoriteModels), 1, this, "favorite");
        } catch (Exception e) {
            // On any failure the screen stays open with whatever was bound so far; the error is
            // only printed.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag set by Helper.showFavorite, so another view activity can be opened.
        ConstantConfig.IS_USER_CLICKED_VIEW_ACTIVITY = false;
    }
}
