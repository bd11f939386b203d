/*
 * Carries a load-more row's button title and whether it is currently loading.
 */
package refactor.common.baseUi.comment.model.bean;

import refactor.common.base.FZBean;

public class FZCommentLoadMore implements FZBean{
    public boolean isLoading;
    public String btnTitle;

    public FZCommentLoadMore(String btnTitle) {
        this.btnTitle = btnTitle;
    }

}
