/*
 * Presenter that only wires itself to its view: the constructor passes the view and model through
 * checkNotNull and keeps them, then registers itself with the view via setPresenter. It adds no
 * behaviour beyond its base class.
 */
package refactor.business.dub.presenter;

import refactor.business.dub.contract.FZDubWorkContract;
import refactor.business.dub.model.FZDubModel;
import refactor.common.base.FZBasePresenter;
import com.fz.lib.utils.FZUtils;

public class FZDubWorkPresenter extends FZBasePresenter implements FZDubWorkContract.Presenter {

    private FZDubModel mModel;
    private FZDubWorkContract.View mView;

    public FZDubWorkPresenter(FZDubWorkContract.View view, FZDubModel model) {
        mView = FZUtils.checkNotNull(view);
        mModel = FZUtils.checkNotNull(model);

        mView.setPresenter(this);
    }
}
