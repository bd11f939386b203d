/*
 * Hosts the VIP center screen: it supplies a VipCenterFragment as the page content, sets the
 * title, and shows a right-hand icon. It then wires a VipCenterPresenter to that fragment, backed
 * by a new FZMeModel. Tapping the icon asks the presenter for a help URL and opens that URL in a
 * web view screen.
 */
package refactor.business.me.vip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.FZIntentCreator;
import refactor.business.me.model.FZMeModel;
import refactor.common.base.FZBaseFragmentActivity;

public class VipCenterActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private VipCenterContract.Presenter presenter;

    @Override
    public VipCenterFragment createFragment() {
        // When PatchProxy reports the call as supported, its result is returned instead of a fresh
        // VipCenterFragment.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42042, new Class[0], VipCenterFragment.class);
        if (result.isSupported) {
            return (VipCenterFragment) result.result;
        }
        return new VipCenterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A supported PatchProxy call skips the whole setup, including super.onCreate.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 42041, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText(2131824277);
        mImgRight.setVisibility(View.VISIBLE);
        mImgRight.setImageResource(2131234161);
        mImgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Both the redirected path and the normal path end with the analytics click call,
                // so every tap is tracked.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42044, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // presenter is read when the icon is tapped, not when the listener is registered,
                // so assigning it at the end of onCreate is enough; a null or empty URL opens
                // nothing.
                String url = presenter.getHelpUrl();
                if (!TextUtils.isEmpty(url)) {
                    startActivity(AptIntent.create(FZIntentCreator.class).webViewActivity(activity, url, ""));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The cast fails unless the fragment implements VipCenterContract.View, so createFragment
        // must keep returning such a type.
        presenter = new VipCenterPresenter((VipCenterContract.View) fragment, new FZMeModel());
    }
}
