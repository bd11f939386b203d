/*
 * Video fragment for the dub test: it reuses FZVideoFragment's view and only hides the back and
 * error-report buttons, so the test screen offers neither.
 */
package refactor.business.learnPlan.learnPlanTest.dubTest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.dub.view.FZVideoFragment;

public class DubTestVideoFragment extends FZVideoFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // If a patch handles the call, its view is returned instead.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this,
                changeQuickRedirect, false, 34254,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchResult.isSupported) {
            return (View) patchResult.result;
        }
        // The parent builds the view first. The buttons are hidden after that, and the returned
        // view is otherwise the parent's.
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // GONE, so the buttons take no layout space.
        this.mImgBack.setVisibility(View.GONE);
        this.mImgErrorReport.setVisibility(View.GONE);
        return view;
    }
}
