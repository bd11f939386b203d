/*
 * Server result that holds only the int rateTimes counter.
 */
package refactor.business.learn.model.bean;

import refactor.common.base.FZBean;

public class ReportDubTestResult implements FZBean {

    /**
     * 测评框测评次数
     */
    public int rateTimes;
}
