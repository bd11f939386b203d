/*
 * Preview fragment that shows the same data as VideoPreviewFragment but removes the bottom button
 * once the data is on screen, leaving a preview with no follow-up action.
 */
package refactor.business.classTask.preview.onlyPreview;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.classTask.preview.PreviewSrt;
import refactor.business.classTask.preview.VideoPreviewFragment;
import refactor.business.dub.model.bean.FZCourseDetail;

public class VideoOnlyPreviewFragment extends VideoPreviewFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void showPreviewData(FZCourseDetail data, List<PreviewSrt> srtList) {
        if (PatchProxy.proxy(new Object[]{data, srtList}, this, changeQuickRedirect, false,
                28803, new Class[]{FZCourseDetail.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        super.showPreviewData(data, srtList);
        // GONE rather than INVISIBLE, so the button also gives up its space in the layout.
        mTvBottom.setVisibility(View.GONE);
    }
}
