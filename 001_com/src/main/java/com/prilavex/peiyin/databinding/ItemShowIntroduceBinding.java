/*
 * Abstract data-binding holder for an item layout that shows a DubbingArt entry. It keeps public
 * final references to the views that a subclass pulls out of the inflated layout. It also holds
 * the two bound variables, a DubbingArt and a click listener, which the subclass turns into view
 * state. Callers get an instance through bind(View), which goes through the default data-binding
 * component. The concrete setters are left to the subclass, which must also schedule the
 * rebinding.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.widget.AvatarView;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import pl.droidsonroids.gif.GifTextView;

public abstract class ItemShowIntroduceBinding extends ViewDataBinding {
    /**
     * Read by the static bind below: when PatchProxy.proxy reports a result as supported, that
     * result is returned in place of the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AvatarView avatarView;
    public final TextView cooperationTag;
    public final ImageView cover;
    public final TextView courseTitleText;
    public final FrameLayout clickArea;
    public final LinearLayout infoContainer;
    public final TextView levelText;
    public final GifTextView nicknameView;
    public final TextView scoreText;
    public final TextView introText;
    public final TextView tagText;
    public final TextView communityLevelText;
    public final TextView timeText;
    public final TextView createTimeText;
    public final TextView durationText;
    public final TextView infoText;
    public final TextView labelText;
    /**
     * Last value given to setDubbingArt; getDubbingArt returns it, and the subclass reads it when
     * it rebinds.
     */
    protected DubbingArt dubbingArt;
    protected View.OnClickListener clickListener;
    /**
     * The argument order must match the positional casts in the subclass constructor, because each
     * parameter is filled from a fixed index of the mapped bindings array; swapping two parameters
     * of the same type would bind the wrong view without any error.
     */
    public ItemShowIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount, AvatarView avatarView, ImageView cover, FrameLayout clickArea, LinearLayout infoContainer, Guideline guideline6, TextView cooperationTag, TextView introText, TextView nameText, TextView labelText, TextView levelText, TextView communityLevelText, GifTextView nicknameView, TextView timeText, TextView scoreText, TextView infoText, TextView tagText, TextView createTimeText, TextView durationText, TextView courseTitleText, View space, View space2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.cover = cover;
        this.clickArea = clickArea;
        this.infoContainer = infoContainer;
        this.cooperationTag = cooperationTag;
        this.introText = introText;
        this.labelText = labelText;
        this.levelText = levelText;
        this.communityLevelText = communityLevelText;
        this.nicknameView = nicknameView;
        this.timeText = timeText;
        this.scoreText = scoreText;
        this.infoText = infoText;
        this.tagText = tagText;
        this.createTimeText = createTimeText;
        this.durationText = durationText;
        this.courseTitleText = courseTitleText;
    }
    public abstract void setDubbingArt(DubbingArt dubbingArt);
    public DubbingArt getDubbingArt() {
        return dubbingArt;
    }
    public abstract void setClickListener(View.OnClickListener clickListener);
    @Deprecated
    public static ItemShowIntroduceBinding bindTo(View root, Object _bindingComponent) {
        return (ItemShowIntroduceBinding)bind(_bindingComponent, root, 2131494047);
    }
    /**
     * Preferred entry point: after the patch check, it binds with the component that
     * DataBindingUtil currently holds as its default.
     */
    public static ItemShowIntroduceBinding bind(View root) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 23320, new Class[]{View.class}, ItemShowIntroduceBinding.class);
        if (result.isSupported) {
            return (ItemShowIntroduceBinding)result.result;
        }
        return bindTo(root, DataBindingUtil.getDefaultComponent());
    }
}
