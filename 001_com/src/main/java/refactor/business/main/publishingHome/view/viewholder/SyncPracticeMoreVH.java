/*
 * Renders the expand/collapse row under a book list. More holds the books that row stands for and
 * whether the list is expanded. bindMore reads only the expanded flag: it switches the label and
 * shows exactly one of two arrows. Toggling needs setExpanded and then a rebind, since the row
 * changes only when bound.
 */
package refactor.business.main.publishingHome.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 书籍列表的展开/收起项
 */
public class SyncPracticeMoreVH<D extends SyncPracticeMoreVH.More> extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect; //change quickRedirect define
    @BindView(R.id.mTvClickExpand)
    TextView mTvClickExpand;
    @BindView(R.id.mImgArrowExpand)
    ImageView mImgArrowExpand;
    @BindView(R.id.mImgArrowPutAway)
    ImageView mImgArrowPutAway;

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_sync_practice_more;
    }

    public static class More {

        public static ChangeQuickRedirect changeQuickRedirect; //change quickRedirect define

        /**
         * Stored as the list reference passed in; bindMore never reads it.
         */
        private List<SyncPracticeBookVH.Book> books;
        /**
         * Starts false, so a new More row shows the "more" label and the expand arrow.
         */
        private boolean expanded;

        public More(List<SyncPracticeBookVH.Book> list) {
            this.books = list;
        }

        public List<SyncPracticeBookVH.Book> getBooks() {
            return this.books;
        }

        public boolean isExpanded() {
            return this.expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }
    }

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 38506, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // D erases to More, so the cast checks only that the item is a More.
        bindMore((D) obj, i);
    }

    public void bindMore(D more, int i) {
        if (PatchProxy.proxy(new Object[]{more, new Integer(i)}, this, changeQuickRedirect, false, 38505, new Class[]{More.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // For expanded = true: put-away label, expand arrow GONE, put-away arrow VISIBLE. For
        // false, the other label with the arrows swapped.
        this.mTvClickExpand.setText(more.isExpanded() ? R.string.sync_practice_put_away : R.string.sync_practice_more);
        this.mImgArrowExpand.setVisibility(more.isExpanded() ? View.GONE : View.VISIBLE);
        this.mImgArrowPutAway.setVisibility(more.isExpanded() ? View.VISIBLE : View.GONE);
    }
}
