/*
 * Binds views in a SecondStudyShowFragment's layout to the fragment's fields and sends clicks on
 * eight views to its onViewClicked method. unbind later undoes all of this. The constructor finds
 * each view by id, casts it when the field needs a specific widget type, and keeps each clickable
 * view in a private field so unbind can remove its listener. unbind may run only once: a second
 * call finds fragment null and throws IllegalStateException. Each listener and both methods first
 * ask PatchProxy, which can replace the body.
 */
package com.fz.module.secondstudy.show;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.secondstudy.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SecondStudyShowFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the bound target; unbind sets it to null, and that null marks the bindings as
     * cleared.
     */
    private SecondStudyShowFragment fragment;

    /**
     * This field and each View field below are kept only so unbind can remove that view's click
     * listener.
     */
    private View rootView;

    private View shareView;

    private View skipView;

    private View openDubbingTourView;

    private View toShareView;

    private View goDubView;

    private View avatarView;

    private View backView;
    /**
     * source must contain every id looked up below; findRequiredView throws if one is missing and
     * uses the quoted description in its message.
     */
    public SecondStudyShowFragment_ViewBinding(SecondStudyShowFragment target, View source) {
        this.fragment = target;

        // view is reused for each clickable lookup, then stored in that view's own private field
        // before the next lookup overwrites it.
        View view;
        // findRequiredViewAsType finds the view and casts it in one step, so a layout widget of
        // the wrong type fails here.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvSrtEn = Utils.findRequiredViewAsType(source, R.id.tv_srt_en, "field 'mTvSrtEn'", TextView.class);
        target.mTvSrtZh = Utils.findRequiredViewAsType(source, R.id.tv_srt_zh, "field 'mTvSrtZh'", TextView.class);
        // The avatar is both a field and a click source, so it is found as a plain View, then cast
        // for the field, and the uncast View is kept for unbind.
        view = Utils.findRequiredView(source, R.id.img_avatar, "field 'mImgAvatar' and method 'onViewClicked'");
        target.mImgAvatar = Utils.castView(view, R.id.img_avatar, "field 'mImgAvatar'", ImageView.class);
        avatarView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession. Every handler
        // here calls the same onViewClicked, which must tell the sources apart by v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // A supported PatchProxy result consumes the click, and the fragment never sees
                // it.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14139, new Class[]{View.class}, Void.TYPE).isSupported){
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.mLayoutUserShow = Utils.findRequiredViewAsType(source, R.id.layout_user_show, "field 'mLayoutUserShow'", LinearLayout.class);
        target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
        // The root layout is clickable too, so taps that no clickable child handles also reach
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.layout_root, "field 'mLayoutRoot' and method 'onViewClicked'");
        target.mLayoutRoot = Utils.castView(view, R.id.layout_root, "field 'mLayoutRoot'", RelativeLayout.class);
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14140, new Class[]{View.class}, Void.TYPE).isSupported){
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
        target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14141, new Class[]{View.class}, Void.TYPE).isSupported){
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // mViewMask gets no listener and is kept as a plain View.
        target.mViewMask = Utils.findRequiredView(source, R.id.view_mask, "field 'mViewMask'");
        view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onViewClicked'");
        // This is assigned without castView, so the field takes a plain View; the same holds for
        // mTvOpenDubbingTour below.
        target.mTvSkip = view;
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14142, new Class[]{View.class}, Void.TYPE).isSupported){
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open_dubbing_tour, "field 'mTvOpenDubbingTour' and method 'onViewClicked'");
        target.mTvOpenDubbingTour = view;
        openDubbingTourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14143, new Class[]{View.class}, Void.TYPE).isSupported){
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // tv_to_share, tv_go_dub and img_back have no fragment field; they are bound only as click
        // sources and held here for unbind.
        view = Utils.findRequiredView(source, R.id.tv_to_share, "method 'onViewClicked'");
        toShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14144, new Class[]{View.class}, Void.TYPE).isSupported){
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_dub, "method 'onViewClicked'");
        goDubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14145, new Class[]{View.class}, Void.TYPE).isSupported){
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14146, new Class[]{View.class}, Void.TYPE).isSupported){
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears each fragment field set by the constructor, then detaches and drops each click
     * listener. Each anonymous listener captures target, so a listener left in place would keep
     * the fragment reachable from its view.
     */
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14138, new Class[0], Void.TYPE).isSupported){
            return;
        }
        SecondStudyShowFragment target = this.fragment;
        // fragment is set to null before any other step, so a repeat call is caught even if a
        // later step here threw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        // These twelve assignments must match the fields the constructor sets; a field added there
        // but not here keeps a stale view reference.
        target.mVideoView = null;
        target.mImgCover = null;
        target.mTvSrtEn = null;
        target.mTvSrtZh = null;
        target.mImgAvatar = null;
        target.mLayoutUserShow = null;
        target.mTvCourseTitle = null;
        target.mLayoutRoot = null;
        target.mTvShare = null;
        target.mViewMask = null;
        target.mTvSkip = null;
        target.mTvOpenDubbingTour = null;

        // Listeners are removed before the fields are nulled, because after nulling the view can
        // no longer be reached.
        avatarView.setOnClickListener(null);
        avatarView = null;

        rootView.setOnClickListener(null);
        rootView = null;

        shareView.setOnClickListener(null);
        shareView = null;

        skipView.setOnClickListener(null);
        skipView = null;

        openDubbingTourView.setOnClickListener(null);
        openDubbingTourView = null;

        toShareView.setOnClickListener(null);
        toShareView = null;

        goDubView.setOnClickListener(null);
        goDubView = null;

        // backView is the last clickable view. A new clickable view needs its own field, a
        // listener in the constructor and a matching step here.
        backView.setOnClickListener(null);
        backView = null;
    }
}
