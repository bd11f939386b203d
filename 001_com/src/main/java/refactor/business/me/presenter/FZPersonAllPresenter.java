/*
 * Presents a person's page as one mixed list of section titles, explain items, course items and
 * dub works. The first load zips three requests into a single reply and hands it to the base class
 * through success. That reply holds up to two dub explains and two main courses, each under a
 * title, followed by the first page of dub works under its own title. Later loads fetch only dub
 * works and append them; start advances, and paging ends on a short, empty or failed page.
 * setPersonSpace supplies the profile that getNickname reads.
 */
package refactor.business.me.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import refactor.business.me.contract.FZPersonAllContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZDubWork;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.me.model.bean.PersonAllDubExplainBean;
import refactor.business.me.model.bean.PersonAllMainCourseBean;
import refactor.business.me.view.viewholder.FZPersonAllDubExplainVH;
import refactor.business.me.view.viewholder.FZPersonAllMainCourseVH;
import refactor.business.me.view.viewholder.FZPersonAllTitleVH;
import refactor.common.base.FZListDataPresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZPersonAllPresenter extends FZListDataPresenter<FZPersonAllContract.View, FZMeModel, Object> implements FZPersonAllContract.Presenter {
    /**
     * Robust hot-patch hook, used the same way in each method: a call a patch handles returns
     * early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setPersonSpace is called; until then getNickname returns null.
     */
    private FZPersonSpace personSpace;
    private String uid;

    public FZPersonAllPresenter(FZPersonAllContract.View view, FZMeModel fzMeModel, String uid) {
        super(view, fzMeModel);
        this.uid = uid;
    }

    @Override
    public String getNickname() {
        FZPersonSpace space = this.personSpace;
        if (space != null) {
            return space.nickname;
        }
        return null;
    }

    @Override
    public String getUid() {
        return this.uid;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41044, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // isRefresh from the base class chooses between the zipped first load and a page of dub
        // works only.
        if (isRefresh()) {
            // first page combines dub explains, main courses and dub works; a failed part yields an empty response
            this.subscriptions.add(FZNetBaseSubscription.subscribe(Observable.zip(this.model.getDubExplainList(this.uid, 0, 3).onErrorReturn(throwable -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 41048, new Class[]{Throwable.class}, FZResponse.class);
                if (result.isSupported) {
                    return (FZResponse) result.result;
                }
                return new FZResponse<>();
            }), this.model.getMainCourseList(this.uid, 0, 3).onErrorReturn(throwable -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 41047, new Class[]{Throwable.class}, FZResponse.class);
                if (result.isSupported) {
                    return (FZResponse) result.result;
                }
                return new FZResponse<>();
            }), this.model.getDubWorkList(this.uid, this.start + "", this.rows + "").onErrorReturn(throwable -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 41046, new Class[]{Throwable.class}, FZResponse.class);
                if (result.isSupported) {
                    return (FZResponse) result.result;
                }
                return new FZResponse<>();
            }), (FZResponse<List<PersonAllDubExplainBean>> dubExplainResponse, FZResponse<List<PersonAllMainCourseBean>> mainCourseResponse, FZResponse<List<FZDubWork>> dubWorkResponse) -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{dubExplainResponse, mainCourseResponse, dubWorkResponse}, null, changeQuickRedirect, true, 41045, new Class[]{FZResponse.class, FZResponse.class, FZResponse.class}, FZResponse.class);
                if (result.isSupported) {
                    return (FZResponse) result.result;
                }
                FZResponse<List<Object>> combined = new FZResponse<>();
                // Overall status comes from the dub work response, so that request alone decides
                // success; the message comes from the dub work response too.
                combined.status = dubWorkResponse.status;
                combined.msg = dubWorkResponse.msg;
                ArrayList arrayList = new ArrayList();
                if (FZUtils.isNotEmpty(dubExplainResponse.data)) {
                    // Three items are requested but at most two are shown, and the title's flag is
                    // true only when exactly three came back: three explains give a true title and
                    // items 0 and 1, two explains give a false title and both items.
                    arrayList.add(new FZPersonAllTitleVH.PersonAllTitle(1, dubExplainResponse.data.size() == 3));
                    for (PersonAllDubExplainBean personAllDubExplainBean : dubExplainResponse.data) {
                        // The loop stops at the first item whose index is 2 or more, so it adds at
                        // most the first two.
                        if (dubExplainResponse.data.indexOf(personAllDubExplainBean) >= 2) {
                            break;
                        }
                        arrayList.add(FZPersonAllDubExplainVH.PersonAllDubExplain.fromBean(personAllDubExplainBean));
                    }
                }
                if (FZUtils.isNotEmpty(mainCourseResponse.data)) {
                    // Main courses follow the same rule as explains: three fetched, at most two
                    // shown, and the flag set only when exactly three came back.
                    arrayList.add(new FZPersonAllTitleVH.PersonAllTitle(2, mainCourseResponse.data.size() == 3));
                    for (PersonAllMainCourseBean personAllMainCourseBean : mainCourseResponse.data) {
                        if (mainCourseResponse.data.indexOf(personAllMainCourseBean) >= 2) {
                            break;
                        }
                        arrayList.add(FZPersonAllMainCourseVH.PersonAllMainCourse.fromBean(personAllMainCourseBean));
                    }
                }
                if (FZUtils.isNotEmpty(dubWorkResponse.data)) {
                    // Dub works get a title with flag false and are added in full, with no cap.
                    arrayList.add(new FZPersonAllTitleVH.PersonAllTitle(3, false));
                    arrayList.addAll(dubWorkResponse.data);
                }
                combined.data = arrayList;
                return combined;
            }), new FZNetBaseSubscriber<FZResponse<List<Object>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showToast(String message) {
                    if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 41051, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showToast(message);
                    // In this handler the zipped first load shows the error state.
                    FZPersonAllPresenter.this.view.showError();
                }

                @Override
                public void showMiniToastDialog(FZResponse<List<Object>> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 41050, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showMiniToastDialog(response);
                    // The base class's success receives the combined list of titles and items
                    // built above.
                    FZPersonAllPresenter.this.success(response.data);
                }
            }));
            return;
        }
        // Later pages request dub works at the current start and rows.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getDubWorkList(this.uid, this.start + "", this.rows + ""), new FZNetBaseSubscriber<FZResponse<List<FZDubWork>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 41053, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(message);
                // In this handler a later page ends paging; items already shown stay in the list.
                FZPersonAllPresenter.this.view.showList(false);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZDubWork>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 41052, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                List<FZDubWork> list = response.data;
                if (FZUtils.isNotEmpty(list)) {
                    // Later pages append the raw dub works after whatever the first page built; start
                    // moves to the next page, and a short page ends the list.
                    FZPersonAllPresenter.this.dataList.addAll(list);
                    FZPersonAllPresenter.this.start += FZPersonAllPresenter.this.rows;
                    FZPersonAllPresenter.this.view.showList(list.size() >= FZPersonAllPresenter.this.rows);
                    return;
                }
                // An empty page also ends paging, and start is left where it was.
                FZPersonAllPresenter.this.view.showList(false);
            }
        }));
    }

    @Override
    public void setPersonSpace(FZPersonSpace personSpace) {
        // Only getNickname reads this value in this class.
        this.personSpace = personSpace;
    }
}
