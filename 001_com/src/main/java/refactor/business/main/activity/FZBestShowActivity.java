/*
 * Shows a best-show list in a fragment-hosting base activity. onCreate binds the title extra into
 * the title bar, turns the right-hand image button into a link to HowToBeBestShowActivity, and
 * ties a FZBestShowPresenter with a new FZMainModel to the inherited fragment field.
 * getContentFragment returns a new FZBestShowFragment through createFragment.
 */
package refactor.business.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.prilavex.peiyin.hotRank.HowToBeBestShowActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.main.contract.FZBestShowContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.presenter.FZBestShowPresenter;
import refactor.business.main.view.FZBestShowFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZViewUtils;

/**
 * Excludes this screen from automatic screen-view tracking by the Sensors analytics SDK.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class FZBestShowActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set from the title extra by AptIntent.bind; with no such extra it stays null and null is
     * what goes to the title bar.
     */
    String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35586, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35586, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        AptIntent.bind(this);

        // Depends on AptIntent.bind having run on the line above; moving this before the bind
        // would always show the null default.
        mTvTitle.setText(title);
        //如何参加奖励赛
        mImgRight.setVisibility(View.VISIBLE);
        // The image is a drawable resource id for the button just made visible.
        mImgRight.setImageResource(2131230946);
        FZViewUtils.bindClickListener(mImgRight, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Inside the anonymous listener, this is the listener rather than the activity, so
                // the redirect check is made against it; the analytics click is recorded on both
                // the redirected and the normal path.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 35589, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 35589, new Class[]{View.class}, Void.TYPE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Opens the guide screen, building its intent from the inherited activity
                // reference.
                startActivity(HowToBeBestShowActivity.newIntent(activity));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The presenter wires itself to fragment, which must implement FZBestShowContract.View.
        new FZBestShowPresenter(
                (FZBestShowContract.View) fragment,
                new FZMainModel()
        );
    }

    public Fragment getContentFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 35588, new Class[0], Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 35588, new Class[0], Fragment.class);
        }

        return createFragment();
    }

    public FZBestShowFragment createFragment(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 35587, new Class[0], FZBestShowFragment.class)) {
            return (FZBestShowFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 35587, new Class[0], FZBestShowFragment.class);
        }

        // A fresh fragment with no arguments; all data reaches it through the presenter built in
        // onCreate.
        return new FZBestShowFragment();
    }
}
