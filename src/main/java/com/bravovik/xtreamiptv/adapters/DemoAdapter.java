package com.bravovik.xtreamiptv.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * List adapter of the add-source dialog. The dialog shows only its content holder, so the list
 * has no rows.
 */
public class DemoAdapter extends BaseAdapter {

    public DemoAdapter(Context context) {
        super();
    }

    @Override
    public int getCount() {
        // With zero rows the list never asks for a view, so the pass-through in getView is never
        // reached.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, which holds only while rows stay in place.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
