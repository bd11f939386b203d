package com.fz.module.minivideo.detail.comment;

import android.view.View;

import com.fz.module.minivideo.R;
import com.fz.module.minivideo.databinding.ModuleMinivideoItemCommentTitleBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * Row holder for a section title of the comment sheet (hot or newest comments). It only passes the
 * title to its binding.
 */
public class CommentTitleVH<D extends CommentTitle> extends BaseViewHolder {
    private ModuleMinivideoItemCommentTitleBinding binding;

    @Override
    public void bindData(Object data, int position) {
        binding.setCommentTitle((D) data);
        binding.executePendingBindings();
    }

    @Override
    public void initView(View convertView) {
        binding = ModuleMinivideoItemCommentTitleBinding.bind(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_minivideo_item_comment_title;
    }
}
