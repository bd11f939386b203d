/*
 * Callbacks from VIP center rows: head manage link, open-VIP bar, module and course taps.
 */
package refactor.business.me.vip;

import refactor.business.main.model.bean.FZHomeWrapper;

public interface VipCenterListener {
    void onCourseClicked(VipCenterCourseWrapper courseWrapper);

    void onHeadClicked(VipCenterHead head);

    void onModuleClicked(FZHomeWrapper homeWrapper);

    void onVipOpenClicked();
}
