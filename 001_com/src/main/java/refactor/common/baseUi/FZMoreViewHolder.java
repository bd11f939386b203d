/*
 * Footer view holder whose look comes from a LoadMore object rather than from the bound data. The
 * show and hide methods set its state and rebind. bindData maps state 1 to a spinner, state 2 to a
 * message, and anything else to a hidden row.
 */
package refactor.common.baseUi;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;

public abstract class FZMoreViewHolder extends FZBaseViewHolder<Object> {
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_no_more)
    TextView mTvNoMore;
    /**
     * Either supplied by the caller, who can then change state and message directly, or created
     * fresh by the no-argument constructor.
     */
    private LoadMore loadMore;

    public void hideLoadMore() {
        // 4 matches no case, so bindData hides the row.
        loadMore.state = 4;
        bindData(loadMore, 0);
    }

    public void showNoMore() {
        loadMore.state = 2;
        bindData(loadMore, 0);
    }

    public void showLoading() {
        loadMore.state = 1;
        bindData(loadMore, 0);
    }

    @Override
    public void bindData(Object data, int position) {
        if (loadMore == null) {
            return;
        }
        if (itemView == null) {
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        switch (loadMore.state) {
            case 2:
                mProgressBar.setVisibility(View.GONE);
                mTvNoMore.setVisibility(View.VISIBLE);
                // An empty or null message keeps whatever text the view already shows.
                if (!TextUtils.isEmpty(loadMore.message)) {
                    mTvNoMore.setText(loadMore.message);
                }
                break;
            case 1:
                mProgressBar.setVisibility(View.VISIBLE);
                mTvNoMore.setVisibility(View.GONE);
                break;
            // Also covers the initial state 0 of a new LoadMore, so the row starts hidden.
            default:
                itemView.setVisibility(View.GONE);
        }
    }

    public FZMoreViewHolder(LoadMore loadMore) {
        this.loadMore = loadMore;
    }

    public FZMoreViewHolder() {
        loadMore = new LoadMore();
    }

    public static class LoadMore {
        // 1 = loading, 2 = no more data, any other value hides the view
        public int state;
        public String message;

        public LoadMore() {
        }

        public LoadMore(String message) {
            this.message = message;
        }
    }
}
