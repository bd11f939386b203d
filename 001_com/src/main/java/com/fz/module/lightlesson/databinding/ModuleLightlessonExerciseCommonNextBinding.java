/*
 * Checks that the next-lesson panel contains its four required views and exposes three of them:
 * the start-next-lesson group, the continue icon and the background view. bind runs the lookups in
 * a fixed order and throws a NullPointerException naming the first id it cannot find. The
 * start-next-lesson text view must be present but is not kept.
 */
package com.fz.module.lightlesson.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.fz.module.lightlesson.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleLightlessonExerciseCommonNextBinding {
    /**
     * Patch hook: when PatchProxy reports bind as supported, its result replaces the lookups.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Group groupStartNextLesson;

    public final ImageView imgContinue;

    public final View viewBgExplainComplete;

    /**
     * rootView and tvStartNextLesson are accepted but not stored, so the binding has no getRoot
     * and no access to that text view.
     */
    private ModuleLightlessonExerciseCommonNextBinding(ConstraintLayout rootView, Group groupStartNextLesson, ImageView imgContinue, TextView tvStartNextLesson, View viewBgExplainComplete) {
        this.groupStartNextLesson = groupStartNextLesson;
        this.imgContinue = imgContinue;
        this.viewBgExplainComplete = viewBgExplainComplete;
    }

    public static ModuleLightlessonExerciseCommonNextBinding bind(View root) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 8044, new Class[]{View.class}, ModuleLightlessonExerciseCommonNextBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleLightlessonExerciseCommonNextBinding) proxyResult.result;
        }
        String missingId;
        // Labelled block: the first missing id sets missingId and breaks to the throw, so the
        // later ids are never looked up.
        missingId: {
            Group groupStartNextLesson = root.findViewById(R.id.group_start_next_lesson);
            if (groupStartNextLesson == null) {
                missingId = "groupStartNextLesson";
                break missingId;
            }
            ImageView imgContinue = root.findViewById(R.id.img_continue);
            if (imgContinue == null) {
                missingId = "imgContinue";
                break missingId;
            }
            TextView tvStartNextLesson = root.findViewById(R.id.tv_start_next_lesson);
            if (tvStartNextLesson == null) {
                missingId = "tvStartNextLesson";
                break missingId;
            }
            View viewBgExplainComplete = root.findViewById(R.id.view_bg_explain_complete);
            if (viewBgExplainComplete == null) {
                missingId = "viewBgExplainComplete";
                break missingId;
            }
            // The cast means the passed view must be the panel's ConstraintLayout; any other type
            // throws ClassCastException here.
            return new ModuleLightlessonExerciseCommonNextBinding((ConstraintLayout) root,
                    groupStartNextLesson, imgContinue, tvStartNextLesson, viewBgExplainComplete);
        }
        // Example: without img_continue, the group check passes and the message ends in
        // imgContinue.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
