/*
 * Holds a teacher-list view and model, checking both are non-null and registering itself with the
 * view; it has no further behaviour of its own.
 */
package refactor.business.learn.presenter;

import refactor.business.learn.contract.FZTeacherContract;
import refactor.business.learn.model.FZLearnModel;
import refactor.common.base.FZBasePresenter;
import com.fz.lib.utils.FZUtils;

public class FZTeacherListPresenter extends FZBasePresenter implements FZTeacherContract.Presenter {

    private FZTeacherContract.View mView;
    private FZLearnModel mModel;

    public FZTeacherListPresenter(FZTeacherContract.View view, FZLearnModel model) {
        mView = FZUtils.checkNotNull(view);
        mModel = FZUtils.checkNotNull(model);
        mView.setPresenter(this);
    }

}
