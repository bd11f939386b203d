/*
 * Shows the textbooks of one publisher. buildIntent packs the publisher id, name, volumes and
 * grade into an Intent, and ARouter injection later fills mPublisherId and mPublisherVolumes from
 * it. initData stores fromSource, which goes both to the fragment factory and to the presenter.
 * onCreate then binds an FZPressTextbookPresenter to the fragment, together with the grade from
 * FZPreferenceHelper and the publisher name read straight from the Intent.
 */
package refactor.business.main.publishingHome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.FZPreferenceHelper;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.publishingHome.presenter.FZPressTextbookPresenter;
import refactor.business.main.publishingHome.view.FZPressTextbookFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZPressTextbookActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent buildIntent(Context context, String mPublisherId, String mPublisherName, String mPublisherVolumes, int mGrade) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, mPublisherId, mPublisherName, mPublisherVolumes, new Integer(mGrade)}, null, changeQuickRedirect, true, 38330, new Class[]{Context.class, String.class, String.class, String.class, Integer.TYPE}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = new Intent(context, FZPressTextbookActivity.class);
        intent.putExtra("key_publisherid", mPublisherId);
        intent.putExtra(publisherNameKey, mPublisherName);
        intent.putExtra("publisherVolumes", mPublisherVolumes);
        intent.putExtra(gradeKey, mGrade);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38334, new Class[0], Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        return createTextbookFragment();
    }

    public FZPressTextbookFragment createTextbookFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38333, new Class[0], FZPressTextbookFragment.class);
        if (proxyResult.isSupported) {
            return (FZPressTextbookFragment) proxyResult.result;
        }
        // fromSource is set in initData, so the fragment gets a real value only if initData has
        // run before this factory is called.
        return FZPressTextbookFragment.newInstance(fromSource);
    }

    private String fromSource;

    /**
     * These static, non-final keys are shared between buildIntent and onCreate, and changing one
     * of them changes both sides together.
     */
    static String publisherNameKey = "publisherName";
    static String gradeKey = "mGrade";
    @Autowired(name = "key_publisherid")
    String mPublisherId;

    @Autowired(name = "publisherVolumes")
    String mPublisherVolumes;


    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38331, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        fromSource = getIntent().getStringExtra("from");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38332, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injection must happen before the presenter below is constructed; otherwise mPublisherId
        // and mPublisherVolumes are still null when passed on.
        Router.getInstance().inject(this);
        mTvTitle.setText("精选教材");
        // The grade handed to the presenter comes from stored preferences, not from the Intent
        // extra under gradeKey.
        int grade = FZPreferenceHelper.getInstance().getGrade();
        // The presenter receives fragment cast to FZPressTextbookFragment; fragment must already
        // exist and be of that type.
        new FZPressTextbookPresenter((FZPressTextbookFragment) fragment, new FZMainModel(), grade,  mPublisherId, mPublisherVolumes,fromSource, getIntent().getStringExtra(publisherNameKey));
    }
}
