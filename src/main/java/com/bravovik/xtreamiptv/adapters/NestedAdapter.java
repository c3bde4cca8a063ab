/*
 * Builds a vertical list of category rows, each with a title, a show-all button and a horizontal
 * child list of live channels fed by LiveLowerLevelAdapter. It takes two sources: a filtered list
 * of CategoryChannelModel and a full list of CommonCategoryChannelModel. When the filtered list
 * has any entries, it alone decides the rows and their channels; otherwise the full list does. The
 * show-all button sets two ConstantConfig flags and opens ListLiveByCategoryIdActivity with the
 * category id and name. All child lists share one recycled view pool.
 */
package com.bravovik.xtreamiptv.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.bravovik.xtreamiptv.R;
import com.bravovik.xtreamiptv.adapters.xtream.LiveLowerLevelAdapter;
import com.bravovik.xtreamiptv.models.CategoryChannelModel;
import com.bravovik.xtreamiptv.models.CommonCategoryChannelModel;
import com.bravovik.xtreamiptv.utils.ConstantConfig;
import com.bravovik.xtreamiptv.views.fragments.live_.ListLiveByCategoryIdActivity;

import java.util.ArrayList;
import java.util.List;

public class NestedAdapter extends RecyclerView.Adapter<NestedAdapter.MyViewHolder> {


    public Context cxt;

    /**
     * Full list of categories with their channels; it supplies the rows only while the filter list
     * is empty.
     */
    private final List<CommonCategoryChannelModel> nestedModelData;

    /**
     * Filter list; when it has entries, they supply the rows and the channels.
     */
    private final List<CategoryChannelModel> categoryLiveModels;
    /**
     * One pool shared by every child list, so item views scrolled out of one row can be reused in
     * another.
     */
    private final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

    public NestedAdapter(List<CommonCategoryChannelModel> nestedModelData, List<CategoryChannelModel> filter, Context cxt) {
        this.nestedModelData = nestedModelData;

        // a missing filter list is treated as empty
        if (filter == null) {
            // Replacing null with an empty list lets getItemCount and onBindViewHolder call size()
            // without a null check.
            this.categoryLiveModels = new ArrayList<>();
        } else {
            this.categoryLiveModels = filter;
        }
        this.cxt = cxt;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.common_items_parent, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Makes the same choice as onBindViewHolder: e.g. 3 filtered and 10 full categories give 3
        // rows, while 0 filtered give 10.
        if (categoryLiveModels.size() != 0) {
            return categoryLiveModels.size();
        }
        return nestedModelData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        // Any exception during binding is dropped silently, leaving the row with whatever was set
        // before it.
        try {

            if (categoryLiveModels.size() != 0) {
                CategoryChannelModel model = categoryLiveModels.get(i);
                // A new horizontal manager is made on every bind, because a LayoutManager can
                // belong to only one RecyclerView at a time.
                LinearLayoutManager layoutManager
                        = new LinearLayoutManager(
                        cxt,
                        LinearLayoutManager.HORIZONTAL,
                        false);

                // A fixed size lets the child skip resizing itself when its items change; with
                // nested scrolling off, the child's scrolls are not passed on to the outer list.
                holder.childRecyclerView.setHasFixedSize(true);
                holder.childRecyclerView.setNestedScrollingEnabled(false);
                holder.childRecyclerView.setLayoutManager(layoutManager);

                holder.category.setText(model.getCategory_name());
                holder.showAllCatrgory.setOnClickListener(v -> {

                    // Both flags are set before the category screen starts.
                    ConstantConfig.IS_USER_PLAYING_XTREAM_ADS = true;
                    ConstantConfig.IS_USER_CLICKED_VIEW_ACTIVITY = true;


                    Intent intent = new Intent(cxt, ListLiveByCategoryIdActivity.class);
                    intent.putExtra("category_id", model.getCategory_id());
                    intent.putExtra("category_name", model.getCategory_name());
                    cxt.startActivity(intent);
                });

                // Whichever branch runs, the filter list is scanned and every entry with this
                // row's category id sets the child adapter, so with duplicate ids the last match
                // supplies the channels.
                if (nestedModelData.size() > 0) {
                    for (int x = 0; x < categoryLiveModels.size(); x++) {
                        if (categoryLiveModels.get(x).getCategory_id().equals(model.getCategory_id())) {
                            holder.childRecyclerView.setAdapter(new LiveLowerLevelAdapter(categoryLiveModels.get(x).getLiveModels(), holder.childRecyclerView.getContext()));
                        }
                    }
                } else {
                    for (int x = 0; x < categoryLiveModels.size(); x++) {
                        if (categoryLiveModels.get(x).getCategory_id().equals(model.getCategory_id())) {
                            holder.childRecyclerView.setAdapter(new LiveLowerLevelAdapter(categoryLiveModels.get(x).getLiveModels(), holder.childRecyclerView.getContext()));
                        }
                    }
                }
            } else {
                CommonCategoryChannelModel model = nestedModelData.get(i);
                LinearLayoutManager layoutManager
                        = new LinearLayoutManager(
                        cxt,
                        LinearLayoutManager.HORIZONTAL,
                        false);

                holder.childRecyclerView.setHasFixedSize(true);
                holder.childRecyclerView.setNestedScrollingEnabled(false);
                holder.childRecyclerView.setLayoutManager(layoutManager);

                holder.category.setText(model.getCategory_name());
                holder.showAllCatrgory.setOnClickListener(v -> {

                    ConstantConfig.IS_USER_PLAYING_XTREAM_ADS = true;
                    ConstantConfig.IS_USER_CLICKED_VIEW_ACTIVITY = true;


                    Intent intent = new Intent(cxt, ListLiveByCategoryIdActivity.class);
                    intent.putExtra("category_id", model.getCategory_id());
                    intent.putExtra("category_name", model.getCategory_name());
                    cxt.startActivity(intent);
                });


                // Each full-list entry with this row's category id sets the child adapter; with
                // duplicate ids the last match wins.
                for (int x = 0; x < nestedModelData.size(); x++) {
                    if (nestedModelData.get(x).getCategory_id().equals(model.getCategory_id())) {

                        holder.childRecyclerView.setAdapter(new LiveLowerLevelAdapter(nestedModelData.get(x).getLiveModels(), holder.childRecyclerView.getContext()));
                    }
                }
            }


            // The shared pool is attached after the child's adapter on each bind.
            holder.childRecyclerView.setRecycledViewPool(viewPool);
        } catch (Exception ignored) {

        }

    }

    /**
     * Holds the title, the show-all button and the horizontal child list of one category row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView category;
        public ShapeableImageView showAllCatrgory;

        public RecyclerView childRecyclerView;

        public MyViewHolder(final View view) {
            super(view);
            category = view.findViewById(R.id.Movie_category);
            showAllCatrgory = view.findViewById(R.id.showAllCatrgory);
            childRecyclerView = view.findViewById(R.id.Child_RV);
        }
    }
}
