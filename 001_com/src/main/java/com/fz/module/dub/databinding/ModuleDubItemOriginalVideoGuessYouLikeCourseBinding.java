/*
 * Declares the views of a recommended-course item: a cover image, an ad tag and five text views.
 * It also declares a protected course field for a concrete subclass to bind. The static bind
 * method attaches an already inflated view to the recommended-course layout through the inflate
 * method. The subclass implements setCourse and fills the text views from the stored course.
 */
package com.fz.module.dub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.dub.originalVideo.vh.GuessYouLikeVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleDubItemOriginalVideoGuessYouLikeCourseBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView coverView;
    public final TextView adTagView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView dubCountView;
    public final TextView durationView;
    public final TextView viewCountView;
    /**
     * The course this item displays. The subclass reads it in executeBindings to build every text
     * it shows.
     */
    protected GuessYouLikeVH.GuessYouLikeCourse course;
    /**
     * Stores the views the subclass has already located, in slot order. This constructor performs
     * no lookup of its own.
     */
    public ModuleDubItemOriginalVideoGuessYouLikeCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView coverView
        , TextView adTagView
        , TextView subtitleView
        , TextView titleView
        , TextView dubCountView
        , TextView durationView
        , TextView viewCountView
        , View viewMaskView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverView = coverView;
        this.adTagView = adTagView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.dubCountView = dubCountView;
        this.durationView = durationView;
        this.viewCountView = viewCountView;
    }
    /**
     * Unless PatchProxy returns a result, this binds the view with the default component through
     * inflate.
     */
    public static com.fz.module.dub.databinding.ModuleDubItemOriginalVideoGuessYouLikeCourseBinding bind(@NonNull android.view.View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 4510, new Class[]{View.class}, com.fz.module.dub.databinding.ModuleDubItemOriginalVideoGuessYouLikeCourseBinding.class);
        if (result.isSupported) {
            return (com.fz.module.dub.databinding.ModuleDubItemOriginalVideoGuessYouLikeCourseBinding) result.result;
        }
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.fz.module.dub.databinding.ModuleDubItemOriginalVideoGuessYouLikeCourseBinding inflate(@NonNull android.view.View view, @Nullable Object component) {
            // Binds an existing view against the recommended-course layout resource. The cast
            // assumes the view was created from that layout.
            return (com.fz.module.dub.databinding.ModuleDubItemOriginalVideoGuessYouLikeCourseBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.fz.module.dub.R.layout.module_dub_item_original_video_guess_you_like_course);
    }
    /**
     * The implementation keeps the course, raises a dirty bit and requests a rebind. A null course
     * is accepted.
     */
    public abstract void setCourse(@Nullable GuessYouLikeVH.GuessYouLikeCourse course);
}
