/*
 * A fragment for the plan preview of an original video that closes its host activity instead of
 * showing states. newInstance writes an arguments bundle that onCreate reads back into the fields.
 * Starting dubbing hands the course to the share flow and then closes the host. An error message
 * or a dialog dismissal also closes the host, through a finish guard. The placeholder, content and
 * notification hooks do nothing.
 */
package com.fz.module.dub.originalVideo.plan;

import android.os.Bundle;

import com.fz.module.dub.R;
import com.fz.module.dub.notify.NotifyMessageBean;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoContract;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoFragment;
import com.fz.module.dub.originalVideo.base.OriginalVideoDetail;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class PlanOriginalVideoFragment extends BaseOriginalVideoFragment implements
        BaseOriginalVideoContract.DialogDismissObserver {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * True only when newInstance was given true. It is combined with a videoId check in
     * startDubbing.
     */
    private boolean freeGrade;

    private String videoId;

    private String planId;

    /**
     * Forwarded unchanged to the share flow. It is null when the fragment comes from the
     * activity's newFragment.
     */
    private String activityUrl;

    /**
     * The bundle keys written here must match the ones onCreate reads. pendingScrollMode is stored
     * under "tab".
     */
    public static PlanOriginalVideoFragment newInstance(String videoId, String planId,
                                                        boolean freeGrade, String activityUrl, int pendingScrollMode) {
        // The patch argument array needs objects, so the boolean is boxed as a Byte of 1 or 0 and
        // the int as an Integer.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{videoId, planId, new Byte(freeGrade ? (byte) 1 : (byte) 0), activityUrl, new Integer(pendingScrollMode)}, null, changeQuickRedirect, true, 5255, new Class[]{String.class, String.class, Boolean.TYPE, String.class, Integer.TYPE}, PlanOriginalVideoFragment.class);
        if (result.isSupported) {
            return (PlanOriginalVideoFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_free_grade", freeGrade);
        bundle.putString("video_id", videoId);
        bundle.putString("plan_id", planId);
        bundle.putString("activity_url", activityUrl);
        bundle.putInt("tab", pendingScrollMode);
        PlanOriginalVideoFragment videoFragment = new PlanOriginalVideoFragment();
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_fragment_original_video_plan;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5256, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults of null strings and false. The
        // inherited pendingScrollMode keeps whatever value it already had.
        if (bundle != null) {
            videoId = bundle.getString("video_id");
            planId = bundle.getString("plan_id");
            freeGrade = bundle.getBoolean("is_free_grade");
            activityUrl = bundle.getString("activity_url");
            pendingScrollMode = bundle.getInt("tab");
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5258, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any Exception thrown by the base onPause is caught and dropped.
        try {
            super.onPause();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5257, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any Exception thrown by the base onResume is caught and dropped in the same way.
        try {
            super.onResume();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void startDubbing(OriginalVideoDetail detailEntity, String source) {
        if (PatchProxy.proxy(new Object[]{detailEntity, source}, this, changeQuickRedirect, false, 5259, new Class[]{OriginalVideoDetail.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The free-grade flag is true only if freeGrade is set and videoId equals the presenter's
        // album name. When freeGrade is false the && stops early, so a null videoId is never
        // dereferenced. When freeGrade is true, videoId must be non-null.
        dubDependence.openShare(mActivity, detailEntity.getCourseId(), detailEntity.getAlbumId(),
                detailEntity.getVideoInfo().getVideoUrl(), source,
                freeGrade && videoId.equals(presenter.getAlbumName()),
                activityUrl, planId, "\u89c6\u9891\u9875");
        // The host closes right after the share flow is opened.
        finish();
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5260, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hiding the toolbar is the only view setup this fragment adds.
        hideToolbar();
    }

    /**
     * Together with hideContent, showPlaceHolderEmpty and showContent, this override leaves the
     * layout unchanged.
     */
    @Override
    public void showPlaceHolderLoading() {

    }

    @Override
    public void hideContent() {

    }

    @Override
    public void showPlaceHolderEmpty() {

    }

    /**
     * Called through getDismissObserver; dismissing the dialog closes the host activity.
     */
    @Override
    public void onDialogDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5262, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    /**
     * The message text is not displayed. The presenter's onError calls this method, so a failed
     * load closes the host.
     */
    @Override
    public void showErrorMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 5261, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    /**
     * The guard skips finishing when there is no host or it is already finishing. This makes
     * repeated calls, such as an error after a dismissal, harmless.
     */
    private void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5263, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
        }
    }

    @Override
    public BaseOriginalVideoContract.DialogDismissObserver getDismissObserver() {
        return this;
    }

    /**
     * Returns planId as the source page, not a page name.
     */
    @Override
    public String getSourcePage() {
        return planId;
    }

    @Override
    public void onNotifyMessagesReceived(List<NotifyMessageBean> notifyMessageBeans) {

    }

    @Override
    public void showContent() {

    }
}
