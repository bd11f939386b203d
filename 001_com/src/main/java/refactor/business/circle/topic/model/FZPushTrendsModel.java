/*
 * Builds the request for publishing a topic post with text and an optional picture, and returns
 * the API's observable without subscribing to it. A PatchProxy check runs first, so an installed
 * Robust patch can supply the result instead of this body.
 */
package refactor.business.circle.topic.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZPushTrendsModel extends FZBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Observable<FZResponse> pushTrends(String content, String topicId, String pic) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content, topicId, pic}, this, changeQuickRedirect, false, 28476, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("content", content);
            // A null or empty picture is sent as an empty string, so the map never carries null
            // for pic.
            params.put("pic", TextUtils.isEmpty(pic) ? "" : pic);
            params.put("topic_id", topicId);
            params.put("show_id", "");
            params.put("type", "1");
            return this.api.topicSaveDiscuss(params);
        }
    }
}
