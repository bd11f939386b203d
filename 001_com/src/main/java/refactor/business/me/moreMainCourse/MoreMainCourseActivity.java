/*
 * Opens a screen that lists one member's main courses. newIntent puts the member id and display
 * name into the launch intent, and initData reads them back into memberId and title. onCreate then
 * shows the title and builds a MoreMainCoursePresenter around the content fragment, which must
 * implement MoreMainCourseContract.View. Each method first asks PatchProxy; when the proxy reports
 * the call as supported, its result replaces the method's own body.
 */
package refactor.business.me.moreMainCourse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.me.model.FZMeModel;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 主流课选课页面
 */
public class MoreMainCourseActivity extends FZBaseFragmentActivity {
    /**
     * Passed to every PatchProxy.proxy call in this class; the proxy uses it to decide whether a
     * method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set from the "member_id" extra in initData and handed to the presenter, which fetches that
     * member's courses with it.
     */
    private String memberId;
    private String title;


    /**
     * The extra keys "member_id" and "title" must match the ones initData reads; member_name
     * becomes the screen title, not a member field.
     */
    public static Intent newIntent(Context context, String member_id, String member_name) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, member_id, member_name}, null, changeQuickRedirect, true, 40726, new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = new Intent(context, MoreMainCourseActivity.class);
        intent.putExtra("member_id", member_id);
        intent.putExtra("title", member_name);
        return intent;
    }


    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40727, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        memberId = getIntent().getStringExtra("member_id");
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 40728, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText(title);
        // The presenter is not kept in a field here; the cast succeeds because
        // MoreMainCourseFragment, built by createFragment, implements MoreMainCourseContract.View.
        new MoreMainCoursePresenter((MoreMainCourseContract.View) fragment, new FZMeModel(), memberId);
    }

    public MoreMainCourseFragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40729, new Class[0], MoreMainCourseFragment.class);
        return proxyResult.isSupported ? (MoreMainCourseFragment) proxyResult.result : new MoreMainCourseFragment();
    }

    /**
     * Delegates to createFragment, so the list fragment type is chosen in one place.
     */
    public Fragment createContentFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40730, new Class[0], Fragment.class);
        return proxyResult.isSupported ? (Fragment) proxyResult.result : createFragment();
    }
}
