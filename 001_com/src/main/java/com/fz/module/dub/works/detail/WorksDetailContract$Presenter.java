package com.fz.module.dub.works.detail;

import com.fz.lib.base.mvp.ListDataContract$Presenter;
import com.fz.module.dub.listVideo.BaseListVideoContract$BaseListVideoPresenter;
import com.fz.module.dub.works.data.WorksFollowEntity;

/**
 * Adds to the list and video presenter contracts a hook that reports a work with a source and a
 * behaviour type.
 */
public interface WorksDetailContract$Presenter extends ListDataContract$Presenter<Object>, BaseListVideoContract$BaseListVideoPresenter {
    void showWorkDetail(WorksFollowEntity data, String source, String type);
}
