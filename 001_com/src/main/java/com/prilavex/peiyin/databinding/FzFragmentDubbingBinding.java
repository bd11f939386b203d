/*
 * Declares the abstract data-binding base for a dubbing layout, exposing the two views that take
 * clicks and a protected listener slot, while FzFragmentDubbingBindingImpl supplies the concrete
 * binding logic.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.shadow.ShadowConstraintLayout;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.dub.dubbing.DubRecyclerView;
import refactor.business.schoolClass.view.widget.WaveformViewGreen;

public abstract class FzFragmentDubbingBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read by the implementation's executeBindings, which wraps it and attaches it to both
     * layoutClickable and tvClickable whenever dirty bit 0 or 1 is set. A null value there clears
     * both click handlers.
     */
    @Nullable
    protected View.OnClickListener clickListener;

    @NonNull
    public final ConstraintLayout layoutClickable;

    @NonNull
    public final TextView tvClickable;

    /**
     * Receives every view mapped from the layout but stores only layoutClickable and tvClickable.
     * intValue goes to ViewDataBinding as its count of observed local fields, and the
     * implementation passes 0.
     */
    public FzFragmentDubbingBinding(Object dataBindingComponent, View view, int intValue, Group group, Group group2, ImageView imgScoreBg, ImageView imgUp, LinearLayout layoutAllInfo, ConstraintLayout layoutClickable, ConstraintLayout layoutClickableDisabled, ShadowConstraintLayout layoutRecommend, Guideline layoutRight, RecyclerView rvPractice, DubRecyclerView rvWord, Space spMask, SwitchCompat sw, TextView tvAccuracy, TextView tvChangeHideText, TextView tvClickable, TextView tvFluency, TextView tvIntegrity, TextView tvInterval, View viBgAccuracy, View viBgFluency, View viBgIntegrity, View viGapScore, View viLine1, View viLine2, WaveformViewGreen viWave) {
        super(dataBindingComponent, view, intValue);
        this.layoutClickable = layoutClickable;
        this.tvClickable = tvClickable;
    }
}
