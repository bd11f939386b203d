/*
 * Holds a list of practice-book view-holder entries. It keeps the given list reference rather than
 * a copy and returns that same list from getBooks.
 */
package refactor.business.main.publishingHome.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

import refactor.business.main.publishingHome.view.viewholder.SyncPracticeBookVH;

public class SyncPracticeData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<SyncPracticeBookVH.Book> books;

    public SyncPracticeData(List<SyncPracticeBookVH.Book> books) {
        this.books = books;
    }

    public List<SyncPracticeBookVH.Book> getBooks() {
        return books;
    }
}
