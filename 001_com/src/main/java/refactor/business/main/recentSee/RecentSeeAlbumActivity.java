/*
 * Hosts the recently-watched album list fragment under its route path. It darkens and tints the
 * status bar, reads moduleName from the intent and connects a presenter to the fragment.
 */
package refactor.business.main.recentSee;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;

@Route(path = "/AppRouter/recentSeeAlbumList")
public class RecentSeeAlbumActivity extends SingleFragmentActivity<RecentSeeAlbumListFragment> {
    @Autowired
    String moduleName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.setStatusBarDarkMode(this);
        SystemBarHelper.tintStatusBar(this, -1, 0.0f);
        // Injection must run before the presenter is built, otherwise moduleName is still null
        // when it is passed on for the page title and tracking.
        Router.getInstance().inject(this);

        new RecentSeeAlbumListPresenter(fragment, moduleName);
    }

    @Override
    public RecentSeeAlbumListFragment createFragment() {
        return new RecentSeeAlbumListFragment();
    }
}
