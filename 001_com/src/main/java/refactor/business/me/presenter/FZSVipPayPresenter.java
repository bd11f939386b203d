/*
 * Specialises FZVipPayPresenter for SVIP. It fetches the SVIP package, tagged with the app version
 * name, and chooses the open-type label from the package's VIP state, SVIP state and SVIP end
 * time.
 */
package refactor.business.me.presenter;

import refactor.business.me.contract.FZVipPayContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZVipPackage;
import refactor.common.utils.FZAndroidUtils;
import refactor.service.net.FZResponse;

import rx.Observable;

/**
 * SVIP 套餐购买 Presenter
 */

public class FZSVipPayPresenter extends FZVipPayPresenter {
    public FZSVipPayPresenter(FZVipPayContract.View view, FZMeModel model) {
        super(view, model);
    }

    /**
     * Uses the view's context to get the version name, so the view must have a context when this
     * is called.
     */
    @Override
    protected Observable<FZResponse<FZVipPackage>> getVipPackage() {
        return mModel.getSVipPackage(
                FZAndroidUtils.getVersionName(mView.getContext()));
    }

    /**
     * An active SVIP, or a svip_endtime that is non-null and not "0", always gives "续费". Only when
     * neither holds does vip decide: "升级" if true, "普通" if false. For example, vip true, svip
     * false and endtime "0" give "升级".
     */
    @Override
    protected String getOpenType(FZVipPackage fzvp) {
        boolean vip = fzvp.isVip();
        boolean svip = fzvp.isSVip();
        String svipEndTime = fzvp.svip_endtime;

        if (vip) {
            if (svip) {
                return "续费";
            } else {
                if (svipEndTime != null && !"0".equals(svipEndTime)) {
                    return "续费";
                } else {
                    return "升级";
                }
            }
        } else {
            if (svip) {
                return "续费";
            } else {
                if (svipEndTime != null && !"0".equals(svipEndTime)) {
                    return "续费";
                } else {
                    return "普通";
                }
            }
        }
    }
}
