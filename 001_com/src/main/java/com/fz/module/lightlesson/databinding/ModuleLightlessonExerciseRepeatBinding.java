/*
 * Gives typed access to the views of the repeat exercise layout: a record group, a sentence list,
 * a waveform view, and text views for the stop hint, the countdown and the progress. bind checks
 * eight ids in order and throws a NullPointerException naming the first one missing. The
 * paragraph-repeat text view is required but not kept, and getRoot returns the passed view cast to
 * ConstraintLayout.
 */
package com.fz.module.lightlesson.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.WaveformView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleLightlessonExerciseRepeatBinding {
    /**
     * Patch hook: when PatchProxy reports bind as supported, the patched result is returned and no
     * lookups run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ConstraintLayout root;

    public final Group groupRecord;

    public final RecyclerView rvSentence;

    public final TextView tvClickStopRecord;

    public final TextView tvCountDown;

    public final TextView tvProgress;

    public final TextView tvProgressTotal;

    public final WaveformView viewWave;

    /**
     * tvParagraphRepeat is part of the signature only so bind can pass every checked view; it is
     * not assigned.
     */
    private ModuleLightlessonExerciseRepeatBinding(ConstraintLayout root, Group groupRecord,
            RecyclerView rvSentence, TextView tvClickStopRecord, TextView tvCountDown, TextView tvParagraphRepeat,
            TextView tvProgress, TextView tvProgressTotal, WaveformView viewWave) {
        this.root = root;
        this.groupRecord = groupRecord;
        this.rvSentence = rvSentence;
        this.tvClickStopRecord = tvClickStopRecord;
        this.tvCountDown = tvCountDown;
        this.tvProgress = tvProgress;
        this.tvProgressTotal = tvProgressTotal;
        this.viewWave = viewWave;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * There is no inflate method here, so the caller inflates the layout and passes its root. That
     * root must be a ConstraintLayout, or the final cast throws ClassCastException after all eight
     * lookups have passed.
     */
    public static ModuleLightlessonExerciseRepeatBinding bind(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 8124, new Class[]{View.class}, ModuleLightlessonExerciseRepeatBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleLightlessonExerciseRepeatBinding) proxyResult.result;
        }
        String missingId;
        // Labelled block: the first failed lookup records its field name and breaks straight to
        // the throw, skipping the remaining ids.
        missingId: {
            Group groupRecord = view.findViewById(R.id.group_record);
            if (groupRecord == null) {
                missingId = "groupRecord";
                break missingId;
            }
            RecyclerView rvSentence = view.findViewById(R.id.rv_sentence);
            if (rvSentence == null) {
                missingId = "rvSentence";
                break missingId;
            }
            TextView tvClickStopRecord = view.findViewById(R.id.tv_click_stop_record);
            if (tvClickStopRecord == null) {
                missingId = "tvClickStopRecord";
                break missingId;
            }
            TextView tvCountDown = view.findViewById(R.id.tv_count_down);
            if (tvCountDown == null) {
                missingId = "tvCountDown";
                break missingId;
            }
            // Required even though no field keeps it; removing it from the layout makes bind fail.
            TextView tvParagraphRepeat = view.findViewById(R.id.tv_paragraph_repeat);
            if (tvParagraphRepeat == null) {
                missingId = "tvParagraphRepeat";
                break missingId;
            }
            TextView tvProgress = view.findViewById(R.id.tv_progress);
            if (tvProgress == null) {
                missingId = "tvProgress";
                break missingId;
            }
            TextView tvProgressTotal = view.findViewById(R.id.tv_progress_total);
            if (tvProgressTotal == null) {
                missingId = "tvProgressTotal";
                break missingId;
            }
            WaveformView viewWave = view.findViewById(R.id.view_wave);
            if (viewWave == null) {
                missingId = "viewWave";
                break missingId;
            }
            // Reached only when all eight views were found, so every stored field is non-null.
            return new ModuleLightlessonExerciseRepeatBinding((ConstraintLayout) view,
                    groupRecord, rvSentence, tvClickStopRecord, tvCountDown, tvParagraphRepeat,
                    tvProgress, tvProgressTotal, viewWave);
        }
        // Example: a layout lacking tv_progress_total passes six checks and fails here with a
        // message ending in tvProgressTotal.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
