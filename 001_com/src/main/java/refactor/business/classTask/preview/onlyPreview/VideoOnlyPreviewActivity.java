/*
 * Preview activity whose content is a VideoOnlyPreviewFragment, the variant without the bottom
 * action button; createFragment delegates to createPreviewFragment, so both give the same kind of
 * fragment unless the patch proxy supplies one.
 */
package refactor.business.classTask.preview.onlyPreview;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.classTask.preview.VideoPreviewActivity;
import refactor.business.classTask.preview.VideoPreviewFragment;

public class VideoOnlyPreviewActivity extends VideoPreviewActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public VideoPreviewFragment createPreviewFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                28801, new Class[0], VideoPreviewFragment.class);
        // Each call makes a new fragment instance, because nothing is cached here.
        return result.isSupported ? (VideoPreviewFragment) result.result
                : new VideoOnlyPreviewFragment();
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                28802, new Class[0], Fragment.class);
        return result.isSupported ? (Fragment) result.result : createPreviewFragment();
    }
}
