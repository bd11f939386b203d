/*
 * Loads a person's dub works in pages. refresh fetches a merged first page, reads its flag entries
 * to decide whether more pages exist, and replaces the whole list. loadMore appends later pages
 * using the inherited start offset and rows page size, plus the id of the last loaded work. A
 * non-zero totalCount rewrites the count carried by the first flag 2 entry.
 */
package refactor.business.me.presenter;

import java.util.List;

import refactor.business.me.contract.FZPersonWorksContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZDubWork;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZPersonWorksPresenter extends FZListDataPresenter<FZPersonWorksContract.View,
        FZMeModel, FZDubWork> implements FZPersonWorksContract.Presenter {
    private String personId;
    /**
     * Zero means unset, and then the flag 2 entry keeps the count the server sent.
     */
    private int totalCount;

    public FZPersonWorksPresenter(FZPersonWorksContract.View view, FZMeModel model, String personId) {
        super(view, model);
        this.personId = personId;
    }

    @Override
    public void setTotalCount(int count) {
        this.totalCount = count;
    }

    @Override
    public void refresh() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getMergedDubWorks(personId, rows + ""), new FZNetBaseSubscriber<FZResponse<List<FZDubWork>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZDubWork>> listFZResponse) {
                super.showMiniToastDialog(listFZResponse);
                List<FZDubWork> works = listFZResponse.data;
                if (works == null || works.isEmpty()) {
                    // An empty first page keeps any works already listed and only tells the view
                    // that no more pages exist.
                    if (dataList.isEmpty()) {
                        view.showEmpty();
                    } else {
                        view.showList(false);
                    }
                    return;
                }
                boolean hasMore = true;
                int topCount = 0;
                int bottomCount = 0;
                // the first flag == 2 entry holds the count that decides whether more pages exist
                for (FZDubWork dubWork : works) {
                    // Only a flag 1 entry seen before the first flag 2 entry sets topCount.
                    // Example: with rows 10, a flag 1 count of 3, a flag 2 count of 8 and
                    // totalCount 20, the flag 2 entry's flagCount becomes 17, and because 8 < 10
                    // hasMore is false.
                    if (dubWork.flag == 1) {
                        topCount = dubWork.flagCount;
                    } else if (dubWork.flag == 2) {
                        bottomCount = dubWork.flagCount;

                        if(totalCount!=0) {
                            dubWork.flagCount = totalCount - topCount;
                        }
                        break;
                    }
                }
                if (bottomCount < rows) {
                    hasMore = false;
                }
                // This path resets paging to the first page and discards any pages appended
                // earlier.
                start = 0;
                dataList.clear();
                dataList.addAll(works);
                view.showList(hasMore);
            }

            @Override
            public void showToast(String error) {
                super.showToast(error);
                // The error view appears only when nothing is listed; otherwise the existing works
                // stay visible.
                if (dataList.isEmpty()) {
                    view.showError();
                }
            }
        }));
    }

    @Override
    public void loadMore() {
        // The offset advances before the request and is rolled back on failure, so a retry asks
        // for the same page.
        start += rows;
        // dataList must be non-empty here because the last item's id is read; on an empty list,
        // get throws IndexOutOfBoundsException.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getDubWorks(personId, start + "", rows + "", "", dataList.get(dataList.size() - 1).id + ""),
                new FZNetBaseSubscriber<FZResponse<List<FZDubWork>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZDubWork>> listFZResponse) {
                        super.showMiniToastDialog(listFZResponse);
                        List<FZDubWork> works = listFZResponse.data;
                        if (works == null || works.isEmpty()) {
                            view.showList(false);
                            return;
                        }
                        boolean hasMore = true;
                        // A short page ends paging: with rows 10, a page of 7 works sets hasMore
                        // to false.
                        if (works.size() < rows) {
                            hasMore = false;
                        }
                        dataList.addAll(works);
                        view.showList(hasMore);
                    }

                    @Override
                    public void showToast(String error) {
                        super.showToast(error);
                        // The start > 0 check keeps the offset from going below zero.
                        if (start > 0) start -= rows;
                    }
                }));
    }
}
