/*
 * Renders a row that shows either a load-more button or a progress bar, depending on the isLoading
 * flag of a bound FZCommentLoadMore item. Clicking the button sets that flag on the bound item and
 * rebinds, so the button is swapped for the progress bar at once. It then reports the row position
 * to the listener given in the constructor, which is left to fetch more and rebind later.
 */
package refactor.common.baseUi.comment.view.viewHolder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.comment.model.bean.FZCommentLoadMore;

/**
 * 更多评论按钮ViewHolder
 *
 */

public class FZCommentLoadMoreVH extends FZBaseViewHolder<Object> {

    @BindView(R.id.btn_load_more)
    TextView btnLoadMore;
    @BindView(R.id.progress_view)
    ProgressBar progressBar;

    /**
     * Set only by a matching bindData; onClick reads this and position, so a click before such a
     * bind would find data null.
     */
    FZCommentLoadMore data;
    FZCommentLoadMoreVH.CommentLoadMoreListener listener;
    int position;

    public FZCommentLoadMoreVH(FZCommentLoadMoreVH.CommentLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_code_reading_load_more;
    }

    @Override
    public void bindData(Object o, int position) {
        // Items of any other type are ignored, so the views keep whatever they last showed.
        if (o != null && o instanceof FZCommentLoadMore) {
            this.position = position;
            data = (FZCommentLoadMore) o;
            btnLoadMore.setText(data.btnTitle);
            if (data.isLoading) {
                btnLoadMore.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            } else {
                btnLoadMore.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    public interface CommentLoadMoreListener {
        void onLoadMore(int position);
    }

    @OnClick(R.id.btn_load_more)
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_load_more:
                // Order matters: the item is marked loading and redrawn before the listener runs,
                // so the button is already hidden and cannot be tapped again while loading.
                data.isLoading = true;
                bindData(data, position);
                listener.onLoadMore(position);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
