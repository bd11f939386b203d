/*
 * Shows a speed-picker overlay wrapping an FZCollationSpeedBar. inflateInto adds the layout to a
 * container and calls bindData, which hooks the bar so each change is copied into progress.
 * showWithProgress makes the overlay visible, sets the bar to the given value and resets progress
 * to 0. hideSpeedBar, run by a tap on the root view, then reports a speed only if the bar was
 * moved after it was shown.
 */
package refactor.business.learn.collation.collationHome.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.learn.collation.collationHome.view.FZCollationSpeedBar;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZCollationHomeSpeedVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.speed_bar)
    FZCollationSpeedBar speedBar;


    /**
     * Last value set by the bar since the overlay was shown; 0 means no change, so a chosen value
     * of 0 or below is never reported.
     */
    float progress =  0;

    CollationHomeSpeedListener listener;

    public FZCollationHomeSpeedVH(CollationHomeSpeedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.viewholder_collation_home_speedbar;
    }

    @Override
    public void bindData(Object o, int position) {
        // Both arguments are ignored; each call replaces the bar's progress listener.
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 33281, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        speedBar.setOnProgressChangedListener(new FZCollationSpeedBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int bgProgress, float progress) {
                // Only the float value is kept; bgProgress is dropped.
                FZCollationHomeSpeedVH.this.progress = progress;
            }
        });
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 33280, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33286, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                hideSpeedBar();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public boolean isShowing(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33283, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) return (boolean) proxyResult.result;
        return itemView.getVisibility() == View.VISIBLE;
    }


    /**
     * Inflates without attaching, adds the view itself, then calls bindData so the bar's listener
     * exists before first use.
     */
    public void inflateInto(ViewGroup container){
        if (PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect, false, 33282, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        View view = LayoutInflater.from(container.getContext()).inflate(getLayoutId(), container, false);
        this.attach(view);
        container.addView(getItemView());
        bindData(null,0);
    }


    /**
     * Example: shown with 1.0, dragged to 1.25, then tapped: the overlay hides and
     * onSpeedSelected(1.25) fires. Tapped without a drag, progress is still 0 and nothing is
     * reported. The listener is called with no null check.
     */
    public void hideSpeedBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33284, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        itemView.setVisibility(View.GONE);
        if (progress > 0){
            listener.onSpeedSelected(progress);
        }
    }


    public void showWithProgress(float progress){
        if (PatchProxy.proxy(new Object[]{new Float(progress)}, this, changeQuickRedirect, false, 33285, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        this.progress = 0;
        // postInvalidate asks the bar to redraw with the new value.
        speedBar.setProgress(progress);
        speedBar.postInvalidate();

    }



    /**
     * Receives the speed picked on the bar when the overlay closes.
     */
    public interface CollationHomeSpeedListener {
        void onSpeedSelected(float speed);
    }

}
