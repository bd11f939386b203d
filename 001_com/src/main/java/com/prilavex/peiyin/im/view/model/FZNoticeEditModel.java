/*
 * Builds the request that saves a group's notice text: submitInfo puts the class id and the
 * content into a parameter map and passes it to the shared api's groupEditInfo call, returning
 * that Observable unsubscribed.
 */
package com.prilavex.peiyin.im.view.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import refactor.business.data.contract.FZCommonEditSimpleContract;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZNoticeEditModel extends FZBaseModel implements FZCommonEditSimpleContract.Model {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Observable<FZResponse> submitInfo(String classId, String content) {
        // When a Robust patch claims this method, the patch's result is returned and the body
        // below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{classId, content}, this, changeQuickRedirect, false, 25382, new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", classId);
        // Null or empty content is sent as the text "null", so group_bbs never goes out blank.
        if (TextUtils.isEmpty(content)) {
            content = "null";
        }
        params.put("group_bbs", content);
        return api.groupEditInfo(params);
    }
}
