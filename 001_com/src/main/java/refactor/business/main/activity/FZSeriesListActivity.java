/*
 * Provides the entry points and host for a series list screen. Both newIntent overloads return
 * SeriesListActivity.createIntentWithModule, so intents built here start that activity, not this
 * one. When this activity is itself created, it hides the title bar and attaches a
 * FZSeriesListPresenter to the fragment made by createFragment, passing the "seriesId" and
 * "seriesTitle" extras with a new FZMainModel.
 */
package refactor.business.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.contract.FZSeriesListContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.presenter.FZSeriesListPresenter;
import refactor.business.main.seriesList.SeriesListActivity;
import refactor.business.main.view.FZSeriesListFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 专辑列表
 */
public class FZSeriesListActivity extends FZBaseFragmentActivity {
    /**
     * This is the Robust redirect. While it is null, each proxy call falls through to the normal
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The arguments are packed in order so the patch hook sees the same four values the method was
     * called with.
     */
    public static Intent newIntent(Context context, String seriesId, String seriesTitle, String moduleTitle) {
        Object[] args = new Object[4];
        args[0] = context;
        args[1] = seriesId;
        args[2] = seriesTitle;
        args[3] = moduleTitle;
        // true marks a static call, which is why null is passed as the receiver.
        PatchProxyResult proxyResult = PatchProxy.proxy(args, null, changeQuickRedirect, true, 35779,
                new Class[]{Context.class, String.class, String.class, String.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        return SeriesListActivity.createIntentWithModule(context, seriesId, seriesTitle, moduleTitle);
    }

    /**
     * The three-argument form is the four-argument path with an empty module title.
     */
    public static Intent newIntent(Context context, String seriesId, String seriesTitle) {
        Object[] args = new Object[3];
        args[0] = context;
        args[1] = seriesId;
        args[2] = seriesTitle;
        PatchProxyResult proxyResult = PatchProxy.proxy(args, null, changeQuickRedirect, true, 35780,
                new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        // The module title is "" here, not null.
        return SeriesListActivity.createIntentWithModule(context, seriesId, seriesTitle, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35781,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.onCreate must come first, because it creates fragment through createFragment, and
        // the presenter is attached to that fragment.
        super.onCreate(savedInstanceState);
        hideTitleBar();
        // getStringExtra returns null when an extra is absent, so the presenter can receive null
        // ids or titles. The cast throws if the fragment does not implement
        // FZSeriesListContract.View.
        new FZSeriesListPresenter((FZSeriesListContract.View) fragment, new FZMainModel(),
                getIntent().getStringExtra("seriesId"), getIntent().getStringExtra("seriesTitle"));
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35783,
                new Class[0], Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        return createSeriesListFragment();
    }

    /**
     * This is a separate factory method, so the created fragment type can be patched on its own,
     * apart from createFragment.
     */
    public FZSeriesListFragment createSeriesListFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35782,
                new Class[0], FZSeriesListFragment.class);
        if (proxyResult.isSupported) {
            return (FZSeriesListFragment) proxyResult.result;
        }
        return new FZSeriesListFragment();
    }
}
