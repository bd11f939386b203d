/*
 * Loads the categories of one series and drives a list screen through its contract view. The
 * constructor stores the series id, name and title and registers itself with the view, so the view
 * holds its presenter as soon as it exists. subscribe asks the main model for the categories of
 * the stored id. It maps each returned bean to a SeriesListCategory and tells the view to show
 * either the list or its empty state. The error callback shows the error state and reports the
 * message. The getters hand back the values given at construction.
 */
package refactor.business.main.seriesList;

import com.bugtags.library.Bugtags;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.AppException;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.SeriesCategoryBean;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class SeriesListPresenter extends FZBasePresenter implements SeriesListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SeriesListContract.View view;
    private FZMainModel model;
    private String seriesId;
    private String seriesName;
    private String seriesTitle;

    SeriesListPresenter(SeriesListContract.View view, FZMainModel model, String seriesId, String seriesName, String seriesTitle) {
        this.view = view;
        this.model = model;
        this.seriesId = seriesId;
        this.seriesName = seriesName;
        this.seriesTitle = seriesTitle;
        // Registering here means the view must be non-null when the presenter is built, and any
        // earlier presenter the view held is replaced.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // When a Robust patch is installed for this method, the patch runs instead and the body
        // below is skipped; the same guard opens the other patchable methods in these files.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38587, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.subscribe runs before the request is added to the inherited subscriptions
        // collection.
        super.subscribe();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchSeriesCategories(seriesId),
                new FZNetBaseSubscriber<FZResponse<List<SeriesCategoryBean>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showToast(String message) {
                        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 38589, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Error path: the view switches to its error state and the message goes to
                        // Bugtags wrapped in an AppException.
                        SeriesListPresenter.this.view.showError();
                        Bugtags.sendException(new AppException(message));
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<SeriesCategoryBean>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 38588, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The superclass handling runs before the data is mapped.
                        super.showMiniToastDialog(response);
                        List<SeriesListCategory> categories = new ArrayList<>();
                        // The order of response.data is kept; for example, three beans give three
                        // categories in the same order, each with that bean's id and title.
                        for (SeriesCategoryBean categoryBean : response.data) {
                            categories.add(new SeriesListCategory(categoryBean.id, categoryBean.title));
                        }
                        // An empty result shows the empty state instead of an empty list.
                        if (categories.size() == 0) {
                            SeriesListPresenter.this.view.showEmpty();
                        } else {
                            SeriesListPresenter.this.view.showCategories(categories);
                        }
                    }
                }));
    }

    @Override
    public String getSeriesName() {
        return this.seriesName;
    }

    @Override
    public String getSeriesId() {
        return this.seriesId;
    }

    @Override
    public String getSeriesTitle() {
        return this.seriesTitle;
    }
}
