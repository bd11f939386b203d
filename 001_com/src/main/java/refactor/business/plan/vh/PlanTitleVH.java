/*
 * Shows a plan-screen title row from a TitleData item through data binding. Each bind reapplies
 * the item's padding, the icon and where the icon is anchored, so nothing carries over from a
 * recycled row. A tap on the title text passes the item's actionStyle string to the optional
 * OnClickListener.
 */
package refactor.business.plan.vh;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilavex.peiyin.databinding.VhPlanTitleBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.plan.data.TitleData;

/**
 * 计划界面标题
 */
public class PlanTitleVH extends BaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;


    public interface OnClickListener {
        void onTitleClick(String url);
    }

    /**
     * Set on each bind and read by the title click listener at tap time.
     */
    TitleData data;

    OnClickListener listener;

    public PlanTitleVH() {

    }

    public PlanTitleVH(OnClickListener listener) {
        this.listener = listener;
    }

    VhPlanTitleBinding binding;

    @Override
    public int getLayoutId() {
        return 2131494964;
    }

    @Override
    public void bindData(Object o, int i) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(i)}, this, changeQuickRedirect, false, 43414, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        data = (TitleData) o;
        binding.setTitleData(data);

        // The item view's padding comes entirely from the item, so rows with different spacing can
        // share this holder.
        itemView.setPadding(data.paddingLeft, data.paddingTop, data.paddingRight, data.paddingBottom);

        // An iconRes of 0 means there is no icon; the background is cleared so a recycled row does
        // not show an earlier icon.
        if (data.iconRes != 0) {
            binding.image.setBackgroundResource(data.iconRes);
            binding.image.setVisibility(View.VISIBLE);
        }else {
            binding.image.setBackground(null);
            binding.image.setVisibility(View.GONE);
        }


        // the icon is anchored either to the title or to the parent
        if (data.iconBesideTitle) {
            // Places the icon right after the title text and clears the parent end constraint that
            // the other branch sets.
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) binding.image.getLayoutParams();
            param.startToEnd = binding.titleText.getId();
            param.endToEnd = ConstraintLayout.LayoutParams.UNSET;
        } else {
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) binding.image.getLayoutParams();
            // Clears the title anchor and pins the icon to the parent's end instead; each branch
            // resets the constraint set by the other.
            param.startToEnd = ConstraintLayout.LayoutParams.UNSET;
            param.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        }

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43415, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Taps do nothing without both an action and a listener; the no-argument constructor
                // leaves the listener null.
                if (data.actionStyle != null && listener != null) {
                    listener.onTitleClick(data.actionStyle);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43413, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        // bindData depends on this binding being created first.
        binding = VhPlanTitleBinding.bind(view);
    }

}
