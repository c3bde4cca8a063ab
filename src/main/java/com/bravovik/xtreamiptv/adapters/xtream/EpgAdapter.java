/*
 * Shows programme-guide entries in a RecyclerView, one epg_item row per EpgModel. EpgHolder caches
 * the row's three text views, and binding fills them and colours the time and title by whether the
 * entry is airing at bind time.
 */
package com.bravovik.xtreamiptv.adapters.xtream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravovik.xtreamiptv.R;
import com.bravovik.xtreamiptv.models.xtream.EpgModel;
import com.bravovik.xtreamiptv.utils.CommonUtils;

import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class EpgAdapter extends RecyclerView.Adapter<EpgAdapter.EpgHolder> {

    Context cxt;
    private final List<EpgModel> epgModels;

    public EpgAdapter(Context cxt, List<EpgModel> epgModels) {
        this.cxt = cxt;
        this.epgModels = epgModels;
    }

    @NonNull
    @Override
    public EpgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.epg_item, parent, false);
        return new EpgHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull EpgHolder holder, int position) {
        populateItemRows(holder, position);
    }

    private void populateItemRows(EpgHolder holder, int position) {
        try {
            final EpgModel epgModel = epgModels.get(position);
            // Null entries and entries with an empty id are skipped, so a recycled holder keeps
            // its previous text; a null id throws here and is logged by the catch below.
            if (epgModel != null && !epgModel.getId().isEmpty()) {

                holder.timeline.setText(epgModel.getStart_date_view());
                holder.title.setText(epgModel.getTitle());
                holder.content.setText(epgModel.getDescription());


                // The current time is taken at bind, so a row does not change colour until it is
                // bound again.
                boolean status = CommonUtils.isLive(epgModel.getStart_timestamp(), epgModel.getStop_timestamp(), new Date());
                // Both branches set both colours so a recycled holder never keeps the blue of an
                // earlier live entry.
                if (status) {
                    holder.timeline.setTextColor(cxt.getResources().getColor(R.color.blue));
                    holder.title.setTextColor(cxt.getResources().getColor(R.color.blue));
                } else {
                    holder.timeline.setTextColor(cxt.getResources().getColor(R.color.bottom_sheet_747679));
                    holder.title.setTextColor(cxt.getResources().getColor(R.color.bottom_sheet_000000));
                }

            }

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so RecyclerView never indexes it.
        if (epgModels != null && epgModels.size() > 0) {
            return epgModels.size();
        } else {
            return 0;
        }
    }

    public static class EpgHolder extends RecyclerView.ViewHolder {
        public TextView timeline, title, content;

        public EpgHolder(View v) {
            super(v);
            timeline = v.findViewById(R.id.time_line);
            title = v.findViewById(R.id.title_tv);
            content = v.findViewById(R.id.wrap_content);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries report type 1 and others 0; onCreateViewHolder inflates the same layout for
        // either.
        return (epgModels.get(position) == null) ? 1 : 0;
    }
}
