/*
 * Shows the program guide for one channel in a bottom sheet. The channel travels in the arguments
 * bundle, so the system can recreate the sheet with it, and onCreate always reads it back from
 * there. The view shows EPG entries stored in Realm for the channel's id, or asks CommonEPG to
 * fetch them when none are stored. When shown, the sheet opens collapsed at 70% of the screen
 * height.
 */
package com.bravovik.xtreamiptv.views.fragments.modal;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bravovik.xtreamiptv.R;
import com.bravovik.xtreamiptv.databinding.BottomSheetEpgBinding;
import com.bravovik.xtreamiptv.models.Channel;
import com.bravovik.xtreamiptv.models.xtream.EpgModel;
import com.bravovik.xtreamiptv.realm.XtreamRealm;

import java.util.List;

public class BottomSheetEPGFragment extends BottomSheetDialogFragment {

    BottomSheetEpgBinding binding;
    /**
     * Always taken from the arguments in onCreate, whichever constructor was used.
     */
    private Channel channel;

    /** For the system, when it creates the sheet again; the channel comes from the arguments. */
    public BottomSheetEPGFragment() {
    }

    public BottomSheetEPGFragment(Channel channel) {
        // The Parcelable is put into the arguments as well as the field, because only the
        // arguments survive recreation of the fragment.
        this.channel = channel;
        Bundle arguments = new Bundle();
        arguments.putParcelable("channel", channel);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if no arguments were set, such as when the
        // empty constructor is called directly.
        channel = requireArguments().getParcelable("channel");
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Runs once the dialog is shown, when the sheet container exists; it clears the
        // container's own background so the layout's background is what shows.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

            if (bottomSheet != null) {
                bottomSheet.setBackground(null);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                int screenHeight = displayMetrics.heightPixels;
                // Example: a screen 2000 px tall gives a peek height of 1400 px.
                int peekHeight = (int) (screenHeight * 0.7);
                behavior.setPeekHeight(peekHeight);
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = BottomSheetEpgBinding.inflate(inflater, container, false);
        binding.title.setText(channel.getChannelName());
        List<EpgModel> epgByStreamIdList = new XtreamRealm().getEPGByStreamId(channel.getChannelID());
        // A null or empty result falls back to a fetch by channel id that fills the same binding.
        if (epgByStreamIdList != null && epgByStreamIdList.size() > 0) {
            CommonEPG.bindingDataToView(epgByStreamIdList, binding, getContext());
        } else {
            CommonEPG.getEpgDataById(channel.getChannelID(), binding, getContext(), true);
        }
        return binding.getRoot();
    }
}
