/*
 * Loads one page of shows for a home-screen list and reports each loaded show to analytics. The
 * constructor keeps the activity's HomeShowsParamas and fixes the page size at 20. loadData reads
 * type, key and value from those params, together with the inherited start offset. It picks one of
 * three model requests and subscribes through FZNetBaseSubscription. A response goes to the
 * inherited success handling, and then each show in it is passed to trackExposure; an error
 * message goes to fail instead.
 */
package refactor.business.main.home.presenter;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.main.home.activity.FZShowsActivity;
import refactor.business.main.home.contract.FZShowsContract;
import refactor.business.main.home.model.FZHomeModel;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;

public class FZShowsPresenter extends FZListDataPresenter<FZShowsContract.IView, FZHomeModel, FZHomeShowModuleWrapper.Show>
        implements FZShowsContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZShowsActivity.HomeShowsParamas params;

    public FZShowsPresenter(FZShowsContract.IView view, FZShowsActivity.HomeShowsParamas homeShowsParamas) {
        super(view, new FZHomeModel());
        this.params = homeShowsParamas;
        // Page size passed as the row count to whichever request loadData picks, next to the
        // inherited start offset.
        this.rows = 20;
    }

    @Override
    public FZShowsActivity.HomeShowsParamas getParams() {
        return this.params;
    }

    @Override
    public void loadData() {
        // When PatchProxy reports the call as supported, it has handled the call and the rest of
        // the method is skipped; every method here that opens with this check behaves the same
        // way.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37074, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZShowsActivity.HomeShowsParamas homeShowsParamas = this.params;
        int i = homeShowsParamas.type;
        // type 0, 1 and any other value each use a different model request
        Observable<FZResponse<List<FZHomeShowModuleWrapper.Show>>> showModules = i == 0 ? this.model.getShowModules(homeShowsParamas.key, homeShowsParamas.value, this.start, this.rows) : i == 1 ? this.model.getSortedShowModules(homeShowsParamas.key, homeShowsParamas.value, this.start, this.rows) : this.model.getFilteredShowModules(homeShowsParamas.key, homeShowsParamas.value, this.start, this.rows);
        // The subscription is kept in the inherited subscriptions container together with the
        // presenter's other requests.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(showModules, new FZNetBaseSubscriber<FZResponse<List<FZHomeShowModuleWrapper.Show>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<List<FZHomeShowModuleWrapper.Show>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 37079, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Data reaches success before any exposure is tracked, so the list is already
                // updated if tracking throws. Tracking is skipped when FZUtils.isNotEmpty judges
                // the list empty.
                FZShowsPresenter.this.success(response.data);
                if (FZUtils.isNotEmpty(response.data)) {
                    for (FZHomeShowModuleWrapper.Show show : response.data) {
                        FZShowsPresenter.this.trackExposure(show);
                    }
                }
            }

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 37080, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On failure only the message reaches fail, and no exposure events are sent.
                FZShowsPresenter.this.fail(str);
            }
        }));
    }

    @Override
    public int getStart() {
        return this.start;
    }

    private void trackExposure(FZHomeShowModuleWrapper.Show show) {
        if (PatchProxy.proxy(new Object[]{show}, this, changeQuickRedirect, false, 37075, new Class[]{FZHomeShowModuleWrapper.Show.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("nterbehavior", "曝光");
        hashMap.put("column_name", "推荐");
        // module_name is set only for type 0, the getShowModules request; sorted and filtered
        // lists send the event without it.
        if (this.params.type == 0) {
            hashMap.put("module_name", "编辑精选");
        }
        // Each event carries the show's uid, id, course_id and course_title, sent under the event
        // name home_page_showlist.
        hashMap.put("qpy_user_id", show.uid);
        hashMap.put("show_id", show.id);
        hashMap.put("course_id", show.course_id);
        hashMap.put("course_title", show.course_title);
        FZSensorsTrack.trackEventMap("home_page_showlist", hashMap);
    }
}
