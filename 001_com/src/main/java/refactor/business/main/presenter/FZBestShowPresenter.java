/*
 * Loads the best-show feed into a grid ten items at a time and sends an exposure analytics event
 * for each show received. refresh clears shows and the offset, then calls loadShows; loadMore
 * moves the offset forward by ten first. Each show in a reply is tagged through FZCourseTag and
 * tracked before the page is appended to shows. The view reads those rows through getDataList.
 */
package refactor.business.main.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.main.contract.FZBestShowContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBasePresenter;
import refactor.common.baseUi.FZCourseTag;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZBestShowPresenter extends FZBasePresenter implements FZBestShowContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZMainModel model;
    private FZBestShowContract.View view;
    /**
     * Offset of the next request: 0, then 10, 20 and so on after each loadMore. getStart exposes
     * it to the view.
     */
    private int start;
    /**
     * Rows from all pages since the last refresh. It is an ArrayList because getDataList returns
     * that type.
     */
    private ArrayList<FZICourseVideo> shows = new ArrayList<>();

    /**
     * Set by the first subscribe: the page's view exists, and the page asks for the first page itself
     * (FZBestShowFragment.onViewCreated).
     */
    private boolean subscribed;

    public FZBestShowPresenter(FZBestShowContract.View view, FZMainModel model) {
        FZUtils.requireNonNull(view);
        this.view = view;
        FZUtils.requireNonNull(model);
        this.model = model;
        this.view.setPresenter(this);
    }


    /**
     * A later subscribe is the page's 'No net' tapped (FZBaseGridFragment.reload): the first page is asked again.
     */
    @Override
    public void subscribe() {
        // The flag is set after this check, so the very first call never refreshes.
        if (subscribed) {
            refresh();
        }
        subscribed = true;
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38068, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.refresh();
        // The list is cleared before the fetch, so the first reply fills an empty list.
        shows.clear();
        start = 0;
        loadShows();
    }

    @Override
    public int getStart() {
        return start;
    }

    /**
     * 下一页
     */
    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38069, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The step of 10 matches the count passed to fetchBestShows, so pages neither overlap nor
        // skip rows.
        start += 10;
        loadShows();
    }

    @Override
    public ArrayList<FZICourseVideo> getDataList() {
        return shows;
    }

    private void loadShows() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38070, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No precondition is checked here: each call requests ten shows from the current start.
        subscriptions.add(FZNetBaseSubscription.subscribe(
                model.fetchBestShows(start, 10),
                new FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper.BestShow>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZHomeWrapper.BestShow>> fzResponse) {
                        if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38073, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(fzResponse);
                        List<FZHomeWrapper.BestShow> data = fzResponse.data;
                        // An empty reply on the first page shows the empty state; on a later page
                        // it only turns off loading more.
                        if (null == data || data.isEmpty()) {
                            if (shows.isEmpty()) {
                                view.showEmpty();
                            } else {
                                view.showList(false);
                            }
                        } else {
                            // Tags are applied before addAll, so the view never receives an
                            // untagged show. Each show in the page sends one tracking event.
                            for (FZHomeWrapper.BestShow bestShow : data) {
                                FZCourseTag.applyVideoTag(bestShow);
                                trackShow(bestShow);
                            }
                            shows.addAll(data);
                            // Any non-empty page keeps loading more on, whatever its size. Only an
                            // empty reply turns it off.
                            view.showList(true);
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 38074, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                        // A failure shows the error state even when rows are already in the list.
                        view.showError();
                    }
                }));
    }

    /**
     * Builds one exposure event for a show, using fixed column and module labels plus the show's
     * uid, id, course id and course title.
     */
    private void trackShow(FZHomeWrapper.BestShow bestShow) {
        if (PatchProxy.proxy(new Object[]{bestShow}, this, changeQuickRedirect, false, 38071, new Class[]{FZHomeWrapper.BestShow.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("nterbehavior", "曝光");
        params.put("column_name", "推荐");
        params.put("module_name", "高手秀场");
        params.put("qpy_user_id", bestShow.uid);
        params.put("show_id", bestShow.id);
        params.put("course_id", bestShow.course_id);
        params.put("course_title", bestShow.course_title);
        FZSensorsTrack.trackEventMap("home_page_showlist", params);
    }

}
