/*
 * Builds a filter bottom sheet whose tabs and chip groups depend on the type string. "live" gets a
 * single Genre tab, and its genre chips come from the shared static genreLiveList, which this
 * class never fills. Those chips are moved into the group by a task posted to the main thread.
 * "movies" and "series" get Rating, Genre and Year tabs with fixed rating and year chips, and a
 * tab listener shows one chip group at a time. The sheet opens collapsed at 40% of the screen
 * height.
 */
package com.bravovik.xtreamiptv.views.fragments.modal;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.bravovik.xtreamiptv.R;
import com.bravovik.xtreamiptv.databinding.BottomSheetFilterBinding;
import com.bravovik.xtreamiptv.utils.Helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class BottomSheetFilterFragment extends BottomSheetDialogFragment {

    /**
     * Expected to be "live", "movies" or "series"; any other value matches no case, so no tabs or
     * chips are added.
     */
    String type;
    /**
     * Static, so the same Chip views are shared by every sheet instance; each new sheet takes them
     * over from the previous one.
     */
    public static List<Chip> genreLiveList = new ArrayList<>();
    public static List<Map<String, String>> ratingLiveList = new ArrayList<>();
    public static List<Map<String, String>> yearLiveList = new ArrayList<>();

    BottomSheetFilterBinding binding;

    /** For the system, when it creates the sheet again; the type comes from the arguments. */
    public BottomSheetFilterFragment() {
    }

    public BottomSheetFilterFragment(String type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored from the arguments so a recreated sheet keeps its type.
        type = requireArguments().getString("type");
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

            if (bottomSheet != null) {
                // The container's background is cleared so the layout's own background shows
                // through.
                bottomSheet.setBackground(null);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                int screenHeight = displayMetrics.heightPixels;
                // Example: a screen 2000 px tall gives a peek height of 800 px.
                int peekHeight = (int) (screenHeight * 0.4);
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
        binding = BottomSheetFilterBinding.inflate(inflater, container, false);
        binding.title.setText("Filter by");

        // Looked up from the root by id, which yields the same view as binding.chipGroupGenre.
        ChipGroup chipGroupGenre = binding.getRoot().findViewById(R.id.chipGroupGenre);

        switch (type) {
            case "live":
                binding.tabFilterLayout.addTab(binding.tabFilterLayout.newTab().setText("Genre"));
                break;
            case "movies":
            case "series":
                binding.tabFilterLayout.addTab(binding.tabFilterLayout.newTab().setText("Rating"));
                binding.tabFilterLayout.addTab(binding.tabFilterLayout.newTab().setText("Genre"));
                binding.tabFilterLayout.addTab(binding.tabFilterLayout.newTab().setText("Year"));
                break;
        }

        // The first tab is selected before the listener below is attached, so the listener does
        // not run for it; the second switch sets the starting visibility instead.
        binding.tabFilterLayout.selectTab(binding.tabFilterLayout.getTabAt(0));
        switch (type) {
            case "live":
                binding.chipGroupGenre.setVisibility(View.VISIBLE);
                break;
            case "movies":
            case "series":
                binding.chipGroupGenre.setVisibility(View.GONE);
                binding.chipGroupRating.setVisibility(View.VISIBLE);
                binding.chipGroupYear.setVisibility(View.GONE);

                // Ten ratings from 1 to 10, each with the same string as label and id, given to
                // Helper.createChip.
                List<Map<String, String>> ratingList = new ArrayList<>();

                Map<String, String> ratingItem1 = new HashMap<>();
                ratingItem1.put("rating", "1");
                ratingItem1.put("rating_id", "1");
                ratingList.add(ratingItem1);

                Map<String, String> ratingItem2 = new HashMap<>();
                ratingItem2.put("rating", "2");
                ratingItem2.put("rating_id", "2");
                ratingList.add(ratingItem2);

                Map<String, String> ratingItem3 = new HashMap<>();
                ratingItem3.put("rating", "3");
                ratingItem3.put("rating_id", "3");
                ratingList.add(ratingItem3);

                Map<String, String> ratingItem4 = new HashMap<>();
                ratingItem4.put("rating", "4");
                ratingItem4.put("rating_id", "4");
                ratingList.add(ratingItem4);

                Map<String, String> ratingItem5 = new HashMap<>();
                ratingItem5.put("rating", "5");
                ratingItem5.put("rating_id", "5");
                ratingList.add(ratingItem5);

                Map<String, String> ratingItem6 = new HashMap<>();
                ratingItem6.put("rating", "6");
                ratingItem6.put("rating_id", "6");
                ratingList.add(ratingItem6);

                Map<String, String> ratingItem7 = new HashMap<>();
                ratingItem7.put("rating", "7");
                ratingItem7.put("rating_id", "7");
                ratingList.add(ratingItem7);

                Map<String, String> ratingItem8 = new HashMap<>();
                ratingItem8.put("rating", "8");
                ratingItem8.put("rating_id", "8");
                ratingList.add(ratingItem8);

                Map<String, String> ratingItem9 = new HashMap<>();
                ratingItem9.put("rating", "9");
                ratingItem9.put("rating_id", "9");
                ratingList.add(ratingItem9);

                Map<String, String> ratingItem10 = new HashMap<>();
                ratingItem10.put("rating", "10");
                ratingItem10.put("rating_id", "10");
                ratingList.add(ratingItem10);

                // Rating chips are added only when the group has no children yet.
                if (!hasChildren(binding.chipGroupRating)) {
                    for (Map<String, String> item : ratingList) {
                        Chip chip = Helper.createChip(item.get("rating"), item.get("rating_id"), getContext(), ViewGroup.LayoutParams.MATCH_PARENT);
                        binding.chipGroupRating.addView(chip);
                    }
                }

                // Four years listed newest first, each with the same string as label and id;
                // unlike the ratings, these are added without a children check.
                List<Map<String, String>> yearList = new ArrayList<>();

                Map<String, String> yearItem = new HashMap<>();
                yearItem.put("year", "2021");
                yearItem.put("year_id", "2021");
                yearList.add(yearItem);

                Map<String, String> yearItem1 = new HashMap<>();
                yearItem1.put("year", "2020");
                yearItem1.put("year_id", "2020");
                yearList.add(yearItem1);

                Map<String, String> yearItem2 = new HashMap<>();
                yearItem2.put("year", "2019");
                yearItem2.put("year_id", "2019");
                yearList.add(yearItem2);

                Map<String, String> yearItem3 = new HashMap<>();
                yearItem3.put("year", "2018");
                yearItem3.put("year_id", "2018");
                yearList.add(yearItem3);
                for (Map<String, String> item : yearList) {
                    Chip chip = Helper.createChip(item.get("year"), item.get("year_id"), getContext(), ViewGroup.LayoutParams.MATCH_PARENT);
                    binding.chipGroupYear.addView(chip);

                }
                break;
        }

        // Log every chip in the genre group
        for (int i = 0; i < chipGroupGenre.getChildCount(); i++) {
            Chip chip = (Chip) chipGroupGenre.getChildAt(i);
            Timber.e("chip: %s", chip.getText());
        }

        // Posted to the main looper so it runs after onCreateView has returned. It adds chips only
        // when the shared list has some and the group is still empty. Example: three shared chips
        // and an empty group means all three are detached from any old parent and added.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (genreLiveList.size() > 0 && chipGroupGenre.getChildCount() == 0) {
                for (Chip chip : genreLiveList) {
                    // A view can have only one parent, so a shared Chip still attached to an
                    // earlier sheet's group is taken from it first.
                    if (chip.getParent() != null) {
                        ((ViewGroup) chip.getParent()).removeView(chip);
                    }
                    chipGroupGenre.addView(chip);
                }
            }
        });
        // Positions map 0 to Rating, 1 to Genre and 2 to Year, the tab order used for "movies" and
        // "series".
        binding.tabFilterLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    binding.chipGroupGenre.setVisibility(View.GONE);
                    binding.chipGroupRating.setVisibility(View.VISIBLE);
                    binding.chipGroupYear.setVisibility(View.GONE);
                } else if (tab.getPosition() == 1) {
                    binding.chipGroupGenre.setVisibility(View.VISIBLE);
                    binding.chipGroupRating.setVisibility(View.GONE);
                    binding.chipGroupYear.setVisibility(View.GONE);
                } else if (tab.getPosition() == 2) {
                    binding.chipGroupGenre.setVisibility(View.GONE);
                    binding.chipGroupRating.setVisibility(View.GONE);
                    binding.chipGroupYear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return binding.getRoot();
    }

    /**
     * True when the group holds at least one child view.
     */
    public static boolean hasChildren(ViewGroup viewGroup) {
        return viewGroup.getChildCount() > 0;
    }
}
