package refactor.business.dub.dubPreview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.dub.model.FZDubModel;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZSystemBarHelper;

/**
 * Preview of a finished dub before it is published; the dub arrives as the "extra" DubPreview
 * (FZIntentCreator.dubPreviewActivity).
 */
public class DubPreviewActivity extends FZBaseFragmentActivity<DubPreviewFragment> {
    public static ChangeQuickRedirect changeQuickRedirect;
    DubPreview dubPreview;

    @Override
    protected DubPreviewFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30900, new Class[0], DubPreviewFragment.class);
        if (result.isSupported) {
            return (DubPreviewFragment) result.result;
        }
        return new DubPreviewFragment();
    }

    @Override
    protected void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30901, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        dubPreview = (DubPreview) getIntent().getSerializableExtra("extra");
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30902, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // As the fragment's own back button: the fragment answers false when it only left full
        // screen, and a dub that cannot go back to dubbing stays here.
        if (this.fragment.onBackPressed() && dubPreview.isCanBack) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30903, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        FZSystemBarHelper.applyStatusBarColor(this, Color.BLACK, 0.0F);
        // Other audio stops before the preview plays the dub.
        FZAudioPlayManager.getInstance().stop();
        new DubPreviewPresenter(this.fragment, new FZDubModel(), dubPreview);
    }

    @Override
    public void onStart() {
        super.onStart();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
