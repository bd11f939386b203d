/*
 * Binds one scheme card on the home page, reusing the ad card views of its parent, and sends taps
 * either to the mock exam screen or to a web page. bindWrapper stores the scheme taken from the
 * wrapper, and trackAdClick later reads that stored scheme's url, so a tap only leads anywhere
 * after a scheme has been bound. Padding depends on whether the card sits in the left or the right
 * column.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.space.webview.WebNativeModule;

import refactor.business.main.home.activity.FZIntentMockExamActivity;
import refactor.business.main.home.model.bean.FZHomeDataWrapper;
import refactor.business.main.home.model.bean.FZHomeSchemeWrapper;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.utils.FZAppUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 首页Scheme
 */

public class FZHomeSchemeVH extends FZHomeAdVH {

    /**
     * Set by bindWrapper and read by trackAdClick; it stays null until the first
     * FZHomeSchemeWrapper is bound.
     */
    FZHomeShowModuleWrapper.Scheme scheme;

    public FZHomeSchemeVH(onHomeAdListener listener) {
        super(listener);
    }
    @Override
    public void initView(View rootView) {

        super.initView(rootView);

    }

    @Override
    public void trackAdClick(View v) {
        //模拟考试的逻辑
        try {
            // Any exception while parsing or launching is caught below, including the one a
            // still-null scheme would raise, so the tap then does nothing.
            WebNativeModule nativeModule = new WebNativeModule();
            // Only a non-empty host equal to "module_test" opens the mock exam screen; every other
            // url, including one without a host, opens in the web view.
            String host = nativeModule.parseHost(scheme.url);
            if (!FZUtils.isNullOrEmpty(host) && host.equals("module_test")) {
                context.startActivity(FZIntentMockExamActivity.createIntent(context));
            } else {
                FZWebViewActivity.intentForUrl(context, scheme.url).start();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void bindWrapper(FZHomeDataWrapper wrapper, int pos) {
        // A null or non-scheme wrapper leaves the holder as it was, keeping the previously stored
        // scheme.
        if (wrapper == null || !(wrapper instanceof FZHomeSchemeWrapper)) {
            return;
        }
        scheme = ((FZHomeSchemeWrapper) wrapper).data;
        // Left cards get 0 dp on the left and 2 dp on the right, and right cards the mirror, so
        // two neighbouring cards are 4 dp apart; top and bottom are 10 dp in both cases.
        if (wrapper.isLeft) {
            itemView.setPadding(FZUtils.dpToPx(context, 0), FZUtils.dpToPx(context, 10), FZUtils.dpToPx(context, 2), FZUtils.dpToPx(context, 10));
        } else {
            itemView.setPadding(FZUtils.dpToPx(context, 2), FZUtils.dpToPx(context, 10), FZUtils.dpToPx(context, 0), FZUtils.dpToPx(context, 10));
        }
        // The parent's ad label is always hidden for a scheme card.
        mTextAd.setVisibility(View.GONE);
        if (!FZUtils.isNullOrEmpty(scheme.getSubTitle())) {
            mTextSubTitle.setVisibility(View.VISIBLE);
            mTextSubTitle.setText(scheme.getSubTitle());
        } else {
            mTextSubTitle.setVisibility(View.GONE);
        }
        mTextTitle.setText(scheme.title);
        // A count of zero still shows; a negative count hides the view.
        if (scheme.views >= 0) {
            mTextPlayNum.setVisibility(View.VISIBLE);
            // The raw view count is formatted by FZAppUtils.formatCountWithWanTwoDecimals before
            // display.
            mTextPlayNum.setText(FZAppUtils.formatCountWithWanTwoDecimals(scheme.views));
        } else {
            mTextPlayNum.setVisibility(View.GONE);
        }
        // The same default drawable serves as both the placeholder and the error image.
        FZImageLoadHelper.create().loadImage(this, mImgBg, scheme.pic,
                R.drawable.img_default, R.drawable.img_default);

    }


}
