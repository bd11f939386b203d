/*
 * Draws one FZGroupTag as a text cell whose colour and background switch between two fixed
 * resource pairs by the tag's isSelect flag.
 */
package refactor.business.group.view.viewholder;

import android.widget.TextView;

import butterknife.BindView;

import refactor.business.group.model.bean.FZGroupTag;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZGroupTagVH extends FZBaseViewHolder {

    @BindView(2131297201)
    TextView mTvTitle;

    @Override
    public int getLayoutId() {
        return 2131493522;
    }

    @Override
    public void bindData(Object o, int postion) {
        // Items must be FZGroupTag, or the cast fails.
        bindTag((FZGroupTag) o, postion);

    }

    public void bindTag(FZGroupTag tag, int postion) {
        mTvTitle.setText(tag.name);
        // Each branch sets both the colour and the background, so a recycled cell never keeps the
        // other state's look.
        if (tag.isSelect) {
            mTvTitle.setTextColor(context.getResources().getColor(2131100200));
            mTvTitle.setBackgroundResource(2131231037);
        } else {
            mTvTitle.setTextColor(context.getResources().getColor(2131099735));
            mTvTitle.setBackgroundResource(2131234190);
        }
    }
}
