/*
 * Pairs the study report screen's view and presenter. The view supplies the three section titles
 * and receives the report plus the flattened list of rows to show.
 */
package com.fz.module.maincourse.studyReport;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.lib.ui.refreshview.IListView;

import java.util.List;

public interface StudyReportContract {
    interface View extends IBaseView<StudyReportContract.Presenter>, IListView {
        String getWordTitle();
        String getSentenceTitle();
        String getPhoneticTitle();
        void showReport(StudyReport data, List<Object> list);
    }

    interface Presenter extends IBasePresenter {
    }
}
