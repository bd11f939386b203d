/*
 * Renders a small section-title row for a home-page bag module and passes taps on the title to a
 * listener. The listener comes in through the constructor. bindData keeps the bound title bean so
 * a later click can read its homeWrapper. The ButterKnife binding fills the view fields and sends
 * title taps to onClick.
 */
package refactor.business.main.home.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.main.model.bean.FZHomeBagSmallTitle;
import refactor.business.main.view.viewholder.FZHomeMoreRefreshVH;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZBagModuleSmallTitleVH extends FZBaseViewHolder<Object> {
    /**
     * Set by the Robust patch library. When a patch is loaded for a method here, PatchProxy.proxy
     * reports isSupported and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    /**
     * Last bound title. It stays null until bindData receives an FZHomeBagSmallTitle, and onClick
     * reads it to find which module's wrapper to report.
     */
    FZHomeBagSmallTitle currentTitle;
    private FZHomeMoreRefreshVH.OnHomeMoreRefreshListener listener;

    public FZBagModuleSmallTitleVH(FZHomeMoreRefreshVH.OnHomeMoreRefreshListener moreRefreshListener) {
        listener = moreRefreshListener;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 37423, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any other data type leaves the row untouched, including its visibility and the previous
        // currentTitle.
        if (data instanceof FZHomeBagSmallTitle) {
            itemView.setVisibility(View.VISIBLE);
            currentTitle = (FZHomeBagSmallTitle) data;
            mTvTitle.setText(currentTitle.title);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493529;
    }

    @OnClick({R.id.tv_title})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37424, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Even when a patch takes over, the click is still reported to Sensors Data tracking
            // before returning.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_title:
                // These checks cover a tap before any bind, a title with no wrapper, or a holder
                // built with a null listener. In each of these cases the tap is only tracked.
                if (currentTitle != null && currentTitle.homeWrapper != null && listener != null) {
                    listener.onMoreClick(currentTitle.homeWrapper);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
