/*
 * Hosts a VideoPreviewFragment that previews a video for an id and an optional match word taken
 * from intent extras. After the base onCreate, it asks for external storage write permission. On
 * grant, it makes the status bar immersive and black, then builds a VideoPreviewPresenter with the
 * fragment as its view, a school model, the id and the word. On denial, it logs the missing
 * permission and closes. The grant callback reads videoId and matchWord, so they must be set
 * before it runs.
 */
package refactor.business.classTask.preview;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.school.model.FZSchoolModel;
import refactor.common.base.FZBaseFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;

public class VideoPreviewActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 视频id
     */
    String videoId;

    /**
     * 单词
     */
    String matchWord;

    @Override
    public Fragment createFragment() {
        // When no patch handles the call, each call returns a fresh fragment from
        // createPreviewFragment.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28734, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        return createPreviewFragment();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28731, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.initData();
        // getStringExtra yields null for a missing key, and that null reaches the presenter
        // unchanged.
        videoId = getIntent().getStringExtra("id");
        matchWord = getIntent().getStringExtra("match_word");
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28732, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.onCreate creates the content and the fragment; the presenter is attached once
        // permission is granted.
        super.onCreate(savedInstanceState);
        // The listener may run after onCreate has returned, which is why the presenter is built
        // inside it.
        FZPermissionUtils.getInstance().requestPermission(this, new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE), new FZSimplePermissionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGranted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28737, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                SystemBarHelper.immersiveStatusBar(activity);
                SystemBarHelper.tintStatusBar(activity, Color.BLACK, 0.0F);
                // The cast requires the hosted fragment to implement VideoPreviewContract.View, or
                // it throws ClassCastException.
                VideoPreviewPresenter presenter = new VideoPreviewPresenter((VideoPreviewContract.View) fragment, new FZSchoolModel(), videoId, matchWord);
                // Granted after the fragment's view was created, the presenter missed that subscribe.
                if (fragment.getView() != null)
                    presenter.subscribe();
            }

            @Override
            public void onDenied() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28736, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                // After logging, finish closes the screen, so the preview is never loaded without
                // the permission.
                FZLogger.log(FZLogger.createTag("VideoPreviewActivity"), String.format("没有权限:%s", "WRITE_EXTERNAL_STORAGE"));

                finish();
            }
        });
    }

    public VideoPreviewFragment createPreviewFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28733, new Class[0], VideoPreviewFragment.class);
        if (proxy.isSupported) {
            return (VideoPreviewFragment) proxy.result;
        }
        return new VideoPreviewFragment();
    }
}
