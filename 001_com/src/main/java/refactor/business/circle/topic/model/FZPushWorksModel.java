/*
 * Builds the request for a topic post that refers to an existing work by its numeric id. It uses
 * the same save endpoint as the text post model, but with type 2 and an empty picture.
 */
package refactor.business.circle.topic.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZPushWorksModel extends FZBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Observable<FZResponse> pushWorks(String content, String topicId, int showId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content, topicId, showId}, this, changeQuickRedirect, false, 28477, new Class[]{String.class, String.class, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("content", content);
            params.put("pic", "");
            params.put("topic_id", topicId);
            // The int id is sent as decimal text, so 42 becomes "42".
            params.put("show_id", showId + "");
            params.put("type", "2");
            return this.api.topicSaveDiscuss(params);
        }
    }
}
