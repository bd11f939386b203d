/*
 * Supplies the VIP-area module with app-side actions: web, pay and activation screens, user
 * birthday access, routing to other modules' services, and QR-code bitmaps. init stores a context
 * that logout, refreshUser, reportEvent and hideLoading use to build intents or start a service,
 * so it must run first. Several methods start activities from the application's current foreground
 * activity rather than from a context passed in. Services of other modules are looked up by router
 * path on each call, and a null lookup result is ignored.
 */
package refactor.dependence;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.VipAreaDependence;
import com.fz.module.viparea.data.VipUserBean;
import com.fz.module.viparea.service.VipAreaService;
import com.prilavex.peiyin.IShowDubbingApplication;

import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.advert.FZVipTransferUtil;
import refactor.business.login.model.FZUser;
import refactor.business.me.cdkey.FZCdKeyActivateActivity;
import refactor.business.nwords.NewWordsActivity;
import refactor.business.payDetail.common.CommonPayActivity;
import refactor.business.payDetail.vip.VipPayActivity;
import refactor.business.payDetail.vip.VipPayDialog;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.business.webview.ui.FZWebViewNotHeadActivity;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZHtml5UrlRequest;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZQRCodeUtil;
import refactor.service.FZUpdateUserInfoService;

@Route(path = "/dependenceVipArea/vipArea")
public class VipAreaDependenceImpl implements VipAreaDependence {
    /**
     * Set only by init. The methods that build intents or start services from it fail if init has
     * not been called.
     */
    private Context context;

    @Override
    public void logout() {
        // The target address is read from the shared HTML5 URL bean, so the page opens only once
        // that request delivers a result. The onStart callback does nothing.
        FZHtml5UrlRequest.getInstance().requestUrls(new FZHtml5UrlRequest.Html5UrlRequestListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResult(FZHtml5UrlBean htmlBean, String selectLatestAlbumTitle) {
                FZWebViewActivity.intentForUrl(context, htmlBean.sign_bag_url).start();
            }
        });
    }

    @Override
    public void refreshUser() {
        // The intent is built from the stored context but started from the current foreground
        // activity. It opens NewWordsActivity with a fixed label string.
        IShowDubbingApplication.getInstance().getCurrentActivity().startActivity(NewWordsActivity.createIntent(context, "会员专区"));
    }

    @Override
    public boolean isVipUser() {
        // The answer is the stored month-pay-checked preference, not a value read from the user
        // object.
        return FZPreferenceHelper.getInstance().isCheckedMonthPay();
    }

    @Override
    public void startWebView(Context context, String id, String title) {
        context.startActivity(CommonPayActivity.createIntent(context, id, title));
    }

    @Override
    public void openGiftCard(Context context, String url) {
        // A null context is ignored silently.
        if (context == null) {
            return;
        }
        FZWebViewActivity.intentForUrl(context, url).start();
    }

    @Override
    public void openHome(Context context) {
        context.startActivity(FZCdKeyActivateActivity.newIntent(context));
    }

    @Override
    public void reportEvent(String type, String id) {
        // A Java switch on a String throws NullPointerException for a null type. Any type other
        // than course, audio or album does nothing.
        switch (type) {
            case "course":
                // The dub service is looked up by path on each call, and nothing happens if the
                // lookup returns null.
                DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                if (dubService != null) {
                    dubService.openDubbing(id);
                }
                break;
            case "audio":
                // The intent is built with the stored context and started from the current
                // foreground activity.
                IShowDubbingApplication.getInstance().getCurrentActivity().startActivity(AptIntent.create(FZIntentCreator.class).fmCourseDetailActivity(context, id));
                break;
            case "album":
                IShowDubbingApplication.getInstance().getCurrentActivity().startActivity(AptIntent.create(FZIntentCreator.class).courseAlbumActivity(context, id));
                break;

        }
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void hideLoading() {
        // The service is started with its refresh flag set to true.
        FZUpdateUserInfoService.startServiceRefresh(context, true);
    }

    @Override
    public void updateUser(String birthday) {
        FZUser user = FZLoginManager.getInstance().getUser();
        // The user object is changed in place and then passed back through setUser, so the manager
        // holds the new birthday.
        user.birthday = birthday;
        FZLoginManager.getInstance().setUser(user);
    }

    @Override
    public VipUserBean getVipUser() {
        VipUserBean userBean = new VipUserBean();
        // The placeholder birthday 0000-00-00 is returned as an empty string. Any other value,
        // including null, is passed through as it is.
        userBean.birthday = "0000-00-00".equals(FZLoginManager.getInstance().getUser().birthday) ? "" : FZLoginManager.getInstance().getUser().birthday;
        return userBean;
    }

    @Override
    public void startPayDialog(Context context, String title, boolean isSale, String type, String id) {
        // The context is cast to Activity, so passing a non-Activity context throws
        // ClassCastException.
        new VipPayDialog((Activity) context,  title, isSale, type, id).show();
    }

    @Override
    public void openPage(Context context, String url) {
        // A null context is ignored silently.
        if (context == null) {
            return;
        }
        FZWebViewNotHeadActivity.intentForUrl(context, url).start();
    }

    @Override
    public void showToast(String id) {
        // The id is passed to the router as a user id, and that user's home page is opened.
        Router.getInstance().openUserHome(id);
    }

    @Override
    public void startVipPage(Context context, int type, String albumId) {
        VipAreaService vipAreaService = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
        if (vipAreaService != null) {
            vipAreaService.openShare(albumId);
        }
    }

    @Override
    public void showPopup(Fragment fragment, String entity, boolean isSale, int salesType, float totalPrice, int reqCode) {
        // The pay screen is started for a result from the fragment, so its result comes back to
        // that fragment's onActivityResult with reqCode.
        fragment.startActivityForResult(VipPayActivity.createIntentWithPrice(fragment.getContext(), entity, isSale, salesType, totalPrice), reqCode);
    }

    @Override
    public void startVipCenter(Context context, String url, String title) {
        FZWebViewActivity.intentForUrlAndTitle(context, url, title).start();
    }

    @Override
    public void startShare(Context context, int price, String entity, String id, String title, String extra) {
        FZVipTransferUtil.showVipDialog(context,price, entity, id, title, extra);
    }

    @Override
    public Bitmap createBitmap(String url, int size) {
        // The bitmap is a QR code that encodes url, drawn at the given size.
        return FZQRCodeUtil.createQrCode(url, size);
    }
}
