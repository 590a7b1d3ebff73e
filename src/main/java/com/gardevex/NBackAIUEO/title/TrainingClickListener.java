/*
 * Starts TrainingActivity for one menu button's N level and speed type with request code 100, the
 * code TitleActivity's onActivityResult expects for finished runs. It starts through the owner's
 * activity, so the result goes to that activity and not to the fragment.
 */
package com.gardevex.NBackAIUEO.title;

import android.content.Intent;
import android.view.View;

import com.gardevex.NBackAIUEO.training.TrainingActivity;

class TrainingClickListener implements View.OnClickListener {
    final TrainingMenuFragment owner;
    private final int speedType;
    private final int n;

    public TrainingClickListener(TrainingMenuFragment owner, int speedType, int n) {
        this.owner = owner;
        this.speedType = speedType;
        this.n = n;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), TrainingActivity.class);
        intent.putExtra("N", n);
        intent.putExtra("speedType", speedType);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        owner.getActivity().startActivityForResult(intent, 100);
    }
}
