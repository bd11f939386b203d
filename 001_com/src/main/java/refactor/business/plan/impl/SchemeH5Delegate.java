package refactor.business.plan.impl;

/**
 * 点击事件协议（H5， Plan或者裸跳转）点击事件
 */
public interface SchemeH5Delegate {
    //H5 Plan 裸跳转协议
    String getUrl();
}
