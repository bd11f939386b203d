/*
 * Wraps the circle tab's network calls: one for the list of tab sections and one for the
 * recommended official group. Each call returns an Observable that the presenter subscribes to.
 */
package refactor.business.circle.main.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.FZApplicationGlobalData;
import refactor.business.circle.main.bean.FZCircleRecommendGroup;
import refactor.business.circle.main.bean.FZCircleTabInfo;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZCircleTabModel extends FZBaseModel {

    public Observable<FZResponse<List<FZCircleTabInfo>>> getTabList() {
        Map<String, String> params = new HashMap<>();
        // The area_id parameter is filled with the current user id.
        params.put("area_id", FZApplicationGlobalData.getInstance().getUserId());
        return api.groupModuleIndex(params);
    }

    /**
     * 推荐官方小组
     */
    public Observable<FZResponse<FZCircleRecommendGroup>> getRecommendGroup(){
        return api.groupModuleNoobCamp();
    }


}
