/*
 * Renders one book in a book list. bindBook loads the cover with a fixed placeholder and error
 * image and sets the title. It shows the sync label only for books that include sync. It then
 * shows either a check mark carrying the checked state or a learn-now button. Book carries the
 * data read here, and D lets subclasses bind a Book subtype.
 */
package refactor.business.main.publishingHome.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 书籍列表项
 */
public class SyncPracticeBookVH<D extends SyncPracticeBookVH.Book> extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect; //change quickRedirect define
    @BindView(R.id.mImgBookCover)
    ImageView mImgBookCover;
    @BindView(R.id.mTvBookTitle)
    TextView mTvBookTitle;
    @BindView(R.id.mIncludeSync)
    TextView mIncludeSync;
    @BindView(R.id.mImgCheck)
    ImageView mImgCheck;
    @BindView(R.id.mTvLearnRightNow)
    TextView mTvLearnRightNow;

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_sync_practice_book;
    }

    /**
     * Only checked can change after construction; since the row reads it only while binding,
     * toggling a selection needs setChecked followed by a rebind of that row.
     */
    public static class Book {

        public static ChangeQuickRedirect changeQuickRedirect; //change quickRedirect define

        private String id;
        private String cover;
        private String title;
        private boolean includeSync;
        private boolean checkable;
        private boolean checked;

        /**
         * checkable stays false, so rows built this way show the learn-now button instead of the
         * check mark.
         */
        public Book(String id, String cover, String title, String videoCount) {
            this.id = id;
            this.cover = cover;
            this.title = title;
            //videoCount 未使用
        }

        /**
         * Passing checkable true makes the row show the check mark and hide the learn-now button.
         */
        public Book(String id, String cover, String title, String videoCount, boolean checkable) {
            this.id = id;
            this.cover = cover;
            this.title = title;
            this.checkable = checkable;
            //videoCount 未使用
        }

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isIncludeSync() {
            return includeSync;
        }

        public boolean isCheckable() {
            return checkable;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 38503, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // D erases to Book, so this cast checks only that the item is a Book; other items throw
        // ClassCastException here.
        bindBook((D) obj, i);
    }

    public void bindBook(D book, int i) {
        if (PatchProxy.proxy(new Object[]{book, new Integer(i)}, this, changeQuickRedirect, false, 38502, new Class[]{Book.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader instance = ImageLoader.getInstance();
        ImageView imageView = this.mImgBookCover;
        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.setUrl(book.getCover());
        // The same drawable resource serves as the image while loading and as the image when
        // loading fails.
        loaderOptions.setPlaceholder(2131099740);
        loaderOptions.setErrorHolder(2131099740);
        instance.load(imageView, loaderOptions);
        this.mTvBookTitle.setText(book.getTitle());
        if (book.isIncludeSync()) {
            this.mIncludeSync.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, so the sync label keeps its space and titles stay aligned across rows.
            this.mIncludeSync.setVisibility(View.INVISIBLE);
        }
        // Exactly one of the check box and the learn-now button is shown.
        if (book.isCheckable()) {
            this.mImgCheck.setVisibility(View.VISIBLE);
            this.mTvLearnRightNow.setVisibility(View.GONE);
            // Set on every checkable bind so a recycled row never keeps the previous book's
            // checked state.
            this.mImgCheck.setSelected(book.isChecked());
            return;
        }
        this.mImgCheck.setVisibility(View.GONE);
        this.mTvLearnRightNow.setVisibility(View.VISIBLE);
    }
}
