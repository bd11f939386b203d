/*
 * User-plan variant of the single original-video fragment: it skips role choice, and when dubbing
 * starts it hands the video details and its plan id to the compat service. The id travels through
 * the fragment arguments. trackCourseClick puts it in, onCreate reads it back, and startDubbing
 * uses it, so the fragment must be built by trackCourseClick for the id to be set.
 */
package com.fz.module.dub.originalVideo.single.userPlan;

import android.os.Bundle;

import com.fz.module.dub.originalVideo.base.OriginalVideoDetail;
import com.fz.module.dub.originalVideo.single.SingleOriginalVideoFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class UserPlanOriginalVideoFragment extends SingleOriginalVideoFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onCreate; null before then or when no arguments were supplied.
     */
    private String planId;

    /**
     * Static factory; a null planId is stored as is and read back as null.
     */
    public static UserPlanOriginalVideoFragment trackCourseClick(String planId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{planId}, null, changeQuickRedirect, true, 5362,
                new Class[]{String.class}, UserPlanOriginalVideoFragment.class);
        if (result.isSupported) {
            return (UserPlanOriginalVideoFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putString("user_plan_id", planId);
        UserPlanOriginalVideoFragment fragment = new UserPlanOriginalVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns false for every detail.
     */
    @Override
    public boolean needChooseRole(OriginalVideoDetail detail) {
        return false;
    }

    @Override
    public void startDubbing(OriginalVideoDetail detail, String dubIdentity) {
        if (PatchProxy.proxy(new Object[]{detail, dubIdentity}, this, changeQuickRedirect, false, 5364,
                new Class[]{OriginalVideoDetail.class, String.class}, void.class).isSupported) {
            return;
        }
        // Passes the course id, album id and video URL from the detail, plus the chosen identity
        // and the plan id; detail.getVideoInfo() must be non-null.
        compatService.openAlbumPage(context,
                detail.getCourseId(), detail.getAlbumId(),
                detail.getVideoInfo().getVideoUrl(),
                dubIdentity, planId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5363,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Fragment arguments are kept when the fragment is recreated, so this read also restores
        // planId after a restart.
        if (bundle != null) {
            planId = bundle.getString("user_plan_id");
        }
    }
}
