/*
 * Thin data layer for viewing history that forwards paging and delete requests to the inherited
 * api and hands back Rx Observables for the presenter to subscribe to.
 */
package refactor.business.main.history.model;

import java.util.List;

import refactor.business.main.history.model.bean.FZHistoryBean;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZHistoryModel extends FZBaseModel {
    public Observable<FZResponse<List<FZHistoryBean>>> getHistoryList(int page, int pageSize) {
        return api.getHistoryList(page, pageSize);
    }

    public Observable<FZResponse> requestDeleteHistory(int deleteAll, String ids, String showIds) {
        return api.deleteHistory(deleteAll, ids, showIds);
    }
}
