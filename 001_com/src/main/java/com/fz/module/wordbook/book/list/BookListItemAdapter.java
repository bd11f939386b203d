/*
 * Builds the row view holders for a BookListItemFragment's book list, reading the fragment's two
 * view models each time a holder is created to pick BookListItemMyVH when isMine() is true and
 * BookListItemVH otherwise.
 */
package com.fz.module.wordbook.book.list;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class BookListItemAdapter extends CommonRecyclerAdapter<BookListItem> {

    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListItemFragment fragment;

    BookListItemAdapter(BookListItemFragment bookListItemFragment, List list) {
        super(list);
        this.fragment = bookListItemFragment;
    }

    /**
     * Each new holder gets the fragment's item view model and the host's isChange flag as it reads
     * at creation, so a holder keeps that flag for its whole life; when a PatchProxy redirect is
     * registered, its holder is returned instead.
     */
    @Override
    public BaseViewHolder<BookListItem> createItemViewHolder(int i) {
        // PatchProxy start
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 17039, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (proxy.isSupported) {
            return (BaseViewHolder) proxy.result;
        }
        // PatchProxy end
        BaseViewHolder<BookListItem> baseViewHolder;
        if (this.fragment.viewModel.isMine()) {
            baseViewHolder = new BookListItemMyVH(this.fragment.viewModel, this.fragment.activityViewModel.isChange());
        } else {
            baseViewHolder = new BookListItemVH(this.fragment.viewModel, this.fragment.activityViewModel.isChange());
        }
        return baseViewHolder;
    }
}
