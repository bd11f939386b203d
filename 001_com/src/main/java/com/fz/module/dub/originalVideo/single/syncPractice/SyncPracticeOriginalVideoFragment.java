/*
 * Sync-practice variant of the single original-video fragment: it skips role choice, and when
 * dubbing starts it opens recording with the part id it was created with. The id travels through
 * the fragment arguments. trackCourseClick puts it in, onCreate reads it back, and startDubbing
 * uses it, so the fragment must be built by trackCourseClick for the id to be set.
 */
package com.fz.module.dub.originalVideo.single.syncPractice;

import android.os.Bundle;

import com.fz.module.dub.originalVideo.base.OriginalVideoDetail;
import com.fz.module.dub.originalVideo.single.SingleOriginalVideoFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SyncPracticeOriginalVideoFragment extends SingleOriginalVideoFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onCreate; null before then or when no arguments were supplied.
     */
    private String partId;

    /**
     * Static factory; a null partId is stored as is and read back as null.
     */
    public static SyncPracticeOriginalVideoFragment trackCourseClick(String partId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{partId}, null, changeQuickRedirect, true, 5354,
                new Class[]{String.class}, SyncPracticeOriginalVideoFragment.class);
        if (result.isSupported) {
            return (SyncPracticeOriginalVideoFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putString("part_id", partId);
        SyncPracticeOriginalVideoFragment fragment = new SyncPracticeOriginalVideoFragment();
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
        if (PatchProxy.proxy(new Object[]{detail, dubIdentity}, this, changeQuickRedirect, false, 5356,
                new Class[]{OriginalVideoDetail.class, String.class}, void.class).isSupported) {
            return;
        }
        // Passes the course id, album id and video URL from the detail, plus the chosen identity
        // and the part id; detail.getVideoInfo() must be non-null.
        dubDependence.openRecord(context,
                detail.getCourseId(), detail.getAlbumId(),
                detail.getVideoInfo().getVideoUrl(),
                dubIdentity, partId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5355,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Fragment arguments are kept when the fragment is recreated, so this read also restores
        // partId after a restart.
        if (bundle != null) {
            partId = bundle.getString("part_id");
        }
    }
}
