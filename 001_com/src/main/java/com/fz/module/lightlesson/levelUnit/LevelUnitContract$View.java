package com.fz.module.lightlesson.levelUnit;

import com.fz.lib.base.mvp.ListDataContract;

/**
 * Adds a way to place a cover header above the unit list.
 */
public interface LevelUnitContract$View extends ListDataContract.View<LevelUnitContract$Presenter> {
    void showCover(String level);
}
