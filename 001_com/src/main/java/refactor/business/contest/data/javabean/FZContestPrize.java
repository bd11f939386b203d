/*
 * Wraps a prize record for IContestPrize, passing the text fields through and turning the count
 * into a number.
 */
package refactor.business.contest.data.javabean;

import refactor.business.contest.data.javaimpl.IContestPrize;
import refactor.common.base.FZBean;

public class FZContestPrize implements IContestPrize, FZBean {
    public String prize_name;
    public String prize_describe;
    public String prize_count;
    public String prize_url;

    @Override
    public String getPrizeName() {
        return prize_name;
    }

    @Override
    public String getPrizeDescribe() {
        return prize_describe;
    }

    @Override
    public int getPrizeCount() {
        // "3" gives 3, while null, empty or non-numeric text such as "two" throws and is reported
        // as 1.
        try {
            return Integer.valueOf(prize_count);
        } catch (Exception e) {
            return 1;
        }
    }

    @Override
    public String getPrizeImageUrl() {
        return prize_url;
    }
}
