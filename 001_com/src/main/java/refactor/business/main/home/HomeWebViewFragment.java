/*
 * Shows a web view fragment on a home tab that waits until its view exists and the tab is
 * user-visible, then loads the page once per fragment instance. onViewCreated records that the
 * view exists, setUserVisibleHint retries initWebView on every hint change, and initWebView itself
 * holds the guard. resumeWebView is overridden with an empty body, and the web view gets a 50dp
 * bottom margin.
 */
package refactor.business.main.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.webview.ui.FZWebViewFragment;

public class HomeWebViewFragment extends FZWebViewFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean dataLoaded;
    private boolean viewCreated;

    /** Loads only once, after the view exists and the page is visible. */
    @Override
    public void initWebView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36605, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A hint that arrives before the view is ignored and a later hint passes; dataLoaded is
        // never cleared, so a recreated view does not load again.
        if (getUserVisibleHint() && this.viewCreated && !this.dataLoaded) {
            super.initWebView();
            this.dataLoaded = true;
        }
    }

    @Override
    public void resumeWebView() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 36602, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // The cast requires the web view's parent to be a RelativeLayout and throws
        // ClassCastException otherwise.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mFZWebView.getLayoutParams();
        layoutParams.bottomMargin = FZUtils.dpToPx(this.mActivity, 50);
        this.mFZWebView.setLayoutParams(layoutParams);
        return onCreateView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 36603, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is set before the superclass call, so any initWebView call made during
        // super.onViewCreated passes the view check.
        this.viewCreated = true;
        super.onViewCreated(view, bundle);
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 36604, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(z);
        // This runs on every hint change, including a change to hidden, and the guard inside
        // initWebView filters those calls out.
        initWebView();
    }
}
