/*
 * Contract for a paged list presenter: refresh restarts, loadMore appends while hasMore holds, and
 * getItems returns the loaded rows.
 */
package com.fz.module.viparea.base;

import android.content.Context;

import com.fz.lib.base.mvp.IBasePresenter;

import java.util.List;

public interface ISimpleListPresenter<D> extends IBasePresenter {

    void refresh();

    List<D> getItems();

    void loadMore();

    boolean hasMore();

    Context getContext();
}
