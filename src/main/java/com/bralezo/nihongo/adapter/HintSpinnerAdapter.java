package com.bralezo.nihongo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Puts a hint row (a TextView layout showing the hint text) at position 0, before the items of the
 * wrapped adapter, which move down by one. The hint row's item is null.
 */
public class HintSpinnerAdapter extends BaseAdapter {
    private final ArrayAdapter<String> adapter;
    private final int hintLayout;
    private final LayoutInflater inflater;
    private String hintText;

    public HintSpinnerAdapter(ArrayAdapter<String> adapter, int hintLayout, Context context) {
        this.adapter = adapter;
        this.hintLayout = hintLayout;
        inflater = LayoutInflater.from(context);
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    @Override
    public int getCount() {
        return adapter.getCount() + 1;
    }

    @Override
    public String getItem(int position) {
        return position == 0 ? null : adapter.getItem(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A Spinner allows one view type only, so rows are not recycled: a hint row and an item row
     * never take each other's view.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return position == 0 ? hintView(parent) : adapter.getView(position - 1, null, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return position == 0 ? hintView(parent) : adapter.getDropDownView(position - 1, null, parent);
    }

    private View hintView(ViewGroup parent) {
        TextView view = (TextView) inflater.inflate(hintLayout, parent, false);
        view.setText(hintText);
        return view;
    }
}
