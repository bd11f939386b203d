/*
 * Opens a list screen for one bag module. newIntent packs the id, title and level into extras.
 * onCreate reads them back, sets up the action bar and joins the fragment from createFragment to a
 * BagModuleListPresenter backed by FZHomeModel. Each method first offers the call to PatchProxy,
 * and when the result reports isSupported, the patched result is used and the rest of the body is
 * skipped.
 */
package refactor.business.bagmodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.bagmodule.contract.FZBagModuleListContract;
import refactor.business.main.home.model.FZHomeModel;
import refactor.common.base.FZBaseFragmentActivity;

public class BagModuleListActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String moduleId;
    public String title;
    public int level;

    /**
     * The extra keys id, title and level must match the reads in onCreate and createFragment;
     * level is stored as an int extra.
     */
    public static Intent newIntent(Context context, String id, String title, int level) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, id, title, new Integer(level)}, null, changeQuickRedirect, true, 28053, new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = new Intent(context, BagModuleListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("level", level);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28054, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the base class has already built the views and the
        // fragment; a missing level extra reads as 0.
        moduleId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        level = getIntent().getIntExtra("level", 0);
        initActionBar();
        rootLayout.setBackgroundColor(Color.TRANSPARENT);
        // The cast needs the fragment made by createFragment to implement
        // FZBagModuleListContract.View, which BagModuleListFragment does; the presenter is not
        // kept in a field here.
        new BagModuleListPresenter((FZBagModuleListContract.View) fragment, new FZHomeModel(), moduleId, title, level);
    }

    private void initActionBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28055, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backImageView.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.GONE);
        mTvTitle.setText(title);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28056, new Class[0], Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        // Reads the title and level again because this can run before onCreate has filled the
        // fields.
        title = getIntent().getStringExtra("title");
        level = getIntent().getIntExtra("level", 0);
        BagModuleListFragment listFragment = BagModuleListFragment.newInstance(level, title);
        return listFragment;
    }
}
