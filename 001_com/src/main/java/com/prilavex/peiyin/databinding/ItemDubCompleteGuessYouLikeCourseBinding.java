/*
 * Declares the data-binding class for a recommended-course card: a cover image, six text views and
 * a bindable GuessYouLikeCourse that the generated subclass formats into those texts. bind
 * resolves the binding through ViewDataBinding for the item_dub_complete_guess_you_like_course
 * layout with the default component, unless PatchProxy supplies a result first.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.dub.complete.GuessYouLikeVH.GuessYouLikeCourse;

public abstract class ItemDubCompleteGuessYouLikeCourseBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView showsText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView viewsText;
    /**
     * Written by setCourse in the subclass, which also flags it dirty so the next binding pass
     * rewrites the texts.
     */
    @Bindable
    protected GuessYouLikeCourse course;

    /**
     * The argument order follows the subclass's binding slots, not the field order; maskView is
     * accepted but not stored.
     */
    public ItemDubCompleteGuessYouLikeCourseBinding(Object bindingComponent, View view, int localFieldCount, ImageView cover, TextView infoText, TextView subtitleText, TextView titleText, TextView showsText, TextView durationText, TextView viewsText, View maskView) {
        super(bindingComponent, view, localFieldCount);
        this.cover = cover;
        this.infoText = infoText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.showsText = showsText;
        this.durationText = durationText;
        this.viewsText = viewsText;
    }

    @NonNull
    public static ItemDubCompleteGuessYouLikeCourseBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23053, new Class[]{View.class}, ItemDubCompleteGuessYouLikeCourseBinding.class);
        return proxy.isSupported ? (ItemDubCompleteGuessYouLikeCourseBinding) proxy.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDubCompleteGuessYouLikeCourseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This overload takes an explicit binding component. ViewDataBinding chooses the
        // implementation for this layout, and the cast depends on that class extending this one.
        return (ItemDubCompleteGuessYouLikeCourseBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_dub_complete_guess_you_like_course);
    }

    public abstract void setCourse(@Nullable GuessYouLikeCourse guessYouLikeCourse);
}
