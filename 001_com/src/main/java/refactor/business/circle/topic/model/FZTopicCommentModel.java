/*
 * Supplies the requests for listing, hot-listing, deleting, liking and adding comments on a
 * discussion inside a topic. Each request is built as a string map and handed to the shared static
 * API. The generic comment UI reaches these requests through the FZBaseCommentModel overrides,
 * passing an FZCommentParamas whose fields choose the discussion and the comment. The topic item
 * given at construction is read only by addComment, for analytics. Every method first lets a
 * Robust patch take over through PatchProxy.
 */
package refactor.business.circle.topic.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.circle.topic.bean.FZTopicItemInfo;
import refactor.common.base.FZBaseModel;
import refactor.common.baseUi.comment.model.FZBaseCommentModel;
import refactor.common.baseUi.comment.model.bean.FZCommentBase;
import refactor.common.baseUi.comment.model.bean.FZCommentParamas;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;

public class FZTopicCommentModel extends FZBaseCommentModel<FZCommentBase<FZCommentBase>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Supplies the id, uid and show_id that addComment reports to analytics; none of it is sent to
     * the server.
     */
    private FZTopicItemInfo topicItem;

    public FZTopicCommentModel(FZTopicItemInfo topicItem) {
        this.topicItem = topicItem;
    }

    /**
     * Paging values go out as decimal text, so start 20 with rows 10 is sent as "20" and "10".
     */
    @Override
    public Observable<FZResponse<List<FZCommentBase<FZCommentBase>>>> getComments(FZCommentParamas paramas, int start, int rows) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramas, start, rows}, this, changeQuickRedirect, false, 28478, new Class[]{FZCommentParamas.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("start", start + "");
            params.put("rows", rows + "");
            params.put("topic_discuss_id", paramas.topicDiscussId);
            return FZBaseModel.api.topicCommentList(params);
        }
    }

    /**
     * Uses the same list endpoint as getComments, but adds type 1 and sends no paging fields,
     * which is what sets this request apart.
     */
    @Override
    public Observable<FZResponse<List<FZCommentBase<FZCommentBase>>>> getHotComments(FZCommentParamas paramas) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramas}, this, changeQuickRedirect, false, 28479, new Class[]{FZCommentParamas.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("type", "1");
            params.put("topic_discuss_id", paramas.topicDiscussId);
            return FZBaseModel.api.topicCommentList(params);
        }
    }

    @Override
    public Observable<FZResponse> deleteComment(FZCommentParamas paramas) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramas}, this, changeQuickRedirect, false, 28482, new Class[]{FZCommentParamas.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("comment_id", paramas.commentId);
            // Unlike the other requests, this one reads the discussion id from objectId rather
            // than topicDiscussId, so callers deleting a comment must fill objectId.
            params.put("topic_discuss_id", paramas.objectId);
            return FZBaseModel.api.deleteTopicComment(params);
        }
    }

    @Override
    public Observable<FZResponse> likeComment(FZCommentParamas paramas) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramas}, this, changeQuickRedirect, false, 28480, new Class[]{FZCommentParamas.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("comment_id", paramas.commentId);
            params.put("type", "1");
            return FZBaseModel.api.topicCommentSupport(params);
        }
    }

    @Override
    public Observable<FZResponse<FZCommentBase<FZCommentBase>>> addComment(FZCommentParamas paramas) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramas}, this, changeQuickRedirect, false, 28481, new Class[]{FZCommentParamas.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        } else {
            Map<String, String> params = new HashMap<>();
            // A non-empty commentId names the comment being replied to; an empty one adds a
            // top-level comment, matching the two tracking branches below.
            params.put("comment_id", paramas.commentId);
            params.put("topic_discuss_id", paramas.topicDiscussId);
            params.put("comment_text", paramas.content);

            // Tracking failures must not block sending the comment
            try {
                // A non-empty commentId is tracked as a reply inside a thread ("楼中楼评论"), an empty
                // one as a plain comment; the other pairs match. A null topicItem or user throws
                // here, the catch swallows it, and the request is still returned.
                if (!TextUtils.isEmpty(paramas.commentId)) {
                    FZSensorsTrack.trackEventWithPairs("Topic_StateInteraction", "State_Comment", "楼中楼评论", "State_ID", this.topicItem.id, "State_ProducerID", this.topicItem.uid, "Production_ID", Integer.valueOf(this.topicItem.show_id), "Producer_ID", this.topicItem.uid);
                } else {
                    FZSensorsTrack.trackEventWithPairs("Topic_StateInteraction", "State_Comment", "评论", "State_ID", this.topicItem.id, "State_ProducerID", this.topicItem.uid, "Production_ID", Integer.valueOf(this.topicItem.show_id), "Producer_ID", this.topicItem.uid);
                }

                FZSensorsTrack.trackEventWithPairs("Comment_List", "State_ID", "" + FZLoginManager.getInstance().getUser().uid, "Comenter_ID", paramas.commentId, "Reply", paramas.content);
            } catch (Exception e) {
            }

            // The tracking above runs when this method is called, not when the observable is
            // subscribed, so it fires even if the request is never sent or fails.
            return FZBaseModel.api.addTopicComment(params);
        }
    }
}
