package refactor.business.data.javabean;

import com.fz.module.common.data.IKeep;

public class EvaluateLatestReport implements IKeep {
    /**
     * Server state string; the values described below decide which entry the page shows.
     */
    public String status;//draw                   未生成测评报告，显示没有报告
    // evaluate                显示最近一次报告，查看报告触发get_report
    public int evaluate_times;
    // float                         展示悬浮球，点击触发get_entrance
    public int total_times;//评测总次数
}
