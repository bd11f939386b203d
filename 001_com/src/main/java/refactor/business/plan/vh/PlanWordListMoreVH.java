/*
 * Shows a "more" row for the word list. Its only job is to forward a tap on the more layout to
 * Callback.onMoreClick. initView looks up the view, and each bind attaches the holder itself as
 * that view's click listener.
 */
package refactor.business.plan.vh;

import android.view.View;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class PlanWordListMoreVH extends BaseViewHolder<Object> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public interface Callback {
        void onMoreClick();
    }

    private Callback callback;

    public PlanWordListMoreVH(Callback callback) {
        this.callback = callback;
    }

    /**
     * Found in initView; bindData and onClick both rely on it being set there.
     */
    private View moreView;

    @Override
    public int getLayoutId() {
        return 2131494966;
    }

    @Override
    public void bindData(Object o, int i) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(i)}, this, changeQuickRedirect, false, 43419, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // The row carries no data, so binding only attaches the listener; the item and position
        // are not used.
        moreView.setOnClickListener(this);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43420, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        moreView = view.findViewById(R.id.more_layout);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43421, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The identity check limits the callback to the more layout; tracking runs for every click
        // either way.
        if (v == moreView) {
            callback.onMoreClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
