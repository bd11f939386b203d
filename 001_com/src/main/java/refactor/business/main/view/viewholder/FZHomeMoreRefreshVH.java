/*
 * Renders a footer below a home module with a more link and an optional refresh control. Taps are
 * reported to an OnHomeMoreRefreshListener together with the item's homeWrapper. bindData resets
 * the refresh state, rebinds both click handlers to the current FZHomeMoreRefresh, sets the more
 * text and shows or hides the refresh part. Any other object hides the row. FZHomeModuleTitleVH
 * uses the same listener interface.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.main.model.bean.FZHomeMoreRefresh;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZViewUtils;

public class FZHomeMoreRefreshVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_more)
    TextView mTextMore;

    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;

    @BindView(R.id.pb_refresh)
    ProgressBar mPbRefresh;

    @BindView(R.id.layout_more)
    RelativeLayout mLayoutMore;

    @BindView(R.id.layout_refresh)
    RelativeLayout mLayoutRefresh;

    @BindView(R.id.view_line)
    View mViewLine;

    /**
     * Both click handlers installed in bindData share this listener.
     */
    private OnHomeMoreRefreshListener listener;

    public FZHomeMoreRefreshVH(OnHomeMoreRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 39669, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (obj instanceof FZHomeMoreRefresh) {
            // Every bind shows the refresh text and hides the spinner, clearing a pending state
            // left by an earlier refresh tap.
            itemView.setVisibility(View.VISIBLE);
            mTvRefresh.setVisibility(View.VISIBLE);
            mPbRefresh.setVisibility(View.GONE);
            FZHomeMoreRefresh moreRefresh = (FZHomeMoreRefresh) obj;
            // The handlers capture this bind's moreRefresh and are replaced on the next bind, so a
            // tap always reports the wrapper currently shown.
            FZViewUtils.bindClickListener(mLayoutMore, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A patched call skips forwarding but still reports the click to
                    // SensorsDataAutoTrackHelper.
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39670, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    listener.onMoreClick(moreRefresh.homeWrapper);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            FZViewUtils.bindClickListener(mLayoutRefresh, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39671, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // After a request the spinner replaces the text, and this check then ignores
                    // taps until the next bind, so each bind sends at most one refresh request.
                    if (mTvRefresh.getVisibility() == View.VISIBLE) {
                        listener.onRefreshClick(moreRefresh.homeWrapper);
                        mTvRefresh.setVisibility(View.GONE);
                        mPbRefresh.setVisibility(View.VISIBLE);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // A null or empty moreMsg falls back to the text of a string resource.
            if (!FZUtils.isNullOrEmpty(moreRefresh.moreMsg)) {
                mTextMore.setText(moreRefresh.moreMsg);
            } else {
                mTextMore.setText(FZUtils.getString(context, 2131821222));
            }
            // The divider and the refresh area both follow needShowRefresh, so they always show or
            // hide together.
            mViewLine.setVisibility(moreRefresh.needShowRefresh ? View.VISIBLE : View.GONE);
            mLayoutRefresh.setVisibility(moreRefresh.needShowRefresh ? View.VISIBLE : View.GONE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the more and refresh actions for a home module, each with the module's
     * FZHomeWrapper; both this holder and FZHomeModuleTitleVH call it.
     */
    public interface OnHomeMoreRefreshListener {
        void onMoreClick(FZHomeWrapper wrapper);

        void onRefreshClick(FZHomeWrapper wrapper);
    }

    @Override
    public int getLayoutId() {
        // The returned layout must contain all six ids bound by the @BindView fields above.
        return 2131493542;
    }
}
