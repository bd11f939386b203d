/*
 * Opens a screen for one series. The two static factories pack the series id, title and module
 * title into an Intent, and initData copies those extras back into fields. onCreate then shows the
 * title and connects a SeriesListPresenter to the fragment from createFragment, using a new
 * FZMainModel. The keys written by the factories and read in initData must stay identical.
 */
package refactor.business.main.seriesList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.model.FZMainModel;
import refactor.common.base.FZBaseFragmentActivity;

public class SeriesListActivity extends FZBaseFragmentActivity {
    /**
     * Hot-patch hook: each method below except onSaveInstanceState first asks PatchProxy whether a
     * patch stored here replaces it. If one does, the method returns the patch's result and skips
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String seriesId;
    private String title;
    private String moduleTitle;


    /**
     * Used when the caller has no module. module_title is set to an empty string rather than left
     * out, so the extra is always present when initData reads it.
     */
    public static Intent createIntent(Context context, String seriesId, String title) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, seriesId, title}, null, changeQuickRedirect, true,38546,new Class[]{Context.class, String.class, String.class},Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(context, SeriesListActivity.class);
        intent.putExtra("series_id", seriesId);
        intent.putExtra("title", title);
        intent.putExtra("module_title", "");
        return intent;
    }

    /**
     * Writes the same extras as createIntent but keeps the caller's module title. The three keys
     * must match those read in initData.
     */
    public static Intent createIntentWithModule(Context context, String seriesId, String title, String moduleTitle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context,seriesId,title,moduleTitle}, null, changeQuickRedirect, true,38545,new Class[]{Context.class, String.class, String.class, String.class},Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(context, SeriesListActivity.class);
        intent.putExtra("series_id", seriesId);
        intent.putExtra("title", title);
        intent.putExtra("module_title", moduleTitle);
        return intent;
    }


    @Override
    public SeriesListFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38549, new Class[0], SeriesListFragment.class);
        if (proxy.isSupported) {
            return (SeriesListFragment) proxy.result;
        }
        // Returns a new fragment on each call. onCreate casts it to SeriesListContract.View, so
        // the type returned here must implement that interface.
        return new SeriesListFragment();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38547, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Any extra missing from the Intent leaves its field null.
        seriesId = getIntent().getStringExtra("series_id");
        title = getIntent().getStringExtra("title");
        moduleTitle = getIntent().getStringExtra("module_title");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38548, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.onCreate must run first so that mTvTitle and fragment exist before they are used.
        super.onCreate(savedInstanceState);
        mTvTitle.setText(title);
        // The presenter is not kept in a field here. It receives the view, the model and the three
        // values read in initData.
        new SeriesListPresenter((SeriesListContract.View) fragment, new FZMainModel(), seriesId, title, moduleTitle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
