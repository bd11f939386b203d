package refactor.business.payDetail.vip;

import refactor.business.payDetail.base.QpyBasePayContract$View;

public interface VipPayContract$View extends QpyBasePayContract$View {

    int getLayoutHeight();
}
