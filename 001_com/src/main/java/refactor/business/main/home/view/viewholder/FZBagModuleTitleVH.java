/*
 * Renders a bag module's main title row with a refresh control and a tappable title. Both actions
 * are reported to the listener given at construction. bindData shows the title, resets the refresh
 * control to idle (text visible, progress hidden) and attaches new click listeners on every call.
 * A refresh tap switches the row into its loading state, and only the next bindData switches it
 * back. The binding also routes subtitle taps to onClick.
 */
package refactor.business.main.home.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.main.model.bean.FZHomeBagTitle;
import refactor.business.main.view.viewholder.FZHomeMoreRefreshVH;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZViewUtils;

public class FZBagModuleTitleVH extends FZBaseViewHolder<Object> {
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
    FZHomeBagTitle currentTitle;
    private FZHomeMoreRefreshVH.OnHomeMoreRefreshListener listener;

    public FZBagModuleTitleVH(FZHomeMoreRefreshVH.OnHomeMoreRefreshListener moreRefreshListener) {
        listener = moreRefreshListener;
    }


    /**
     * Receives subtitle taps from the binding. No case matches any id, so a tap here only produces
     * the Sensors Data click event.
     */
    @OnClick({R.id.tv_subtitle})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37428, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 37427, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Data of any other type is ignored, leaving the row as it was last bound.
        if (data instanceof FZHomeBagTitle) {
            itemView.setVisibility(View.VISIBLE);
            currentTitle = (FZHomeBagTitle) data;
            mTvTitle.setText(currentTitle.title);

            // Resets to the idle refresh state, since a recycled holder may still show the
            // progress bar from an earlier refresh tap.
            mTvRefresh.setVisibility(View.VISIBLE);
            mPbRefresh.setVisibility(View.GONE);

            // The listeners are rebound on every bind and read the holder's currentTitle when
            // tapped, so they always act on the most recently bound title.
            FZViewUtils.bindClickListener(mLayoutRefresh, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37429, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The text's visibility doubles as a busy flag. Example: the first tap calls
                    // onRefreshClick and hides the text; a second tap before the next bind sends
                    // nothing.
                    if (mTvRefresh.getVisibility() == View.VISIBLE) {
                        // Requires a non-null listener from the constructor and a bound title,
                        // because neither is checked here.
                        listener.onRefreshClick(currentTitle.homeWrapper);
                        mTvRefresh.setVisibility(View.GONE);
                        mPbRefresh.setVisibility(View.VISIBLE);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            FZViewUtils.bindClickListener(mTvTitle, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37430, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Same precondition as the refresh tap: listener and currentTitle must be
                    // non-null.
                    listener.onMoreClick(currentTitle.homeWrapper);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493530;
    }
}
