package refactor.thirdParty.sensors;

import android.text.TextUtils;

/**
 * The recommendation ids of a course, sent along with its love reports.
 */
public class FZThirdData {
    public String requestId;
    public String expId;
    public String strategyId;
    public String retrieveId;
    public int dateFrom;

    public FZThirdData(String requestId, String expId, String strategyId, String retrieveId, int dateFrom) {
        this.requestId = requestId;
        this.expId = expId;
        this.strategyId = strategyId;
        this.retrieveId = retrieveId;
        this.dateFrom = dateFrom;
    }

    /**
     * Data counts only when the recommendation request that produced it is known.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(requestId);
    }

    public String getSource() {
        return FZSensorsConstant.getRecommendTypeName(dateFrom);
    }
}
