/*
 * Builds the query maps for the dub tab's course-list requests and returns the api's Observables
 * for the presenters to subscribe to. Both list queries page by a start offset and a row count,
 * sent as strings. The sorted query also carries the logged-in user's dif_level and an optional
 * sort key.
 */
package refactor.business.main.view.tab_dub.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.main.model.bean.FZBasicCategory;
import refactor.business.main.model.bean.FZCourseRank;
import refactor.common.base.FZBaseModel;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZTabDubModel extends FZBaseModel {

    /**
     * @param start 从第几条数据开始
     * @param rows  返回多少条数据
     */
    public Observable<FZResponse<ArrayList<FZCourseRank>>> loadRanks(int start, int rows, boolean isDetailSlip) {
        Map<String, String> query = new HashMap<>();
        query.put("start", "" + start);
        query.put("rows", "" + rows);
        // scene_type is put in every query, and it holds the detail_slip value only when
        // isDetailSlip is true.
        query.put("scene_type", isDetailSlip ? "detail_slip" : "");
        return api.courseGuessLove(query);
    }

    public Observable<FZResponse<List<FZBasicCategory>>> loadCategories() {
        return api.getBasicCategories();
    }

    public Observable<FZResponse<ArrayList<FZCourseRank>>> loadSortedRanks(int type, int start, int rows) {
        Map<String, String> query = new HashMap<>();
        query.put("start", "" + start);
        query.put("rows", "" + rows);
        // Reads the current user through FZLoginManager, so getUser() is expected to return a user
        // when this runs.
        query.put("level", "" + FZLoginManager.getInstance().getUser().dif_level);
        // Type 2 adds sort=new and type 3 adds sort=hot; any other type sends no sort key.
        switch (type) {
            case 2:
                query.put("sort", "new");
                break;
            case 3:
                query.put("sort", "hot");
                break;
        }
        return api.courseGetCourseListRank(query);
    }
}
