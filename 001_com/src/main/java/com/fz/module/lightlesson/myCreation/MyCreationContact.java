/*
 * Declares a presenter with no methods and a view that sets up the work wall.
 */
package com.fz.module.lightlesson.myCreation;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

public interface MyCreationContact {

    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView<Presenter> {

        void initWorkWall();
    }
}
