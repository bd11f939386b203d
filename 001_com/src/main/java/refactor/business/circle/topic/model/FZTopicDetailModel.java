/*
 * Implements the topic detail contract's model by turning each call into a string map for one API
 * endpoint: liking a discussion, paging a topic's discussions, fetching the topic's own info and
 * voting for one side of its debate. Nothing is cached or subscribed here; callers subscribe to
 * the returned observables. Each method lets a Robust patch answer first through PatchProxy.
 */
package refactor.business.circle.topic.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.circle.topic.bean.FZTopicInfo;
import refactor.business.circle.topic.bean.FZTopicItemInfo;
import refactor.business.circle.topic.contract.FZTopicDetailContract;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZTopicDetailModel extends FZBaseModel implements FZTopicDetailContract.IModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Observable<FZResponse> supportDiscuss(String topicDiscussId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{topicDiscussId}, this, changeQuickRedirect, false, 28485, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("topic_discuss_id", topicDiscussId);
            params.put("type", "1");
            return this.api.topicDiscussSupport(params);
        }
    }

    @Override
    public Observable<FZResponse<List<FZTopicItemInfo>>> getTopicDiscussList(String topicId, int start, int rows) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{topicId, start, rows}, this, changeQuickRedirect, false, 28484, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("topic_id", topicId);
            // The keyword is sent empty rather than left out, the same value the list model sends
            // for a missing keyword, and type is fixed at 1.
            params.put("keyword", "");
            // Paging values go out as decimal text, so start 0 with rows 20 becomes "0" and "20".
            params.put("start", start + "");
            params.put("rows", rows + "");
            params.put("type", "1");
            return this.api.topicDiscussList(params);
        }
    }

    @Override
    public Observable<FZResponse<FZTopicInfo>> getTopicInfo(String topicId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{topicId}, this, changeQuickRedirect, false, 28483, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("topic_id", topicId);
            return this.api.topicIndex(params);
        }
    }

    @Override
    public Observable<FZResponse> supportDebate(String topicId, boolean positive) {
        // The boolean is boxed as a Byte of 1 or 0 only for the patch argument array; the type
        // array beside it still declares boolean.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{topicId, new Byte(positive ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28486, new Class[]{String.class, Boolean.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("topic_id", topicId);
            // A positive vote sends type "1" and a negative vote sends "0".
            params.put("type", positive ? "1" : "0");
            return this.api.topicSupport(params);
        }
    }
}
