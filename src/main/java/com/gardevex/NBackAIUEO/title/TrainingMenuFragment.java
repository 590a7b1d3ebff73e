/*
 * Builds the training tab: one column per speed type with a button for each reachable N level,
 * each launching training for that pair. populateMenu adds buttons only for levels not yet
 * present, so refreshMenu after a run appends newly reachable levels without duplicating the old
 * ones.
 */
package com.gardevex.NBackAIUEO.title;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.gardevex.NBackAIUEO.MyApplication;
import com.gardevex.NBackAIUEO.R;
import com.gardevex.NBackAIUEO.model.StateGrid;

import java.util.ArrayList;

public class TrainingMenuFragment extends Fragment {

    private static final int[] SPEED_IDS = new int[] {
            R.id.slow,
            R.id.normal,
            R.id.fast
    };
    private final ViewGroup[] groups = new ViewGroup[3];
    /**
     * Per speed type, the button for level n sits at index n-1.
     */
    private final ArrayList[] entries = new ArrayList[3];

    private void populateMenu(LayoutInflater inflater) {

        MyApplication application = (MyApplication)getActivity().getApplication();

        StateGrid availables = new StateGrid(application.getClearData());
        for (int i = 0; i < 3; i++) {
            ArrayList entry= entries[i];
            ViewGroup cell = groups[i];
            int n = 1;
            // Scans N = 1, 2, ... and stops at the first level isReachable rejects.
            for (boolean reachable = true; reachable; n ++) {
                reachable = availables.isReachable(n, i);
                if (reachable) {
                    // An existing button means this level is already in the column.
                    Button button = (entry.size() >= n)?((Button)entry.get(n - 1)):null;
                    if (button == null) {
                        button = (Button)inflater.inflate(R.layout.menu_button, cell, false);
                        button.setText("N = " + n);
                        button.setOnClickListener(
                                new TrainingClickListener(this, i, n));
                        // The tag holds the level as an Integer.
                        button.setTag(n);
                        cell.addView(button);
                        // Pads with nulls so the new button lands at index n-1.
                        while (entry.size() < n - 1) {
                            entry.add(null);
                        }
                        entry.add(button);
                    }

                }
            }
            // Applied to the whole column, so newly added buttons get the font too.
            application.applyFontToGroup(cell);
        }

    }

    public void refreshMenu() {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        populateMenu(inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup)inflater.inflate(R.layout.menu_base, null, false);
        MyApplication application = (MyApplication)getActivity().getApplication();
        for (int i = 0; i < 3; i++) {
            ViewGroup group = (ViewGroup) v.findViewById(SPEED_IDS[i]);
            groups[i] = group;
            entries[i] = new ArrayList();
        }
        populateMenu(inflater);
        application.applyFontToGroup(v);
        return v;
    }

}
