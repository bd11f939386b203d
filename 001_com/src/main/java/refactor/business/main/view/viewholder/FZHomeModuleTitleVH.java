/*
 * Renders a module header on the home list: a title, an optional more arrow, and a refresh area
 * that swaps its text for a progress bar while a refresh is pending. bindData reads a
 * FZHomeModuleTitle and sets visibility from its flags. It then installs two click handlers that
 * forward the title's homeWrapper to the OnHomeMoreRefreshListener: refresh from the refresh area
 * and more from the title text. Any other item hides the whole row.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import refactor.business.main.model.bean.FZHomeModuleTitle;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZHomeModuleTitleVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.pb_refresh)
    ProgressBar mPbRefresh;
    @BindView(R.id.layout_refresh)
    RelativeLayout mLayoutRefresh;
    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;

    private final FZHomeMoreRefreshVH.OnHomeMoreRefreshListener listener;

    /**
     * Holds the last bound title; the click handlers read this field when tapped, not when
     * installed.
     */
    FZHomeModuleTitle moduleTitle;

    public FZHomeModuleTitleVH(FZHomeMoreRefreshVH.OnHomeMoreRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 39665, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (obj instanceof FZHomeModuleTitle) {
            // Every bind resets the text to visible and the spinner to gone, which ends a pending
            // state left by an earlier refresh tap.
            itemView.setVisibility(View.VISIBLE);
            mTvRefresh.setVisibility(View.VISIBLE);
            mPbRefresh.setVisibility(View.GONE);
            moduleTitle = (FZHomeModuleTitle) obj;
            mTvTitle.setText(moduleTitle.title);
            // Net result of the checks below: the refresh area stays visible only when
            // isShowSubTitle and isHideRefresh are both false and res is 0 or less. The arrow
            // shows only when isShowSubTitle is false and isHaveMore is true; for example, false,
            // true, false and 0 show both.
            if (moduleTitle.isShowSubTitle) {
                mLayoutRefresh.setVisibility(View.GONE);
                mIvMore.setVisibility(View.GONE);
            } else {
                mLayoutRefresh.setVisibility(View.VISIBLE);
                if (moduleTitle.isHaveMore) {
                    mIvMore.setVisibility(View.VISIBLE);
                } else {
                    mIvMore.setVisibility(View.GONE);
                }
            }
            if (moduleTitle.isHideRefresh) {
                mLayoutRefresh.setVisibility(View.GONE);
            } else if (!moduleTitle.isShowSubTitle) {
                mLayoutRefresh.setVisibility(View.VISIBLE);
            }
            // A positive res hides the refresh area whatever the flags above decided.
            if (moduleTitle.res > 0) {
                mLayoutRefresh.setVisibility(View.GONE);
            }
            //刷新
            mLayoutRefresh.setOnClickListener((v) -> {
                // Under a patch the body is skipped, but the click is still reported to
                // SensorsDataAutoTrackHelper as on the normal path.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39667, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Checking the text's visibility ignores taps while the spinner shows, so at most
                // one refresh request is sent per bind.
                if (mTvRefresh.getVisibility() == View.VISIBLE) {
                    FZHomeWrapper wrapper = moduleTitle.homeWrapper;
                    if (wrapper != null) {
                        listener.onRefreshClick(wrapper);
                    }
                    mTvRefresh.setVisibility(View.GONE);
                    mPbRefresh.setVisibility(View.VISIBLE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            //查看更多
            mTvTitle.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39666, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                FZHomeWrapper wrapper = moduleTitle.homeWrapper;
                // More is forwarded only when a wrapper exists and isHaveMore is set, whether or
                // not the arrow is visible.
                if (wrapper != null && moduleTitle.isHaveMore) {
                    listener.onMoreClick(wrapper);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            // Non-title items only hide the row; handlers set by an earlier bind stay attached.
            itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493541;
    }
}
