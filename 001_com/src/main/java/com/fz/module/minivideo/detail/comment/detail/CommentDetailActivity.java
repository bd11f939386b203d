/*
 * Screen for the "/miniVideo/commentDetail" route that hosts a CommentDetailFragment and hands it
 * its inputs through a view model. onCreate injects the route extras into the annotated fields and
 * colors the status bar white. It then copies the comment, course id, report URL and author id
 * into a CommentDetailViewModel and records one page-browse event.
 */
package com.fz.module.minivideo.detail.comment.detail;

import android.graphics.Color;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.minivideo.common.ViewModelFactory;
import com.fz.module.minivideo.detail.comment.MiniVideoComment;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/miniVideo/commentDetail")
public class CommentDetailActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These fields are package-private so the generated injector class in this package can assign
     * them directly.
     */
    @Autowired
    MiniVideoComment miniVideoComment;

    @Autowired
    String courseId;

    @Autowired
    String reportUrl;

    @Autowired
    String authorId;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Override
    public CommentDetailFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13529, new Class[0], CommentDetailFragment.class);
        if (result.isSupported) {
            return (CommentDetailFragment) result.result;
        }
        return new CommentDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13528, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        // Injection has to come before the view model setters below, which read these fields.
        Router.getInstance().inject(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0F);
        SystemBarHelper.setStatusBarLightMode(this);

        // The view model is keyed to this activity's ViewModelStore, so any component asking the
        // same store gets this instance with the values set here.
        CommentDetailViewModel viewModel = new ViewModelProvider(this.getViewModelStore(), ViewModelFactory.getInstance()).get(CommentDetailViewModel.class);
        viewModel.setMiniVideoComment(miniVideoComment);
        viewModel.setCourseId(courseId);
        viewModel.setReportUrl(reportUrl);
        viewModel.setAuthorId(authorId);

        Map<String, Object> map = new HashMap<>();
        map.put("page", "评论详情");
        map.put("event_type", "浏览");
        map.put("page_from", "小视频");
        // The event carries fixed page, event type and source values.
        mTrackService.track("app_page_browse", map);
    }
}
