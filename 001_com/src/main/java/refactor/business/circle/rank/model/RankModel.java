/*
 * Builds the request parameters for one page of the liveness ranking and returns the api's
 * Observable for the caller to subscribe to.
 */
package refactor.business.circle.rank.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.circle.rank.bean.FZRankDateType;
import refactor.business.circle.rank.bean.LivenessItemInfo;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

public class RankModel extends FZBaseModel {

    /**
     * 排行榜
     */
    public Observable<FZResponse<List<LivenessItemInfo>>> fetchRankList(FZRankDateType type, int start, int rows) {
        Map<String, String> params = new HashMap<>();

        // The map holds only strings, so the numbers are concatenated into text; time_type comes
        // from the selected date type's key.
        params.put("start", "" + start);
        params.put("rows", "" + rows);
        params.put("time_type", "" + type.key);

        return api.getLivenessRank(params);
    }
}
