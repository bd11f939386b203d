/*
 * Base for the cooperation list presenters. On top of FZListDataPresenter's list handling, it
 * keeps the sort key and filter map that CooperationActivity pushes through setParams. It also
 * holds a track service looked up by route when the presenter is built.
 */
package refactor.business.main.home.cooperation;

import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

import refactor.business.main.home.model.FZHomeModel;
import refactor.common.base.FZListDataContract;
import refactor.common.base.FZListDataPresenter;

public abstract class CooperationSortFiltratePresenter<V extends FZListDataContract.View, D> extends FZListDataPresenter<V, FZHomeModel, D> {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Map<String, String> params;
    protected String sortKey;
    protected TrackService trackService = ((TrackService) Router.getInstance().navigateByPath("/serviceTrack/track"));

    public CooperationSortFiltratePresenter(V view, FZHomeModel model) {
        super(view, model);
    }

    /**
     * Stores the caller's map reference without copying, so the caller's later puts are visible
     * here without another call.
     */
    public void setParams(String sortKey, Map<String, String> params) {
        this.sortKey = sortKey;
        this.params = params;
    }
}
