/*
 * Fills one option row's views from an OptionItemImpl: the title text, the subtitle when it is
 * non-empty, a selected or unselected image as background, and the divider's visibility.
 */
package refactor.common.dialog.options;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.FZBaseViewHolder;

public class OptionItemVH extends FZBaseViewHolder<OptionItemImpl> {

    @BindView(R.id.tv_options_title)
    TextView mTvOptionsTitle;
    @BindView(R.id.tv_options_subtitle)
    TextView mTvOptionsSubTitle;
    @BindView(R.id.image_options)
    ImageView mImageOptions;
    @BindView(R.id.divider)
    View mDivider;

    @Override
    public void bindData(OptionItemImpl data, int pos) {
        mTvOptionsTitle.setText(data.title);
        // An empty or null subtitle leaves whatever text the view already shows.
        if (!TextUtils.isEmpty(data.subTitle)) {
            mTvOptionsSubTitle.setText(data.subTitle);
        }
        mImageOptions.setBackgroundResource(data.selected ? R.drawable.image_dialog_selected : R.drawable.image_dialog_unselect);
        // GONE instead of INVISIBLE, so a hidden divider takes no space.
        mDivider.setVisibility(data.showDivider ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_options_dialog;
    }
}
