/*
 * Shows a dialog that asks the user to rate the app with a rating bar. Close and cancel only
 * dismiss it. Rate saves the chosen value through XtreamRealm, and for four stars or more it also
 * opens the app's Play Store listing. If no app handles the market link, it opens the store web
 * page instead.
 */
package com.bravovik.xtreamiptv.views.fragments.modal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.bravovik.xtreamiptv.R;
import com.bravovik.xtreamiptv.databinding.BottomSheetRatingBinding;
import com.bravovik.xtreamiptv.realm.XtreamRealm;

public class DialogRatingFragment extends DialogFragment {

    BottomSheetRatingBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.bottom_sheet_rating, container, false);
        // Binds to the view that was just inflated rather than inflating a second time; the
        // returned root is that same view.
        this.binding = BottomSheetRatingBinding.bind(rootView);

        this.binding.btnCloseRating.setOnClickListener(v -> {
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        this.binding.btnCancel.setOnClickListener(v -> {
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        this.binding.btnRateApp.setOnClickListener(v -> {
            try {
                // Example: 4.0 or 4.5 saves the rating and opens the store, while 3.5 only saves
                // it and dismisses. The rating is saved in both branches.
                if (this.binding.rateApp.getRating() >= 4f) {
                    new XtreamRealm().saveRatingApp(this.binding.rateApp.getRating());
                    dismiss();
                    Uri uri = Uri.parse("market://details?id=" + requireContext().getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // The store opens as a separate task and document and is kept out of the back
                    // history.
                    goToMarket.addFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY |
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        // Used when no installed app handles the market scheme, so the listing
                        // opens over http instead.
                        startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" +
                                        requireContext().getPackageName())));
                    }
                } else {
                    new XtreamRealm().saveRatingApp(this.binding.rateApp.getRating());
                    dismiss();
                }
            } catch (Exception e) {
                // Any other failure is printed and swallowed, and the dialog may stay open.
                e.printStackTrace();
            }
        });
        return rootView;
    }
}
