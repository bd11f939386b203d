/*
 * Single original video fragment for a match. newInstance stores matchId and matchSelfGroupId in
 * the arguments Bundle, onCreate copies them into fields, and startDubbing hands them to the
 * inherited compatService when it opens the course page. Role choice is turned off.
 */
package com.fz.module.dub.originalVideo.single.match;

import android.os.Bundle;

import com.fz.module.dub.originalVideo.base.OriginalVideoDetail;
import com.fz.module.dub.originalVideo.single.SingleOriginalVideoFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MatchOriginalVideoFragment extends SingleOriginalVideoFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String matchId;
    private String matchSelfGroupId;

    public static MatchOriginalVideoFragment newInstance(String matchId, String matchSelfGroupId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{matchId, matchSelfGroupId}, null, changeQuickRedirect,
                true, 5346, new Class[]{String.class, String.class}, MatchOriginalVideoFragment.class);
        if (result.isSupported) {
            return (MatchOriginalVideoFragment) result.result;
        }
        // The keys match_id and match_self_group_id must stay in step with the ones read in
        // onCreate.
        Bundle args = new Bundle();
        args.putString("match_id", matchId);
        args.putString("match_self_group_id", matchSelfGroupId);
        MatchOriginalVideoFragment fragment = new MatchOriginalVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5347,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments both fields stay null and are passed as null to the course page.
        if (arguments != null) {
            matchId = arguments.getString("match_id");
            matchSelfGroupId = arguments.getString("match_self_group_id");
        }
    }

    @Override
    public boolean needChooseRole(OriginalVideoDetail courseBean) {
        // Returns false for every video, telling callers that no role choice is needed.
        return false;
    }

    @Override
    public void startDubbing(OriginalVideoDetail videoDetail, String videoCode) {
        if (PatchProxy.proxy(new Object[]{videoDetail, videoCode}, this, changeQuickRedirect, false, 5348,
                new Class[]{OriginalVideoDetail.class, String.class}, void.class).isSupported) {
            return;
        }
        // Uses openCoursePage with the match values, where the group task fragment calls
        // openCoursePageWithType with group values.
        compatService.openCoursePage(activity, videoDetail.getCourseId(), videoDetail.getAlbumId(),
                videoDetail.getVideoInfo().getVideoUrl(), videoCode, matchId, matchSelfGroupId);
    }
}
