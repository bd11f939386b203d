/*
 * Comment list fragment for a topic. It builds on FZBaseCommentFragment and reports the TOPIC
 * comment type. It hides the bottom bar once its view exists. When a send fails, it posts a
 * comment-count-changed action on the default EventBus so subscribers can update their counts.
 */
package refactor.business.circle.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZEventBusAction;
import refactor.business.circle.topic.bean.FZTopicCommentCountChangedInfo;
import refactor.business.circle.topic.contract.FZTopicCommentContract;
import refactor.business.commentDetail.CommentType;
import refactor.common.baseUi.comment.view.FZBaseCommentFragment;

public class FZTopicCommentFragment extends FZBaseCommentFragment<FZTopicCommentContract.Presenter> implements FZTopicCommentContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returned without a patch check; the base fragment uses it to know which kind of comments it
     * lists.
     */
    public CommentType getCommentType(){
         return CommentType.TOPIC;
     }

    /**
     * The id and count go unchanged into the posted info; for example, id "t1" with count 5 posts
     * the action carrying ("t1", 5). Receivers match on the action string, so it must stay the
     * same on both sides.
     */
    public void onSendFailed(String id, String content, int count){
         if(!PatchProxy.proxy(new Object[]{id, content, new Integer(count)}, this, changeQuickRedirect, false, 28412, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
             FZTopicCommentCountChangedInfo info = new FZTopicCommentCountChangedInfo(id, count);
             FZEventBusAction action = new FZEventBusAction("com.prilavex.peiyin.ACTION_TOPIC_COMMENT_COUNT_CHANGED", info);
             EventBus.getDefault().post(action);
         }
     }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
         PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 28410, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
         // With no patch installed, the base class builds the view.
         return result.isSupported?(View)result.result:super.onCreateView(inflater, container, savedInstanceState);
     }

    public void onViewCreated(View view, Bundle savedInstanceState){
         if(!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 28411, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
             super.onViewCreated(view, savedInstanceState);
             // The bar is initialised before it is hidden; the three flags are all passed as
             // false.
             this.initBottomBar(false, false, false);
             this.hideBottomBar();
         }
     }
}
