/*
 * Fetches one page of the topic list, optionally narrowed by a keyword, and returns the API's
 * observable for the caller to subscribe to. A PatchProxy check runs first, so a Robust patch can
 * answer instead.
 */
package refactor.business.circle.topic.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import refactor.business.circle.topic.bean.FZTopicList;
import refactor.business.circle.topic.contract.FZTopicListContract;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZTopicListModel extends FZBaseModel implements FZTopicListContract.IModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Observable<FZResponse<FZTopicList>> getTopicList(String keyword, int start, int rows) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyword, start, rows}, this, changeQuickRedirect, false, 28487, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("start", start + "");
            params.put("rows", rows + "");
            // Null and "" produce the same request because both become an empty keyword; start 0
            // with rows 10 is sent as "0" and "10".
            params.put("keyword", TextUtils.isEmpty(keyword) ? "" : keyword);
            return this.api.topicList(params);
        }
    }
}
