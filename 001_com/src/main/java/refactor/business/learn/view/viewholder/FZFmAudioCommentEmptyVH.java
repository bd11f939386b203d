/*
 * Shows the empty-state row of a comment list. initView creates the layout binding, and bindData
 * uses it to swap in another image and a "comments closed" notice when the data's closed flag is
 * set.
 */
package refactor.business.learn.view.viewholder;

import android.view.View;

import com.prilavex.peiyin.databinding.FzItemFmAudioCommentEmptyBinding;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZFmAudioCommentEmptyVH<D extends FZFmAudioCommentEmptyVH.Empty> extends FZBaseViewHolder<D> {
    private FzItemFmAudioCommentEmptyBinding binding;

    @Override
    public void initView(View view) {
        super.initView(view);
        binding = FzItemFmAudioCommentEmptyBinding.bind(view);
    }

    @Override
    public int getLayoutId() {
        return 2131493507;
    }

    @Override
    public void bindData(D data, int position) {
        // When closed is false nothing is changed, so the row keeps the image and text the layout
        // already holds.
        if (data.closed) {
            binding.imgEmpty.setImageResource(2131232579);
            binding.tvEmpty.setText("评论区已关闭");
        }
    }

    public static class Empty {
        public boolean closed;
    }
}
