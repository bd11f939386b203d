/*
 * Loads pages of roles already dubbed against the initiator's course and cooperation show, and
 * feeds them to the list view. subscribe runs the base class's setup first, then gives the view
 * the initiator for its header. Paging uses the inherited start offset and a row count fixed in
 * the constructor. Each request is added to the inherited subscriptions collection.
 */
package refactor.business.dub.cooperation.list;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.dub.model.FZShowDubModel;
import refactor.business.dub.model.bean.FZShowDubedRole;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class CooperationListPresenter extends FZListDataPresenter<CooperationListContract.View, FZShowDubModel, FZShowDubedRole> implements CooperationListContract.Presenter {
  public static ChangeQuickRedirect changeQuickRedirect;
  private CooperationInitiator initiator;

  CooperationListPresenter(CooperationListContract.View view, FZShowDubModel model, CooperationInitiator initiator) {
    super(view, model);
    this.initiator = initiator;
    // Each page request asks for 20 rows from the current start offset. For example, a start of 0
    // asks for the first 20.
    this.rows = 20;
  }

  @Override
  public void subscribe() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30460, new Class[0], Void.TYPE).isSupported) {
      super.subscribe();
      this.view.showInitiator(this.initiator);
    }
  }

  @Override
  public void loadData() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30461, new Class[0], Void.TYPE).isSupported) {
      // The query is keyed by the initiator's course id and cooperation show id, so initiator must
      // be non-null by the time loading begins.
      this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getDubedRoles(this.initiator.getCourseId(), this.initiator.getCooperationShowId(), this.start, this.rows), new FZNetBaseSubscriber<FZResponse<List<FZShowDubedRole>>>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void showToast(String toastString) {
          if (!PatchProxy.proxy(new Object[]{toastString}, this, changeQuickRedirect, false, 30465, new Class[]{String.class}, Void.TYPE).isSupported) {
            CooperationListPresenter.this.fail(toastString);
          }
        }

        @Override
        public void showMiniToastDialog(FZResponse<List<FZShowDubedRole>> response) {
          if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30464, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            CooperationListPresenter.this.success(response.data);
          }
        }
      }));
    }
  }
}
