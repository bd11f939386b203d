/*
 * Declares the typed binding for the comment-list layout: public final references to its buttons,
 * emoji input and pager, indicator, recorder, recycler and text views, plus protected variables
 * that subclasses fill. The constructor only hands the binding component, root and observable-slot
 * count to ViewDataBinding and stores the views it is given;
 * ModuleMinivideoFragmentCommentBindingImpl supplies those views from the mapped layout and
 * implements the three setters. Callers get an instance through inflate, which inflates
 * module_minivideo_fragment_comment with the default binding component.
 */
package com.fz.module.minivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.view.IndicatorView;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.common.ui.AudioRecorderView;
import com.fz.module.minivideo.common.ui.EmojiEditText;
import com.fz.module.minivideo.detail.MiniVideoDetailHostViewModel;
import com.fz.module.minivideo.detail.comment.CommentViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
* 发表评论列表
*/
public abstract class ModuleMinivideoFragmentCommentBinding extends ViewDataBinding {
/**
 * Static handle passed to PatchProxy.proxy in inflate.
 */
public static ChangeQuickRedirect changeQuickRedirect;

    // variables
        protected MiniVideoDetailHostViewModel detailHostViewModel;
        /**
         * Stored by setClickListener; the implementation forwards clicks from its buttons and
         * views to it.
         */
        protected View.OnClickListener clickListener;
        /**
         * Stored by setCommentViewModel; its loadingState drives the recycler view's refresh
         * state.
         */
        protected CommentViewModel commentViewModel;

    // views
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    public final EmojiEditText emojiEditText;
    public final ImageView imageView;
    public final IndicatorView indicatorView;
    public final LinearLayout commentLayout;
    public final ConstraintLayout constraintLayout;
    public final AudioRecorderView audioRecorderView;
    /**
     * Receives the loading state through RefreshBindingAdapter.applyState in the implementation.
     */
    public final SwipeRefreshRecyclerView recyclerView;
    public final TextView actionTextView;
    /**
     * Shows the count read from the detail host view model's commentCount.
     */
    public final TextView commentCountView;
    public final View clickableView;
    public final ViewPager vpEmoji;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the views must
     * arrive already resolved, since the final fields cannot be reassigned later.
     */
    public ModuleMinivideoFragmentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button firstButton, Button secondButton, Button thirdButton, Button fourthButton, EmojiEditText emojiEditText, ImageView imageView, IndicatorView indicatorView, LinearLayout commentLayout, ConstraintLayout constraintLayout, AudioRecorderView audioRecorderView, SwipeRefreshRecyclerView recyclerView, TextView actionTextView, TextView commentCountView, View viewLine, View clickableView, ViewPager vpEmoji) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.emojiEditText = emojiEditText;
        this.imageView = imageView;
        this.indicatorView = indicatorView;
        this.commentLayout = commentLayout;
        this.constraintLayout = constraintLayout;
        this.audioRecorderView = audioRecorderView;
        this.recyclerView = recyclerView;
        this.actionTextView = actionTextView;
        this.commentCountView = commentCountView;
        this.clickableView = clickableView;
        this.vpEmoji = vpEmoji;
    }
    /**
     * Each setter is implemented by the subclass, which stores the value, marks it dirty and
     * requests a rebind, so views change on the next executeBindings rather than at once.
     */
    public abstract void setDetailHostViewModel(MiniVideoDetailHostViewModel detailHostViewModel);


    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    public abstract void setCommentViewModel(CommentViewModel commentViewModel);


    /**
     * When PatchProxy reports the call as supported, its result is returned in place of a new
     * binding; attachToRoot travels in the argument array as a Byte of 1 or 0.
     */
    public static ModuleMinivideoFragmentCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 12996, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class }, ModuleMinivideoFragmentCommentBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleMinivideoFragmentCommentBinding) proxyResult.result;
        }
        // Otherwise delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout and casts the result; root and attachToRoot keep their LayoutInflater
     * meaning.
     */
    @Deprecated()
    public static ModuleMinivideoFragmentCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ModuleMinivideoFragmentCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_minivideo_fragment_comment, root, attachToRoot, bindingComponent);
    }
}
