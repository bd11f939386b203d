package com.fz.module.dub.showDetail.comment;

import com.fz.lib.base.mvp.ListDataContract$Presenter;
import com.fz.module.dub.showDetail.bean.DanMu;

/**
 * Presenter for the comment list, which also supplies the danmaku texts.
 */
public interface CommentContract$Presenter extends ListDataContract$Presenter<Object> {

    void sendComment(String content);

    /**
     * Returns the danmaku at a position, or null past the end of the list.
     */
    DanMu getDanMu(int position);
}
