/*
 * Shows one text entry of a grid and hides the live_view element only at position 0, so every
 * later entry shows it.
 */
package refactor.common.baseUi.filterTag.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZFilterTagTipItemVH extends FZBaseViewHolder<String> {

    @BindView(R.id.text_name)
    TextView textName;

    @BindView(R.id.live_view)
    View liveView;

    @Override
    public void bindData(String data, int position) {
        // A null or empty string skips the bind entirely, leaving the text and the live_view
        // visibility from the holder's previous use.
        if (!TextUtils.isEmpty(data)) {
            textName.setText(data);

            // For example, position 0 gives GONE and position 3 gives VISIBLE.
            if (position == 0) {
                liveView.setVisibility(View.GONE);
            } else {
                liveView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_grid_course_detail_schedule;
    }
}
