/*
 * Works home screen contract: the presenter declares no calls of its own, and the view gets a
 * status text, the tabs and the header info.
 */
package com.fz.module.dub.works;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.dub.works.data.TabListEntity;
import com.fz.module.dub.works.data.WorkTopEntity;
import java.util.List;

public interface WorksMainContract {

    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView<Presenter> {
        void showStatus(String str);

        void showTabs(List<TabListEntity> list);

        void showTopInfo(WorkTopEntity workTopEntity);
    }
}
