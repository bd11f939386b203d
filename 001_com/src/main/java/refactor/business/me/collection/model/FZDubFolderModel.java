/*
 * Wraps the folder endpoints of the inherited api and returns each Observable unsubscribed, for
 * the caller to run.
 */
package refactor.business.me.collection.model;

import java.util.List;

import refactor.business.me.collection.model.bean.FZCollectNum;
import refactor.business.me.collection.model.bean.FZDubCateBean;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

/**
 * 配音收藏夹
 */
public class FZDubFolderModel extends FZBaseModel {

    public Observable<FZResponse<FZCollectNum>> getCollectNum() {
        return api.getCollectNum();
    }

    public Observable<FZResponse<List<FZDubCateBean>>> getDubFolders(int memberId, int type, int start, int rows) {
        // Passes null as the last argument, where getDubFoldersByKeyword passes isWithSubString;
        // memberId and type pass through unchanged.
        return api.memberMyDubCateList(memberId, type, start, rows, null);
    }

    public Observable<FZResponse<List<FZDubCateBean>>> getDubFoldersByKeyword(int memberId, int type, int start,
                                                                            int rows, String isWithSubString) {
        return api.memberMyDubCateList(memberId, type, start, rows, isWithSubString);
    }

    public Observable<FZResponse> saveDubFolder(int type, String name, int isOpen, String description, String tags,
                                                int id) {
        // All six values go to collectCateAdd in this order, including id.
        return api.collectCateAdd(type, name, isOpen, description, tags, id);
    }

    /**
     * 删除收藏夹
     */
    public Observable<FZResponse> getDubFolderInfo(int type, int id) {
        // Calls collectCateDel with the folder type and id; the response carries no typed body.
        return api.collectCateDel(type, id);
    }
}
