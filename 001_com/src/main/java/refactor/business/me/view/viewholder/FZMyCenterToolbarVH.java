/*
 * Shows the personal-center title bar. The constructor inflates it and makes its root swallow
 * taps. A click on the message-center frame opens the message center for non-guest users. The
 * companion binding class fills the view fields and sends debounced clicks to onClick, and
 * bindData does nothing, so the bar does not change with position.
 */
package refactor.business.me.view.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.FZIntentCreator;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;

/**
 * 标题栏控制的ViewHolder
 */
public class FZMyCenterToolbarVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.layout_root)
    ViewGroup mLayoutRoot;
    @BindView(R.id.status_fill_bar)
    View mStatusFillBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_red_point)
    TextView mTvRedPoint;
    @BindView(R.id.tv_normal_title)
    TextView mTvNormalTitle;

    public FZMyCenterToolbarVH(Context context) {
        // onClick relies on this context to build and start the message-center intent.
        this.context = context;
        // Runs before mLayoutRoot is used, because that field has no initializer and is only
        // assigned by the binding class.
        inflateItemView();
        // On Android, passing null still marks the root as clickable, so taps on the bar are
        // consumed here instead of reaching views underneath.
        mLayoutRoot.setOnClickListener(null);
    }

    @Override
    public int getLayoutId() {
        return 2131493715;
    }

    @Override
    public void bindData(Object dataBean, int position) {

    }

    @OnClick(R.id.fl_msg_center)
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When a hot-patch implementation handles the call, the body is skipped, but the click is
        // still reported to the analytics helper.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 41919, new Class[]{View.class},
                Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int i = view.getId();
        if (i == R.id.fl_msg_center) {
            // Guests get no navigation, but the analytics call below still runs for them.
            if (!FZLoginManager.getInstance().isGuest())
                context.startActivity(AptIntent.create(FZIntentCreator.class).msgCenterActivity(context,"我的"));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
