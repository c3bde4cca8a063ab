/*
 * Shows a bottom sheet whose button opens a Google web search for keySearch in an external app and
 * then closes the sheet. The layout depends on type: the M3U account type gets one binding, and
 * any other value gets the Xtream binding. Both values are kept in the arguments bundle and
 * restored in onCreate, so a recreated sheet behaves the same. The sheet opens collapsed at 70% of
 * the screen height.
 */
package com.bravovik.xtreamiptv.views.fragments.modal;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import com.bravovik.xtreamiptv.databinding.BottomSheetSearchIptvBinding;
import com.bravovik.xtreamiptv.databinding.BottomSheetSearchXtreamIptvBinding;
import com.bravovik.xtreamiptv.utils.Helper;

public class BottomSheetTutorialFragment extends BottomSheetDialogFragment {

    /**
     * Only one of the two bindings is inflated per view creation, chosen by type; the other stays
     * null.
     */
    BottomSheetSearchIptvBinding bindingM3U;
    BottomSheetSearchXtreamIptvBinding bindingXtream;
    private String keySearch;
    private String type;

    /** For the system, when it creates the sheet again; both values come from the arguments. */
    public BottomSheetTutorialFragment() {
    }

    public BottomSheetTutorialFragment(String keySearch, String type) {
        this.keySearch = keySearch;
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putString("keySearch", keySearch);
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read back from the arguments so the values survive recreation; a key that is missing
        // reads as null.
        keySearch = requireArguments().getString("keySearch");
        type = requireArguments().getString("type");
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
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
        // type must be non-null here, because calling equals on null throws NullPointerException.
        if (type.equals(Helper.TYPE_ACCOUNT_M3U)) {
            // Inflate the layout for this fragment
            bindingM3U = BottomSheetSearchIptvBinding.inflate(inflater, container, false);
            bindingM3U.findIptvOnGoogle.setOnClickListener(v -> {
                // keySearch is concatenated as is, so a null value becomes the literal text null
                // in the query.
                String newUrl = "https://www.google.com/search?q=" + keySearch;
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl));
                startActivity(browserIntent);
                // Closes the sheet after handing the URL to an ACTION_VIEW activity.
                dismiss();
            });
            return bindingM3U.getRoot();
        } else {
            // Inflate the layout for this fragment
            bindingXtream = BottomSheetSearchXtreamIptvBinding.inflate(inflater, container, false);
            // Same search action as the M3U branch, wired to the Xtream layout's button.
            bindingXtream.findIptvOnGoogle.setOnClickListener(v -> {
                String newUrl = "https://www.google.com/search?q=" + keySearch;
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl));
                startActivity(browserIntent);
                dismiss();
            });
            return bindingXtream.getRoot();
        }
    }
}
