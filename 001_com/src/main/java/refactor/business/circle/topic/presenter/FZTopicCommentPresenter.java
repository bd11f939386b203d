/*
 * Comment presenter for one topic discussion, built on FZBaseCommentPresenter. The short
 * constructor delegates to the full one with no comment id and a reply id of 0. The full
 * constructor fills the shared params with the discussion id, used both as the topic discussion id
 * and as the object id, and with a fixed data type. start, which loadData also calls, shows
 * loading, refreshes the list and loads the first comments only when no comment id is set.
 */
package refactor.business.circle.topic.presenter;

import android.text.TextUtils;

import refactor.business.circle.topic.bean.FZTopicItemInfo;
import refactor.business.circle.topic.contract.FZTopicCommentContract;
import refactor.business.circle.topic.model.FZTopicCommentModel;
import refactor.common.baseUi.comment.model.bean.FZCommentBase;
import refactor.common.baseUi.comment.presenter.FZBaseCommentPresenter;

public class FZTopicCommentPresenter extends FZBaseCommentPresenter<FZTopicCommentContract.View, FZTopicCommentModel,FZCommentBase<FZCommentBase>> implements
        FZTopicCommentContract.Presenter {

    public FZTopicCommentPresenter(FZTopicCommentContract.View view, String topicDiscussId,int from, FZTopicItemInfo source) {
        // The value passed as from ends up in the totalComments slot of the full constructor.
        this(view, new FZTopicCommentModel(source), topicDiscussId,null,0, from);
    }


    @Override
     public void start() {
        view.showLoading();
        view.refreshList();
        // When getParams already holds a comment id, start only shows loading and refreshes the
        // list, and no initial load is started here.
        if (TextUtils.isEmpty(getParams().commentId)) {
            loadInitialData();
        }

    }

    /**
     * The list's 'No net' was tapped (FZBaseRecyclerFragment.reload): the comments are loaded again.
     */
    @Override
    public void loadData() {
        start();
    }

    void loadInitialData() {
        loadInitial();
    }


    public  FZTopicCommentPresenter(FZTopicCommentContract.View view, FZTopicCommentModel model, String topicDiscussId,String commentId, int replyId, int totalComments) {
        // The base class receives null in the third slot along with the reply id; the commentId
        // argument is not stored here.
        super(view, model, null, replyId);
        params.totalComments = totalComments;
        params.topicDiscussId = topicDiscussId;
        params.objectId = topicDiscussId;
        params.dataType = "topic_comment_reply";
    }

    @Override
    public String getPageName() {
        return "话题";
    }
}
