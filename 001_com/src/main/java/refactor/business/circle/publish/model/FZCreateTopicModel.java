/*
 * Builds the string map of form fields for a new topic and passes it to the inherited api's
 * topicSaveTopic, returning that observable to the caller.
 */
package refactor.business.circle.publish.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import refactor.business.circle.publish.contract.FZCreateTopicContract;
import refactor.business.circle.topic.bean.FZDebateInfo;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZCreateTopicModel extends FZBaseModel implements FZCreateTopicContract.Model {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Observable<FZResponse> createTopic(String title, String desc, String pic, boolean hasDebate, FZDebateInfo debateInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, desc, pic, new Byte(hasDebate ? (byte) 1 : (byte) 0), debateInfo}, this, changeQuickRedirect, false, 28261, new Class[]{String.class, String.class, String.class, Boolean.TYPE, FZDebateInfo.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // title, desc and pic go into the map as given, so a null value stays null in the map.
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("desc", desc);
        map.put("pic", pic);
        map.put("type", hasDebate ? "2" : "1");  // 是否辩论

        // The debate fields are added whenever debateInfo is non-null, even when hasDebate is
        // false; only type tells the two kinds of topic apart.
        if (null != debateInfo) {
            // endTime is turned into text by string concatenation, so a value of 3600 is sent as
            // "3600".
            map.put("end_time", debateInfo.endTime + "");
            // A null or empty debate string is sent as an empty string rather than as null.
            map.put("debate", TextUtils.isEmpty(debateInfo.title) ? "" : debateInfo.title);
            map.put("claim", TextUtils.isEmpty(debateInfo.claim) ? "" : debateInfo.claim);
            map.put("counter_claim", TextUtils.isEmpty(debateInfo.counterClaim) ? "" : debateInfo.counterClaim);
        }

        return api.topicSaveTopic(map);
    }
}
