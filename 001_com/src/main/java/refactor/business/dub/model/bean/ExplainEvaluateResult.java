/*
 * Holds the result of voting on a comment: the action taken, the id of the voted comment and
 * whether it was the first vote.
 */
package refactor.business.dub.model.bean;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.base.FZBean;

public class ExplainEvaluateResult implements FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String userAction; //1：点赞 2：踩
    public String userVoteId; //点赞的评论id
    public int isFirst; //1：首次 0：不是首次

    public boolean isFirst(){
        return isFirst == 1;
    }
}
