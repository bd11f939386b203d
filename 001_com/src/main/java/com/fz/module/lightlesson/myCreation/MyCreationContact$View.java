package com.fz.module.lightlesson.myCreation;

import com.fz.lib.base.mvp.IBaseView;

/**
 * View side of the contract; the presenter calls initWorkWall from subscribe2.
 */
public interface MyCreationContact$View extends IBaseView<MyCreationContact$Presenter> {

    void initWorkWall();
}
