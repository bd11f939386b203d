/*
 * Shows the placeholder row of an empty comment list. For an FZCommentEmpty item it swaps in the
 * item's message or icon when the item supplies one.
 */
package refactor.common.baseUi.comment.view.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.comment.model.bean.FZCommentEmpty;

/**
 * Placeholder row of an empty (or closed) comment list.
 */
public class FZCommentEmptyVH extends FZBaseViewHolder<Object> {

    private ImageView imgEmpty;
    private TextView textEmpty;

    @Override
    public void initView(View view) {
        imgEmpty = (ImageView) view.findViewById(R.id.img_empty);
        textEmpty = (TextView) view.findViewById(R.id.tv_empty);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_comment_empty;
    }

    /**
     * The layout's own text and icon stay unless the item brings its own.
     */
    @Override
    public void bindData(Object data, int position) {
        // Items of any other type leave the row exactly as it is.
        if (data instanceof FZCommentEmpty) {
            FZCommentEmpty empty = (FZCommentEmpty) data;
            // An empty message or an iconRes of 0 keeps whatever is showing, so on a reused holder
            // that can be the previous item's text or icon.
            if (!TextUtils.isEmpty(empty.msg)) {
                textEmpty.setText(empty.msg);
            }
            if (empty.iconRes != 0) {
                imgEmpty.setImageResource(empty.iconRes);
            }
        }
    }
}
