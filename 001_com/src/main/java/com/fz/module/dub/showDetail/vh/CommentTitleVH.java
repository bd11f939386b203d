/*
 * Binds a comment-title row. initView binds the inflated layout once, and each bindData hands the
 * item to the data binding as its comment title.
 */
package com.fz.module.dub.showDetail.vh;

import android.view.View;

import com.fz.module.dub.R;
import com.fz.module.dub.databinding.ModuleDubItemCommentTitleBinding;
import com.fz.module.dub.showDetail.bean.CommentTitle;
import com.pelbelor.commonadapter.BaseViewHolder;

public class CommentTitleVH<D extends CommentTitle> extends BaseViewHolder {

    private ModuleDubItemCommentTitleBinding binding;

    @Override
    public void initView(View itemView) {
        binding = ModuleDubItemCommentTitleBinding.bind(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_comment_title;
    }

    @Override
    public void bindData(Object item, int position) {
        // The cast erases to CommentTitle, so an item of any other type throws ClassCastException
        // here.
        bindTitle((D) item, position);
    }

    public void bindTitle(D item, int position) {
        binding.setCommentTitle(item);
    }
}
