/*
 * Builds request parameter maps for the ranking screens and passes each map to a call on the
 * inherited api. Each method returns that call's Observable without subscribing, so the caller
 * decides when the request runs. Every int argument becomes a decimal string through + "", so 0
 * and negative values are sent as they are and never dropped. Each method targets one endpoint,
 * and the list presenter picks which one to call for each rank type.
 */
package refactor.business.rank.model;

import java.util.HashMap;
import java.util.Map;

import refactor.business.rank.model.bean.FZRank;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZRankModel extends FZBaseModel {
    /**
     * ranking_type, time_type and dif_level all go to the same endpoint, so one list is filtered
     * by all three; start and rows page it.
     */
    public Observable<FZResponse<FZRank>> getRankList(int rankingType, int timeType, int difLevel, int start, int rows) {
        Map<String, String> params = new HashMap<>();
        params.put("ranking_type", rankingType + "");
        params.put("time_type", timeType + "");
        params.put("dif_level", difLevel + "");
        params.put("start", start + "");
        params.put("rows", rows + "");
        return api.topShownewsTop(params);
    }

    /**
     * 人气榜数据更新
     */
    public Observable<FZResponse> getShowRank(int show_id,int show_uid,int del_vote) {
        Map<String, String> params = new HashMap<>();
        params.put("show_id", show_id + "");
        params.put("show_uid", show_uid + "");
        // The vote flag is sent under the key "type", not "del_vote".
        params.put("type", del_vote + "");
        return api.showSupport(params);
    }

    /**
     * 获取分页排行
     */
    public Observable<FZResponse<FZRank>> getRankPage(int start,int rows) {
        Map<String, String> params = new HashMap<>();
        params.put("start", start + "");
        params.put("rows", rows + "");
        return api.topSignTop(params);
    }

    /**
     * Rank for organization and grade
     */
    public Observable<FZResponse<FZRank>> getOrgGradeRank(int ranking_type, int time_type,int org_id,int grade_id,int start,int row) {
        Map<String, String> params = new HashMap<>();
        params.put("ranking_type", ranking_type + "");
        params.put("time_type", time_type + "");
        params.put("org_id", org_id+"");
        params.put("grade_id", grade_id + "");
        params.put("start", start + "");
        // The argument named row is sent under the same "rows" key the other endpoints use.
        params.put("rows", row + "");
        return api.topOrganizeTop(params);
    }
    //按时间类型获取排行
    public Observable<FZResponse<FZRank>> getTimeRank(int time_type,int start,int rows) {
        Map<String, String> params = new HashMap<>();
        params.put("time_type", time_type + "");
        params.put("start", start + "");
        params.put("rows", rows + "");
        return api.topSchoolTop(params);
    }
}
