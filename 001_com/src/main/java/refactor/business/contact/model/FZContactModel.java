package refactor.business.contact.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.contact.model.bean.FZFriendModuleInfo;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZContactModel extends FZBaseModel{

    /**
     * Paging is sent as start and rows, all values as strings; e.g. offset 20, limit 10 asks for
     * items 20 to 29 of the given friend type.
     */
    public Observable<FZResponse<List<FZFriendInfo>>> getFriendInfoPage(int friendType, int offset, int limit){
        Map<String, String> params = new HashMap<>();
        params.put("start", "" + offset);
        params.put("rows", "" + limit);
        params.put("type", "" + friendType);
        return api.userFansRecommendList(params);
    }

    public Observable<FZResponse<List<FZFriendModuleInfo>>> getFriendModules(){
        return api.userFansRecommendDiscover();
    }

    @Override
    public Observable<FZResponse> getFansInfo(String id){
        Map<String, String> params = new HashMap<>();
        params.put("fans_uid", id);
        return api.fansAdd(params);
    }

    @Override
    public Observable<FZResponse> removeFans(String fansUid) {
        Map<String, String> params = new HashMap<>();
        params.put("fans_uid", fansUid);
        return api.fansAdd(params);
    }

    /**
     * Same fans_uid parameter as removeFans but goes to a separate endpoint, removeFan.
     */
    public Observable<FZResponse> removeFan(String fansUid) {
        Map<String, String> params = new HashMap<>();
        params.put("fans_uid", fansUid);
        return api.fansBatchAdd(params);
    }

    /**
     * The whole contact list travels as one already formatted string under "contacts".
     */
    public Observable<FZResponse<String>> uploadContacts(String contacts) {
        Map<String, String> params = new HashMap<>();
        params.put("contacts", contacts);
        return api.uploadContacts(params);
    }

    public Observable<FZResponse<List<FZFriendModuleInfo>>> getRecommendModules() {
        return api.userFansRecommendNew();
    }


}
