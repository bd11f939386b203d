package com.fz.module.lightlesson.modifyLevel.list;

import com.fz.lib.base.mvp.ListDataContract;

/**
 * List view contract for one level's units.
 */
public interface ModifyLevelListContract$View extends ListDataContract.View<ModifyLevelListContract$Presenter> {
    /**
     * Shown by the presenter when units arrive after paging has already ended.
     */
    void showEmpty2();

}
