/*
 * Shows a section header in a comment list. It inflates the comment title layout and sets its text
 * from any FZICommentTitle item; for null or other items it leaves the text unchanged.
 */
package refactor.common.baseUi.comment;

import android.widget.TextView;

import butterknife.Bind;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.BaseViewHolder;

public class FZCommentTitleVH extends BaseViewHolder<Object> {
    @Bind(R.id.textTitle)
    TextView textTitle;

    @Override
    public void updateView(Object raw, int position) {
        if (raw != null && raw instanceof FZICommentTitle) {
            FZICommentTitle title = (FZICommentTitle) raw;
            textTitle.setText(title.getTitle());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_view_comment_title;
    }
}
