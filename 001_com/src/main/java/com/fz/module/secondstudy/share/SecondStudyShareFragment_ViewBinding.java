/*
 * Binds the share fragment's views by id onto its fields. Three of them, the share-picture layout,
 * the share-link layout and the back image, get debounced click listeners that all call
 * target.onViewClicked with the clicked view, so the fragment tells them apart by the view passed
 * in. The constructor needs the inflated layout, because every lookup is required. unbind reverses
 * all of it, once.
 */
package com.fz.module.secondstudy.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.secondstudy.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SecondStudyShareFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared by unbind; a null here means the bindings were already released.
     */
    private SecondStudyShareFragment target;

    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View sharePicView;

    private View shareUrlView;

    private View backView;

    public SecondStudyShareFragment_ViewBinding(final SecondStudyShareFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing from source or the view has another
        // type. The quoted text names the field and method in that error.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
        target.mRvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'mRvShare'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.layout_share_pic, "field 'mLayoutSharePic' and method 'onViewClicked'");
        target.mLayoutSharePic = view;
        sharePicView = view;
        // DebouncingOnClickListener filters quick repeat taps before doClick runs. The anonymous
        // class captures target, so it holds the fragment until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                // As in the other hooks, a patch answering for this method number replaces the
                // click forwarding.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14089, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_share_url, "field 'mLayoutShareUrl' and method 'onViewClicked'");
        target.mLayoutShareUrl = view;
        shareUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14090, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // mLayoutSrt and mLayoutCreateShareRoot are bound as plain View, since no type is
        // requested for them.
        target.mLayoutSrt = Utils.findRequiredView(source, R.id.layout_srt, "field 'mLayoutSrt'");
        target.mTvSrtEn = Utils.findRequiredViewAsType(source, R.id.tv_srt_en, "field 'mTvSrtEn'", TextView.class);
        target.mTvSrtZh = Utils.findRequiredViewAsType(source, R.id.tv_srt_zh, "field 'mTvSrtZh'", TextView.class);
        target.mLayoutCreateShareRoot = Utils.findRequiredView(source, R.id.layout_create_share_root, "field 'mLayoutCreateShareRoot'");
        target.mImgCreateShareCover = Utils.findRequiredViewAsType(source, R.id.img_create_share_cover, "field 'mImgCreateShareCover'", ImageView.class);
        target.mTvCreateShareSrtEn = Utils.findRequiredViewAsType(source, R.id.tv_create_share_srt_en, "field 'mTvCreateShareSrtEn'", TextView.class);
        target.mTvCreateShareSrtZh = Utils.findRequiredViewAsType(source, R.id.tv_create_share_srt_zh, "field 'mTvCreateShareSrtZh'", TextView.class);
        target.mTvCreateShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_create_share_title, "field 'mTvCreateShareTitle'", TextView.class);
        target.mImgCreateShareQcode = Utils.findRequiredViewAsType(source, R.id.img_create_share_qcode, "field 'mImgCreateShareQcode'", ImageView.class);
        // Only the click is wired here; the fragment gets no field for the back image, so backView
        // is its only handle.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14091, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14088, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SecondStudyShareFragment target = this.target;
        // The first unbind sets target to null, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the views be collected while the fragment itself
        // stays alive.
        target.mImgCover = null;
        target.mVideoView = null;
        target.mRvShare = null;
        target.mLayoutSharePic = null;
        target.mLayoutShareUrl = null;
        target.mLayoutSrt = null;
        target.mTvSrtEn = null;
        target.mTvSrtZh = null;
        target.mLayoutCreateShareRoot = null;
        target.mImgCreateShareCover = null;
        target.mTvCreateShareSrtEn = null;
        target.mTvCreateShareSrtZh = null;
        target.mTvCreateShareTitle = null;
        target.mImgCreateShareQcode = null;

        // The listeners are removed because each one still refers to the fragment through target.
        sharePicView.setOnClickListener(null);
        sharePicView = null;
        shareUrlView.setOnClickListener(null);
        shareUrlView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
