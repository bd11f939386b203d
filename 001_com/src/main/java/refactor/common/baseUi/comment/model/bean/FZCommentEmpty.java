/*
 * Carries the message and optional icon resource for an empty comment row; iconRes stays 0 when
 * not given.
 */
package refactor.common.baseUi.comment.model.bean;

import refactor.common.base.FZBean;

public class FZCommentEmpty implements FZBean {

    public String msg;
    public int iconRes;

    public FZCommentEmpty() {

    }

    public FZCommentEmpty(String msg) {
        this.msg = msg;
    }

    public FZCommentEmpty(String msg, int iconRes) {
        this.msg = msg;
        this.iconRes = iconRes;
    }
}
