// Stand-in for com.getkeepsafe.taptargetview.TapTargetSequence (TapTargetView, whose served builds take no support Toolbar): only the members the project calls.
package com.getkeepsafe.taptargetview;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Shows the targets' titles and descriptions one after another, each in a dialog. Its button
 * goes on to the next target; backing out (or tapping outside) cancels the rest.
 */
public class TapTargetSequence {
    private final Activity activity;
    private final Queue<TapTarget> targets = new LinkedList<>();
    private Listener listener;

    public TapTargetSequence(Activity activity) {
        this.activity = activity;
    }

    public TapTargetSequence targets(TapTarget... targets) {
        Collections.addAll(this.targets, targets);
        return this;
    }

    public TapTargetSequence listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        TapTarget target = targets.poll();
        if (target == null) {
            listener.onSequenceFinish();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(target.title)
                .setMessage(target.description)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    listener.onSequenceStep(target, true);
                    start();
                })
                .setOnCancelListener(dialog -> listener.onSequenceCanceled(target))
                .show();
    }

    public interface Listener {
        void onSequenceFinish();

        void onSequenceStep(TapTarget lastTarget, boolean targetClicked);

        void onSequenceCanceled(TapTarget lastTarget);
    }
}
