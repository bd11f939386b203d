/*
 * Declares the abstract binding for the view_video_control layout. It exposes the back and forward
 * buttons, cover image, root layout and time bar as final fields, plus a click-listener variable
 * that the subclass applies. An instance comes from bindDefault or bind, which pass the root view
 * to data binding and cast the result.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ViewVideoControlBinding extends ViewDataBinding {

    /**
     * Read by the subclass, which wraps it and installs the wrapper on the back and forward
     * buttons.
     */
    protected View.OnClickListener mClickListener;

    public static ChangeQuickRedirect changeQuickRedirect;
    public abstract void setClickListener(View.OnClickListener ClickListener);

    public final ImageView backButton;
    public final ImageView coverImage;
    public final ImageView forwardButton;
    public final ConstraintLayout rootLayout;
    public final DefaultTimeBar timeBar;
    /**
     * Receives all twelve located views but stores only five of them; the exo_progress bar is kept
     * under the name timeBar.
     */
    public ViewVideoControlBinding(Object bindingComponent, View root, int localFieldCount
            , TextView exoDuration
            , ImageButton exoPause
            , ImageButton exoPlay
            , TextView exoPosition
            , DefaultTimeBar exoProgress
            , ImageView backButton
            , ImageView coverImage
            , ImageView forwardButton
            , ConstraintLayout playerController
            , ConstraintLayout rootLayout
            , View speedView
            , View touchView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.coverImage = coverImage;
        this.forwardButton = forwardButton;
        this.rootLayout = rootLayout;
        this.timeBar = exoProgress;
    }
    public static ViewVideoControlBinding bindDefault(View root) {
        // When a patch handles this static call, its result is returned instead of binding.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 23970, new Class[]{View.class}, ViewVideoControlBinding.class);
        if (result.isSupported) {
            return (ViewVideoControlBinding) result.result;
        }
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewVideoControlBinding bind(View root, Object component) {
        // Passes the untyped component through as the binding component for the view_video_control
        // layout id, and casts the generic result to this type.
        return (ViewVideoControlBinding)bind(component, root, R.layout.view_video_control);
    }

}
