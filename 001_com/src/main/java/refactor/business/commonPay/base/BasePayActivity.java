/*
 * Base screen for the purchase flows. Static helpers choose the concrete pay activity for a
 * numeric pay type and build its launch intent, carrying either a whole PayDetail or only an id
 * and a coupon id. An instance sets the page title, reads the PayDetail back from its own intent,
 * and hosts the fragment returned by createPayFragment through the createFragment hook. Subclasses
 * such as AlbumPayActivity then attach their presenter to that fragment.
 */
package refactor.business.commonPay.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.commonPay.album.AlbumPayActivity;
import refactor.business.commonPay.fm.FmPayActivity;
import refactor.business.commonPay.read.CollationPayActivity;
import refactor.business.commonPay.strategy.StrategyPayActivity;
import refactor.business.commonPay.tv.TvPayActivity;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 支付主页面
 *
 */

public abstract class BasePayActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取支付页面
     */
    public static Class getPayActivityClass(int payType) {
        // Types 1 to 5 map to the strategy, album, FM, TV and collation screens. Any other value,
        // such as 0 or 7, falls back to StrategyPayActivity, the same as type 1.
        switch (payType) {
            case 3:
                return FmPayActivity.class;

            case 5:
                return CollationPayActivity.class;

            case 2:
                return AlbumPayActivity.class;

            case 4:
                return TvPayActivity.class;

            case 1:
            default:
                return StrategyPayActivity.class;
        }
    }

    /**
     * 创建支付intent
     */

    public static Intent createPayIntent(PayDetail payDetail, int payType) {
        // This is a static method, so the patch redirect gets null as its target; a supported
        // redirect replaces the whole method.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{payDetail, new Integer(payType)}, null, changeQuickRedirect, true, 29202, new Class[]{PayDetail.class, Integer.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }

        final Class payActivityClass = getPayActivityClass(payType);
        // The application's current activity serves as the intent's context, so both intent
        // builders need one to exist when called.
        final Intent payIntent = new Intent(IShowDubbingApplication.getInstance().getCurrentActivity(), payActivityClass);

        // Stored under "payDetail", the key that getPayDetail reads back on the opened screen.
        payIntent.putExtra("payDetail", payDetail);
        return payIntent;
    }

    public static Intent createCouponIntent(String id, String couponId, int payType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id, couponId, new Integer(payType)}, null, changeQuickRedirect, true, 29203, new Class[]{String.class, String.class, Integer.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }

        final Class payActivityClass = getPayActivityClass(payType);
        final Intent payIntent = new Intent(IShowDubbingApplication.getInstance().getCurrentActivity(), payActivityClass);

        // Carries only the two ids; the opened screen's getPayDetail finds no "payDetail" extra
        // here.
        payIntent.putExtra("id", id);
        payIntent.putExtra("couponId", couponId);
        return payIntent;
    }

    /**
     * 获取支付详情
     *
     */
    public PayDetail getPayDetail() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29204, new Class[0], PayDetail.class);
        if (result.isSupported) {
            return (PayDetail) result.result;
        }
        // Returns null when the extra is absent, for example with an intent built by
        // createCouponIntent.
        if (getIntent().getSerializableExtra("payDetail") != null) {
            return (PayDetail) getIntent().getSerializableExtra("payDetail");
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29201, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Subclasses keep this "购买详情" title by calling super.onCreate, as AlbumPayActivity does.
        mTvTitle.setText("购买详情");
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29208, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Delegating lets subclasses return a specific BasePayFragment while the base keeps the
        // Fragment-typed hook.
        return createPayFragment();
    }

    public BasePayFragment createPayFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29207, new Class[0], BasePayFragment.class);
        if (result.isSupported) {
            return (BasePayFragment) result.result;
        }
        return new BasePayFragment();
    }
}
