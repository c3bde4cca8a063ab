/*
 * Lists a series' seasons vertically, each row holding a horizontal child list of that season's
 * episodes. Seasons and episode groups arrive as separate lists and are joined on each bind by
 * matching a group's season number to the season's number. All child lists share one
 * RecycledViewPool, so episode rows scrolled out of one season can be reused by another.
 */
package com.bravovik.xtreamiptv.adapters.series;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravovik.xtreamiptv.R;
import com.bravovik.xtreamiptv.models.series.Episode;
import com.bravovik.xtreamiptv.models.series.EpisodeInfo;
import com.bravovik.xtreamiptv.models.series.SessionSeries;

import java.util.ArrayList;
import java.util.List;

public class SeriesParentRecyclerViewAdapter extends RecyclerView.Adapter<SeriesParentRecyclerViewAdapter.MyViewHolder> {
    private final List<SessionSeries> parentSessionArrayList;
    private final List<Episode> episodeArrayList;
    /**
     * Sharing works because every child adapter inflates the same layout under a single view type.
     */
    RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    public Context cxt;

    public SeriesParentRecyclerViewAdapter(List<SessionSeries> parentSessionArrayList,
                                           List<Episode> episodeArrayList,
                                           Context cxt) {
        this.parentSessionArrayList = parentSessionArrayList;
        this.episodeArrayList = episodeArrayList;
        this.cxt = cxt;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_items_parent, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // One row per season; seasons with no matching episodes still get a row with an empty
        // child list.
        return parentSessionArrayList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        SessionSeries sessionSeries = parentSessionArrayList.get(position);

        //set layout Manager
        LinearLayoutManager childlayoutManager = new LinearLayoutManager(cxt, LinearLayoutManager.HORIZONTAL, false);
        holder.childRecyclerView.setLayoutManager(childlayoutManager);
        // Declares that the child list's own size does not change with its contents, which lets
        // RecyclerView skip relayout on adapter updates.
        holder.childRecyclerView.setHasFixedSize(true);

        holder.category.setText(sessionSeries.getName());

        ArrayList<EpisodeInfo> childModelArrayList = new ArrayList<>();

        // Every Episode group whose id equals the season number contributes its episodes, so
        // duplicate groups are concatenated in list order; getSeasonNumber() must be non-null.
        for (int i = 0; i < episodeArrayList.size(); i++) {
            if (episodeArrayList.get(i).getSeasonNumber().equals(sessionSeries.getSeason_number())) {
                List<EpisodeInfo> list = episodeArrayList.get(i).getInfo();
                for (int j = 0; j < list.size(); j++) {
                    childModelArrayList.add(episodeArrayList.get(i).getInfo().get(j));
                }
            }

        }

        // Each bind builds a new child adapter over a new list, so nothing is shared between
        // seasons except the view pool.
        SeriesChildRecyclerViewAdapter childAdapter = new SeriesChildRecyclerViewAdapter(childModelArrayList, holder.childRecyclerView.getContext());
        holder.childRecyclerView.setAdapter(childAdapter);
        // The same pool instance is attached to every season row.
        holder.childRecyclerView.setRecycledViewPool(viewPool);

    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView category;
        public RecyclerView childRecyclerView;

        public MyViewHolder(View itemView) {
            super(itemView);
            category = itemView.findViewById(R.id.Movie_category);
            childRecyclerView = itemView.findViewById(R.id.Child_RV);
        }

    }


}
