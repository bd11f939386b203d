package com.fz.module.dub.showDetail.comment;

import com.fz.lib.base.mvp.ListDataContract$View;

/**
 * View side of the comment list contract; it adds nothing to the list view.
 */
public interface CommentContract$View extends ListDataContract$View<CommentContract$Presenter> {

}
