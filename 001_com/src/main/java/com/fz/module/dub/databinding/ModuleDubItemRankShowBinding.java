/*
 * Declares the binding for a rank-show row. It exposes ten view fields and five protected
 * variables (a RankShow record, image and avatar LoaderOptions, a click listener and a rank
 * number), whose abstract setters an implementation fills in. The constructor receives twelve
 * views after the field count but stores only ten; the FrameLayout and the plain View arguments
 * are accepted and dropped. The static bind methods attach a binding to a view already inflated
 * from the module_dub_item_rank_show layout.
 */
package com.fz.module.dub.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.dub.R;
import com.fz.module.dub.rank.RankShow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleDubItemRankShowBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These fields are written by the subclass setters and read when bindings run; only rankShow
     * has a public getter here.
     */
    protected RankShow rankShow;
    protected LoaderOptions imageOptions;
    protected View.OnClickListener clickListener;
    protected LoaderOptions avatarOptions;
    protected Integer rank;
    public final ImageView avatarImage;
    public final ImageView avatarFrame;
    public final TextView nameText;
    public final ImageView rankIcon;
    public final ImageView coverImage;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView countText;
    public final TextView rankText;
    public final TextView subtitleText;

    public ModuleDubItemRankShowBinding(Object dataBindingComponent, View root, int localFieldCount
                                        , ImageView avatarImage
                                        , ImageView avatarFrame
                                        , TextView nameText
                                        , ImageView rankIcon
                                        , ImageView coverImage
                                        , FrameLayout layoutNickname
                                        , TextView timeText
                                        , TextView titleText
                                        , TextView countText
                                        , TextView rankText
                                        , TextView subtitleText
                                        , View viewMask
    ) {
        // localFieldCount is the number of observable fields that the base class tracks for change
        // callbacks.
        super(dataBindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.avatarFrame = avatarFrame;
        this.nameText = nameText;
        this.rankIcon = rankIcon;
        this.coverImage = coverImage;
        this.timeText = timeText;
        this.titleText = titleText;
        this.countText = countText;
        this.rankText = rankText;
        this.subtitleText = subtitleText;
    }

    @Deprecated
    public static ModuleDubItemRankShowBinding bind(View view, Object component) {
        // ViewDataBinding.bind picks the binding class for the given layout id, so the cast holds
        // only when the view was inflated from that layout.
        return (ModuleDubItemRankShowBinding) ViewDataBinding.bind(component, view, R.layout.module_dub_item_rank_show);
    }

    public static ModuleDubItemRankShowBinding bind(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 4541, new Class[]{View.class}, ModuleDubItemRankShowBinding.class);
        if (result.isSupported) {
            return (ModuleDubItemRankShowBinding) result.result;
        }
        // When no component is given, the default component set on DataBindingUtil is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public RankShow getRankShow() {
        return rankShow;
    }

    /**
     * Each setter is expected to store its value and schedule a rebind; nothing reaches the views
     * until executeBindings runs.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setAvatarOptions(LoaderOptions avatarOptions);

    public abstract void setRankShow(RankShow rankShow);

    public abstract void setImageOptions(LoaderOptions imageOptions);

    public abstract void setRank(Integer rank);
}
