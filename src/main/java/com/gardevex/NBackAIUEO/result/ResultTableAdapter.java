/*
 * Array adapter backing the result grid: ArrayAdapter builds each cell from the given layout, and
 * this class then applies the application font to cells that are TextViews. Its items are the mark
 * strings ResultAnimator adds.
 */
package com.gardevex.NBackAIUEO.result;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gardevex.NBackAIUEO.MyApplication;

class ResultTableAdapter extends ArrayAdapter {
    final MyApplication application;
    final ResultActivity activity;

    ResultTableAdapter(ResultActivity activity, Context context, int textViewResourceId, MyApplication app) {
        super(context, textViewResourceId);
        this.activity = activity;
        this.application = app;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        if (v instanceof TextView) {
            application.applyFontToText((TextView)v);
        }
        return v;
    }
}
