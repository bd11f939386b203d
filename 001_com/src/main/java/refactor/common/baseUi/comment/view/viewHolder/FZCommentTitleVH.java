/*
 * Shows a single title row: when bound to a FZICommentTitle it copies getTitle() into the text
 * view, and a null or other item leaves the text unchanged.
 */
package refactor.common.baseUi.comment.view.viewHolder;

import com.prilavex.peiyin.R;
import android.widget.TextView;

import butterknife.BindView;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.comment.model.bean.FZICommentTitle;

/**
 * 标题ViewHolder
 *
 */

public class FZCommentTitleVH extends FZBaseViewHolder<Object> {

    @BindView(R.id.text_title)
    TextView textTitle;

    @Override
    public int getLayoutId() {
        return R.layout.item_code_reading_title;
    }

    @Override
    public void bindData(Object o, int position) {
        if (o != null && o instanceof FZICommentTitle) {
            FZICommentTitle c = (FZICommentTitle) o;
            textTitle.setText(c.getTitle());
        }
    }
}
