/*
 * Declares the typed binding for the comment-detail layout: public final references to its
 * buttons, image views, layouts, recorder, recycler and text views, plus protected variables for
 * loader options, a click listener and a comment. The constructor hands the binding component,
 * root and observable-slot count to ViewDataBinding and stores the views it is given, leaving the
 * variables null; the three setters are abstract, and getComment only reads the stored field.
 * Instances come from bind, which wraps a view inflated from
 * module_minivideo_fragment_comment_detail using the default binding component.
 */
package com.fz.module.minivideo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.view.IndicatorView;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.common.ui.AudioRecorderView;
import com.fz.module.minivideo.common.ui.EmojiEditText;
import com.fz.module.minivideo.common.ui.EmojiTextView;
import com.fz.module.minivideo.detail.comment.MiniVideoComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
* 评论和回复评论列表
*/
public abstract class ModuleMinivideoFragmentCommentDetailBinding extends ViewDataBinding {
/**
 * Static handle passed to PatchProxy.proxy in bind.
 */
public static ChangeQuickRedirect changeQuickRedirect;

    // variables
        protected LoaderOptions loaderOptions;
        /**
         * Stays null until a subclass's setClickListener stores a value.
         */
        protected View.OnClickListener clickListener;
        /**
         * Read by getComment; nothing in this class assigns it.
         */
        protected MiniVideoComment comment;

    // views
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    public final EmojiEditText emojiEditText;
    public final ImageView firstImageView;
    public final ImageView secondImageView;
    public final ImageView thirdImageView;
    public final ImageView fourthImageView;
    public final IndicatorView indicatorView;
    public final RelativeLayout relativeLayout;
    public final FrameLayout frameLayout;
    public final LinearLayout linearLayout;
    public final FrameLayout secondFrameLayout;
    public final ConstraintLayout constraintLayout;
    public final AudioRecorderView audioRecorderView;
    public final SwipeRefreshRecyclerView recyclerView;
    public final TextView titleTextView;
    public final EmojiTextView emojiTextView;
    public final TextView dateTextView;
    public final TextView likeCountTextView;
    public final TextView replyCountTextView;
    public final TextView contentTextView;
    public final View lineView;
    public final ViewPager viewPager;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the views must
     * arrive already resolved, since the final fields cannot be reassigned later.
     */
    public ModuleMinivideoFragmentCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button firstButton, Button secondButton, Button thirdButton, Button fourthButton, EmojiEditText emojiEditText, ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView, ImageView fourthImageView, IndicatorView indicatorView, RelativeLayout relativeLayout, FrameLayout frameLayout, LinearLayout linearLayout, FrameLayout secondFrameLayout, LinearLayout firstFrameLayout, ConstraintLayout constraintLayout, LinearLayout secondLayout, AudioRecorderView audioRecorderView, SwipeRefreshRecyclerView recyclerView, TextView layoutCommentBySecond, TextView titleTextView, EmojiTextView emojiTextView, TextView dateTextView, TextView likeCountTextView, TextView replyCountTextView, TextView contentTextView, View lineView, View viewLine, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.emojiEditText = emojiEditText;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
        this.indicatorView = indicatorView;
        this.relativeLayout = relativeLayout;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.secondFrameLayout = secondFrameLayout;
        this.constraintLayout = constraintLayout;
        this.audioRecorderView = audioRecorderView;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
        this.emojiTextView = emojiTextView;
        this.dateTextView = dateTextView;
        this.likeCountTextView = likeCountTextView;
        this.replyCountTextView = replyCountTextView;
        this.contentTextView = contentTextView;
        this.lineView = lineView;
        this.viewPager = viewPager;
    }
    /**
     * The three setters are abstract, so how each value reaches the views is left to the
     * implementation.
     */
    public abstract void setLoaderOptions(LoaderOptions loaderOptions);


    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    public abstract void setComment(MiniVideoComment comment);

    /**
     * Returns the field as is, null until a subclass's setComment has stored a comment.
     */
    public MiniVideoComment getComment() {
        return this.comment;
    }

    /**
     * If PatchProxy reports the call as supported, its result is returned instead of binding the
     * view; otherwise the default binding component is used.
     */
    public static ModuleMinivideoFragmentCommentDetailBinding bind(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 13009, new Class[]{View.class}, ModuleMinivideoFragmentCommentDetailBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleMinivideoFragmentCommentDetailBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    public static ModuleMinivideoFragmentCommentDetailBinding bind(View view, Object bindingComponent) {
        return (ModuleMinivideoFragmentCommentDetailBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.module_minivideo_fragment_comment_detail);
    }
}
