/*
 * Data subclass whose pages come from the owning presenter's model.getDraftList, called with this
 * instance's type, offset and pageSize.
 */
package com.fz.ugc.presenter;

import com.fz.ugc.model.bean.UGCDraftsBean;
import com.fz.ugc.net.FZResponse;

import java.util.List;

import rx.Observable;

public class UGCDraftsPresenter$1 extends UGCDraftsPresenter.Data<UGCDraftsBean> {

    final UGCDraftsPresenter presenter;

    UGCDraftsPresenter$1(final UGCDraftsPresenter presenter, final int type) {
        // The qualified super call makes the given presenter the enclosing instance of the inner
        // Data superclass.
        presenter.super(type);
        this.presenter = presenter;
    }

    @Override
    protected Observable<FZResponse<List<UGCDraftsBean>>> fetchObservable() {
        return this.presenter.model.getDraftList(this.type, this.offset, this.pageSize);
    }
}
