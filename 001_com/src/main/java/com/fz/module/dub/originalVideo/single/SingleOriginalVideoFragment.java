/*
 * Fragment for a single original video that carries its launch options in its arguments Bundle.
 * newInstance writes the video id, free-grade flag, activity URL and tab under fixed keys.
 * onCreate reads them back into fields and the inherited pendingScrollMode, and startDubbing hands
 * them to dubDependence.openShare.
 */
package com.fz.module.dub.originalVideo.single;

import android.os.Bundle;

import com.fz.module.dub.originalVideo.base.BaseOriginalVideoContract;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoFragment;
import com.fz.module.dub.originalVideo.base.OriginalVideoDetail;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 指定单个原文
 */

public class SingleOriginalVideoFragment extends BaseOriginalVideoFragment {

	public static ChangeQuickRedirect changeQuickRedirect;

	private boolean isFreeGrade;
    private String videoId;
    private String activityUrl;

    public static SingleOriginalVideoFragment newInstance(String videoId, boolean isFreeGrade, String activityUrl, int tab) {
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{videoId, new Byte(isFreeGrade ? (byte) 1 : (byte) 0), activityUrl, new Integer(tab)}, null, changeQuickRedirect, true, 5313, new Class[]{String.class, boolean.class, String.class, int.class}, SingleOriginalVideoFragment.class);
			if (proxyResult.isSupported) {
				return (SingleOriginalVideoFragment)proxyResult.result;
			}
			else {
				Bundle bundle = new Bundle();
				// These keys must match the ones read in onCreate; if a key differs on one side,
				// that side silently gets the default.
				bundle.putBoolean("is_free_grade", isFreeGrade);
				bundle.putString("video_id", videoId);
				bundle.putString("activity_url", activityUrl);
				bundle.putInt("tab", tab);
				SingleOriginalVideoFragment fragment = new SingleOriginalVideoFragment();
				fragment.setArguments(bundle);
				return fragment;
			}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
			if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5314, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
				return;
			}
			super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, the fields keep their defaults (null and false) and pendingScrollMode
        // keeps its inherited value.
        if (bundle != null) {
            videoId = bundle.getString("video_id");
            isFreeGrade = bundle.getBoolean("is_free_grade");
            activityUrl = bundle.getString("activity_url");
            pendingScrollMode = bundle.getInt("tab");
        }
    }

    @Override
    public void startDubbing(OriginalVideoDetail detail, String from) {
			if (PatchProxy.proxy(new Object[]{detail, from}, this, changeQuickRedirect, false, 5315, new Class[]{OriginalVideoDetail.class, String.class}, Void.TYPE).isSupported) {
				return;
			}
			// The free flag is true only when isFreeGrade is set and videoId equals the
			// presenter's album name; && short-circuits, so equals runs only when isFreeGrade is
			// true. The presenter must implement BaseOriginalVideoContract.Presenter, or the cast
			// throws.
			dubDependence.openShare(context, detail.getCourseId(), detail.getAlbumId(), detail.getVideoInfo().getVideoUrl(), from, isFreeGrade && videoId.equals(((BaseOriginalVideoContract.Presenter) presenter).getAlbumName()),
							activityUrl, "", "\u89c6\u9891\u9875");
    }

}
