/*
 * Row holder for an empty-state item. Its image, text, button and container fields, and the
 * button's click handler, are filled in and wired by FZEmptyViewVH_ViewBinding.
 */
package refactor.common.baseUi;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;

public class FZEmptyViewVH<T> extends FZBaseViewHolder<T> {

    @BindView(R.id.img_empty)
    ImageView mImgEmpty;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.btn_empty)
    TextView mBtnEmpty;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    @OnClick({R.id.btn_empty})
    public void onViewClicked() {
        throw null;
    }
}
