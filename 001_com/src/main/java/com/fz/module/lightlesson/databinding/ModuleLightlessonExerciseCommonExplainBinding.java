/*
 * Checks and exposes the views of the shared explanation panel: two groups, the play and pause
 * icons, a seek bar, a scroll container and four text views. bind is the only entry point; there
 * is no inflate method, so the caller supplies a view tree that is already inflated. Fourteen ids
 * are required and checked one after another, and the first one missing aborts with a
 * NullPointerException that names it. No getRoot exists, so the root is reachable only through the
 * view the caller passed in.
 */
package com.fz.module.lightlesson.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.fz.module.lightlesson.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binding for the shared explain panel; only some views are exposed as fields, while the lines
 * and the title are checked but dropped.
 */
public final class ModuleLightlessonExerciseCommonExplainBinding {
    /**
     * Patch hook: when PatchProxy reports bind as supported, the patched result is returned and
     * none of the lookups below run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Group groupCorrectAnswer;

    public final Group groupExplain;

    public final ImageView imgExplainPause;

    public final ImageView imgExplainPlay;

    /**
     * The binding sets no listener, progress or text on any view; callers wire the seek bar, the
     * play and pause icons and the text views themselves.
     */
    public final SeekBar seekBar;

    public final NestedScrollView svContent;

    public final TextView tvAudioTime;

    public final TextView tvCorrectAnswer;

    public final TextView tvCorrectText;

    public final TextView tvExplain;

    /**
     * rootView and four of the view parameters are not stored; they exist only so bind can prove
     * that those views exist.
     */
    private ModuleLightlessonExerciseCommonExplainBinding(ConstraintLayout rootView,
            Group groupCorrectAnswer, Group groupExplain, ImageView imgExplainPause,
            ImageView imgExplainPlay, SeekBar seekBar,
            NestedScrollView svContent, TextView tvAudioTime,
            TextView tvCorrectAnswer, TextView tvCorrectText,
            TextView tvExplain, TextView tvExplainTitle,
            View viewCorrectLine, View viewExplainLine,
            View viewSplit) {
        this.groupCorrectAnswer = groupCorrectAnswer;
        this.groupExplain = groupExplain;
        this.imgExplainPause = imgExplainPause;
        this.imgExplainPlay = imgExplainPlay;
        this.seekBar = seekBar;
        this.svContent = svContent;
        this.tvAudioTime = tvAudioTime;
        this.tvCorrectAnswer = tvCorrectAnswer;
        this.tvCorrectText = tvCorrectText;
        this.tvExplain = tvExplain;
    }

    /**
     * root must be the panel's ConstraintLayout itself. It is cast only when constructing, so a
     * root of any other type throws ClassCastException, and only after all fourteen lookups have
     * succeeded.
     */
    public static ModuleLightlessonExerciseCommonExplainBinding bind(View root) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 8040, new Class[]{View.class}, ModuleLightlessonExerciseCommonExplainBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleLightlessonExerciseCommonExplainBinding) proxyResult.result;
        }
        String missingId;
        // Labelled block: a failed lookup stores the field name and breaks to the throw after the
        // block. Later ids are not examined once one is missing.
        missingId: {
            Group groupCorrectAnswer = root.findViewById(R.id.group_correct_answer);
            if (groupCorrectAnswer == null) {
                missingId = "groupCorrectAnswer";
                break missingId;
            }
            Group groupExplain = root.findViewById(R.id.group_explain);
            if (groupExplain == null) {
                missingId = "groupExplain";
                break missingId;
            }
            ImageView imgExplainPause = root.findViewById(R.id.img_explain_pause);
            if (imgExplainPause == null) {
                missingId = "imgExplainPause";
                break missingId;
            }
            ImageView imgExplainPlay = root.findViewById(R.id.img_explain_play);
            if (imgExplainPlay == null) {
                missingId = "imgExplainPlay";
                break missingId;
            }
            SeekBar seekBar = root.findViewById(R.id.seek_bar);
            if (seekBar == null) {
                missingId = "seekBar";
                break missingId;
            }
            NestedScrollView svContent = root.findViewById(R.id.sv_content);
            if (svContent == null) {
                missingId = "svContent";
                break missingId;
            }
            TextView tvAudioTime = root.findViewById(R.id.tv_audio_time);
            if (tvAudioTime == null) {
                missingId = "tvAudioTime";
                break missingId;
            }
            TextView tvCorrectAnswer = root.findViewById(R.id.tv_correct_answer);
            if (tvCorrectAnswer == null) {
                missingId = "tvCorrectAnswer";
                break missingId;
            }
            TextView tvCorrectText = root.findViewById(R.id.tv_correct_text);
            if (tvCorrectText == null) {
                missingId = "tvCorrectText";
                break missingId;
            }
            TextView tvExplain = root.findViewById(R.id.tv_explain);
            if (tvExplain == null) {
                missingId = "tvExplain";
                break missingId;
            }
            // Removing any of the last four ids from the layout still makes bind fail, even though
            // no field refers to them afterwards.
            TextView tvExplainTitle = root.findViewById(R.id.tv_explain_title);
            if (tvExplainTitle == null) {
                missingId = "tvExplainTitle";
                break missingId;
            }
            View viewCorrectLine = root.findViewById(R.id.view_correct_line);
            if (viewCorrectLine == null) {
                missingId = "viewCorrectLine";
                break missingId;
            }
            View viewExplainLine = root.findViewById(R.id.view_explain_line);
            if (viewExplainLine == null) {
                missingId = "viewExplainLine";
                break missingId;
            }
            View viewSplit = root.findViewById(R.id.view_split);
            if (viewSplit == null) {
                missingId = "viewSplit";
                break missingId;
            }
            // Reached only when every lookup returned non-null, so each stored field is guaranteed
            // non-null.
            return new ModuleLightlessonExerciseCommonExplainBinding((ConstraintLayout) root,
                    groupCorrectAnswer, groupExplain, imgExplainPause, imgExplainPlay, seekBar, svContent,
                    tvAudioTime, tvCorrectAnswer, tvCorrectText, tvExplain, tvExplainTitle, viewCorrectLine,
                    viewExplainLine, viewSplit);
        }
        // Example: a panel lacking seek_bar clears the first four checks, then fails here with a
        // message ending in seekBar.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
