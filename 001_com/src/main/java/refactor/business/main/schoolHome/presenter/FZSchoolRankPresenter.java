/*
 * Holds the state of the school ranking screen and forwards refresh requests to its view. The
 * constructor registers this presenter with the view and stores the org and grade ids.
 * mRankPageIndex starts at 0 and changes only through setRankPageIndex. refreshRankByTimeType and
 * refreshAll pass their argument straight to the view's show methods.
 */
package refactor.business.main.schoolHome.presenter;

import refactor.business.main.schoolHome.contract.FZSchoolRankContrack;
import refactor.business.main.schoolHome.model.FZSchoolHomeModel;
import refactor.common.base.FZBasePresenter;

/**
 * 学校排行榜
 */
public class FZSchoolRankPresenter extends FZBasePresenter implements FZSchoolRankContrack.IPresenter {

    FZSchoolHomeModel mMode;
    FZSchoolRankContrack.IView mView;
    int mRankPageIndex = 0;

    int mOrgId;
    int mGradeId;

    public FZSchoolRankPresenter(FZSchoolRankContrack.IView view, int org_id, int grade_id) {
        mView = view;
        mMode = new FZSchoolHomeModel();
        mView.setPresenter(this);

        mOrgId = org_id;
        mGradeId = grade_id;
    }

    @Override public int getOrgId() {
        return mOrgId;
    }

    @Override public int getGradeId() {
        return mGradeId;
    }

    public void refreshRankByTimeType(int time_type) {
        mView.showRankByTimeType(time_type);
    }

    public void refreshAll(int index) {
        // The index argument reaches the view as its time type.
        mView.showAllRanks(index);
    }

    @Override public int getRankPageIndex() {
        return mRankPageIndex;
    }

    @Override public void setRankPageIndex(int rankPageIndex) {
        mRankPageIndex = rankPageIndex;
    }
}
