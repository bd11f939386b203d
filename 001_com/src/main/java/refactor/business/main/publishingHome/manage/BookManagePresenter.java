/*
 * Loads the user's practice books page by page and deletes the ones that are checked. subscribe
 * clears the shared books list and requests a page at the current offset, and loadBooks moves the
 * offset on by pageSize and requests the next page. Each non-empty page is turned into Book
 * entries, appended to the list, and turns load-more on; an empty page shows the empty view if
 * nothing is loaded yet, and otherwise turns load-more off. remove sends the checked ids to the
 * model and closes the view when the call succeeds.
 */
package refactor.business.main.publishingHome.manage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.publishingHome.model.FZPressListModel;
import refactor.business.main.publishingHome.view.viewholder.SyncPracticeBookVH.Book;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class BookManagePresenter implements BookManageContract.Presenter {
    /**
     * Patch hook: when PatchProxy.proxy reports isSupported, each method returns at once and skips
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds every load and delete request so that unsubscribe can cancel them all together.
     */
    private CompositeSubscription subscriptions;
    /**
     * Grows across pages and is cleared only in subscribe; getBooks hands out this same instance.
     */
    private List<Book> books;
    private BookManageContract.View view;
    private FZPressListModel model;
    /**
     * Start index of the requested page, stepping 0, 20, 40 because pageSize is 20.
     */
    private int offset;
    private int pageSize;

    public BookManagePresenter(BookManageContract.View view, FZPressListModel model) {
        this.subscriptions = new CompositeSubscription();
        this.books = new ArrayList();
        this.offset = 0;
        this.pageSize = 20;
        this.view = view;
        this.model = model;
        view.setPresenter(this);
    }

    // Requests one page of books starting at the current offset and appends them to the list
    private void loadBookPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38362, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Uses the offset as it stands now, so after two loadBooks calls it asks for books 40 to
        // 59.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchBooks(offset, pageSize),
                new FZNetBaseSubscriber<FZResponse<List<MySyncPracticeBookEntity>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showToast(String errMsg) {
                        if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 38366, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(errMsg);
                        view.showLoading();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<MySyncPracticeBookEntity>> entity) {
                        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 38365, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(entity);
                        List<MySyncPracticeBookEntity> rawBooks = entity.data;

                        // An empty reply means either there are no books at all, or the previous
                        // page was the last one.
                        if (FZUtils.isListEmpty(rawBooks)) {
                            if (FZUtils.isListEmpty(books)) {
                                view.showEmpty();
                            } else {
                                view.setLoadMoreEnabled(false);
                            }
                        } else {
                            for (MySyncPracticeBookEntity rawBook : rawBooks) {
                                books.add(new Book(
                                        rawBook.id,
                                        rawBook.pic,
                                        rawBook.title,
                                        rawBook.unit_title,
                                        true));
                            }
                            // Any non-empty page turns load-more on, even a short one, so one more
                            // request is made; that request returns empty and turns load-more off.
                            view.setLoadMoreEnabled(true);
                        }
                    }
                }));
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38358, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        books.clear();
        view.hideLoading();
        loadBookPage();
    }

    @Override
    public void remove() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38360, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Joins the ids of checked books with commas; for example, checked ids 3 and 7 give "3,7,"
        // and the trailing comma is cut off below.
        StringBuilder builder = new StringBuilder();
        for (Book book : books) {
            if (book.isChecked()) {
                builder.append(book.getId()).append(",");
            }
        }

        // When nothing is checked, no request is sent and no progress is shown.
        if (builder.length() > 0) {
            view.showProgress();
            builder.deleteCharAt(builder.length() - 1);
            subscriptions.add(FZNetBaseSubscription.subscribe(model.deleteBooks(builder.toString()),
                    new FZNetBaseSubscriber<FZResponse>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showToast(String errMsg) {
                            if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 38364, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.showToast(errMsg);
                            // On failure only the progress indicator is hidden, so the view stays
                            // open with its selection unchanged.
                            view.hideProgress();
                        }

                        @Override
                        public void showMiniToastDialog(FZResponse fzResponse) {
                            if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38363, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.showMiniToastDialog(fzResponse);
                            view.hideProgress();
                            // The view is closed only after the server confirms the delete.
                            view.finishAfterRemove();
                        }
                    }));
        }
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38359, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancels every pending request; in RxJava 1, a subscription added to a composite after it
        // is unsubscribed is unsubscribed at once.
        subscriptions.unsubscribe();
    }

    @Override
    public List<Book> getBooks() {
        return books;
    }

    @Override
    public void loadBooks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38361, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The offset moves forward before the request, so that loadBookPage fetches the following
        // page.
        offset += pageSize;
        loadBookPage();
    }
}
