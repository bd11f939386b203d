/*
 * Declares a course list page whose view and presenter build on the simple list contracts with
 * ISimpleCourse items. The presenter also handles a click on a course together with its list
 * position.
 */
package com.fz.module.viparea.contract;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.viparea.base.ISimpleListPresenter;
import com.fz.module.viparea.base.ISimpleListViewControl;
import com.fz.module.viparea.data.javaimpl.ISimpleCourse;

public interface IVipModuleMoreItemContract {

    interface IView extends IBaseView<IPresenter>, ISimpleListViewControl {

    }

    interface IPresenter extends IBasePresenter, ISimpleListPresenter<ISimpleCourse> {
        void onCourseClick(ISimpleCourse item, int position);
    }
}
