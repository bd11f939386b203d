/*
 * A card that suggests a group. It is bound with a plain String, which becomes its description,
 * and its refresh view passes clicks to an optional listener that the caller sets.
 */
package refactor.business.circle.main.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 推荐小组卡片
 */

public class FZQuitRecommendGroupVH extends FZBaseViewHolder {

    @BindView(R.id.group_cover)
    ImageView mImageIcon;
    @BindView(R.id.group_name)
    TextView mTvGroupName;
    @BindView(R.id.group_desc)
    TextView mTvGroupDesc;
    private OnClickListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.fz_circle_group_quit_recommend;
    }

    @Override
    public void bindData(Object o, int pos) {
        // The bound item must be a String; any other type throws ClassCastException.
        String data = (String) o;
        setDesc(data, pos);

    }

    public void setDesc(String desc, int pos) {
        mTvGroupDesc.setText(desc);
    }

    @OnClick({R.id.refresh})
    public void onClick(View view) {
        if (view.getId() == R.id.refresh) {
            // With no listener set, a refresh tap does nothing.
            if (listener != null) listener.onViewClick(view);
        }
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onViewClick(View view);
    }
}
