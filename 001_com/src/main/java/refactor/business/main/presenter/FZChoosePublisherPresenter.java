/*
 * Backs a publisher-picking list screen. loadPublishers fetches the category's publishers, either
 * the grade-limited set when selectedOnly is true or all of them by an empty name. It appends the
 * results both to allPublishers and to the displayed dataList. filterByName then rebuilds dataList
 * from allPublishers, so filtering never drops loaded entries. The chosen publisher is stored by
 * setSelectedPublisher and read back by getSelectedId and getSelectedName, loadByKeyword submits a
 * keyword request behind a progress indicator, and setNextEnabled goes to the separate
 * NextEnableView.
 */
package refactor.business.main.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.contract.FZChoosePublisherContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZChoosePublisher;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZChoosePublisherPresenter extends FZListDataPresenter<FZChoosePublisherContract.View,
        FZMainModel, FZChoosePublisher> implements FZChoosePublisherContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Full loaded list, kept apart from dataList so a filter can be undone; filterByName reads it
     * but never changes it.
     */
    private List<FZChoosePublisher> allPublishers = new ArrayList<>();
    /**
     * Category id passed to both fetches in loadPublishers.
     */
    private int categoryId;
    /**
     * Picks the request in loadPublishers: true uses fetchGradePublishers, false fetches by an
     * empty name.
     */
    private boolean selectedOnly;
    private FZChoosePublisherContract.NextEnableView nextEnableView;
    private FZChoosePublisher selectedPublisher;

    /**
     * Requires a non-null publisher from setSelectedPublisher first; otherwise this dereference
     * throws NullPointerException, and the same holds for getSelectedName.
     */
    public String getSelectedId() {
        return selectedPublisher.id;
    }

    @Override
    public boolean isSelectedOnly() {
        return selectedOnly;
    }

    public String getSelectedName() {
        return selectedPublisher.name;
    }

    public void setSelectedOnly(boolean selectedOnly) {
        this.selectedOnly = selectedOnly;
    }

    /**
     * The next-button view is held separately from the list view handed to the superclass.
     */
    public FZChoosePublisherPresenter(FZChoosePublisherContract.View v, FZChoosePublisherContract.NextEnableView n,
                                      FZMainModel fzMainModel, int categoryId) {
        super(v, fzMainModel);
        this.categoryId = categoryId;
        this.nextEnableView = n;
    }

    @Override
    public void filterByName(String name) {
        // When PatchProxy reports the call as supported by a registered redirect, the method
        // returns without running its own body; every method below opens with the same guard.
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 38094, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        List<FZChoosePublisher> searchResults;
        // A null or empty query restores every loaded publisher; otherwise matching is a
        // case-sensitive substring test, so "Press" matches "City Press" but not "city press", and
        // publishers with a null name are skipped.
        if (name == null || name.isEmpty()) {
            dataList.clear();
            dataList.addAll(allPublishers);
        } else {
            searchResults = new ArrayList<>();
            for (FZChoosePublisher publisher : allPublishers) {
                if (publisher.name != null && publisher.name.contains(name)) {
                    searchResults.add(publisher);
                }
            }

            dataList.clear();
            dataList.addAll(searchResults);
        }
        // Both branches call showList(false); only an empty result also calls showEmpty.
        if (dataList.isEmpty()) {
            view.showList(false);
            view.showEmpty();
        } else {
            view.showList(false);
        }
    }

    @Override
    public void loadPublishers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38092, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Observable<FZResponse<List<FZChoosePublisher>>> data;
        if (selectedOnly) {
            data = model.fetchGradePublishers(categoryId);
        } else {
            data = model.fetchPublishersByName("", categoryId);
        }

        subscriptions.add(FZNetBaseSubscription.subscribe(data, new FZNetBaseSubscriber<FZResponse<List<FZChoosePublisher>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<List<FZChoosePublisher>> fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38096, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // showMiniToastDialog acts as the success callback here: the response data is
                // appended to both lists without clearing them, and the empty state is shown only
                // when dataList ends up with no entries.
                super.showMiniToastDialog(fzResponse);
                allPublishers.addAll(fzResponse.data);
                dataList.addAll(fzResponse.data);
                if (dataList.isEmpty()) {
                    view.showEmpty();
                } else {
                    view.showList(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 38097, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A failed fetch leaves both lists unchanged and switches the view to its error
                // state.
                super.onError(e);
                view.showError();
            }
        }));
    }

    @Override
    public void setSelectedPublisher(FZChoosePublisher selectedPublisher) {
        this.selectedPublisher = selectedPublisher;
    }

    @Override
    public void loadByKeyword(String word) {
        if (PatchProxy.proxy(new Object[]{word}, this, changeQuickRedirect, false, 38095, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Progress is shown before the request and hidden in both the success and the showToast
        // callbacks; only success also calls onRequestSuccess.
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.choosePublisher(word),
                new FZNetBaseSubscriber<FZResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse fzResponse) {
                        if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38098, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(fzResponse);
                        view.hideProgress();
                        view.onRequestSuccess();
                    }

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 38099, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                        view.hideProgress();
                    }
                }));
    }

    @Override
    public void setNextEnabled(boolean isEnable) {
        if (PatchProxy.proxy(new Object[]{new Byte(isEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38093, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Forwarded to the NextEnableView given to the constructor, not to the list view.
        nextEnableView.setNextEnabled(isEnable);
    }


}
