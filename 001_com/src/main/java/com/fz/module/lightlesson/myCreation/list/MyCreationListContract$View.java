package com.fz.module.lightlesson.myCreation.list;

import com.fz.lib.base.mvp.ListDataContract;

/**
 * Describe:我的作品列表
 */
public interface MyCreationListContract$View extends ListDataContract.View<MyCreationListContract$Presenter> {

    /**
     * 刷新列表
     */
    void refreshList();
}
