package com.fz.module.dub.works;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.dub.works.data.TabListEntity;
import com.fz.module.dub.works.data.WorkTopEntity;

import java.util.List;

/**
 * View side of the works main screen: it shows a status string, the tab list and the header info.
 */
public interface WorksMainContract$View extends IBaseView<WorksMainContract$Presenter> {
    void showStatus(String str);

    void showTabs(List<TabListEntity> list);

    void showTopInfo(WorkTopEntity workTopEntity);
}
