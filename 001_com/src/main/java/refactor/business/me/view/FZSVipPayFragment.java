/*
 * Specializes the VIP purchase screen for SVIP: it fills the header with the logged-in user's
 * nickname and avatar, marks the name with a colored or gray SVIP logo, shows either an expiry or
 * a not-yet-opened tip, and reports "svip" as the purchase type.
 */
package refactor.business.me.view;

import com.prilavex.peiyin.R;

import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZAppUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZSVipPayFragment extends FZVipPayFragment {
    @Override
    protected void showUserInfo() {
        // Requires a logged-in user, since the returned user's fields are read directly.
        FZUser user = FZLoginManager.getInstance().getUser();
        mTvName.setText(user.nickname);
        FZImageLoadHelper.create().loadImage(mActivity, mImgHead, user.avatar);

        if (user.isSVip()) {
            mTvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.module_viparea_ic_svip_logo, 0);
            // The tip is the expire string with svip_endtime formatted by FZAppUtils.formatDate.
            mTvTip.setText(getString(R.string.expire, FZAppUtils.formatDate(user.svip_endtime)));
        } else {
            mTvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.module_viparea_ic_svip_logo_gray, 0);
            mTvTip.setText(R.string.not_yet_opened);
        }
    }

    @Override
    protected String getPurchaseType() {
        return "svip";
    }

    @Override
    public String getTitleText() {
        return "SVIP会员";
    }
}
