/*
 * Binds a collected course, given as one object that is both FZBaseCourseVideo and FZICollection,
 * to a list row built from FzItemPurchasedAlbumBinding, and turns taps into selection or plan-add
 * events. attach must run before bindData and onClick, because it creates the binding and
 * registers this holder as click listener on the check area and both add controls. bindData stores
 * the item and position that onClick later reads to flip selection for checkListener or to ask
 * callback to add the course. Which add control appears depends on the constructor used.
 */
package refactor.business.me.collection.view.viewHolder;

import android.view.View;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.databinding.FzItemPurchasedAlbumBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.business.me.collection.contract.FZCollectionCheckListener;
import refactor.business.me.collection.model.bean.FZICollection;
import refactor.business.plan.helper.PlanHelper;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZCourseTag;
import refactor.common.utils.FZAppUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZCollectionCourseItemVH extends FZBaseViewHolder<Object> implements View.OnClickListener {
    /**
     * One formatter per holder with a fixed pattern and locale, reused by each bindData call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);    FZICollection collection;    FzItemPurchasedAlbumBinding binding;
    /**
     * planMode is set only by the (boolean, Callback) constructor; the other constructors leave it
     * false.
     */
    boolean planMode;    Callback callback;    FZBaseCourseVideo video;
    FZCollectionCheckListener checkListener;    int position;


    /**
     * With this constructor callback is null, so add taps are ignored and bindData changes neither
     * add control.
     */
    public FZCollectionCourseItemVH(FZCollectionCheckListener checkListener){        this.checkListener = checkListener;    }
    /**
     * In plan mode checkListener stays null, so a selection tap updates the item and checkbox
     * without notifying anyone.
     */
    public FZCollectionCourseItemVH(boolean planMode, Callback callback){
        this.planMode = planMode;
        this.callback = callback;
    }
    public FZCollectionCourseItemVH(FZCollectionCheckListener checkListener, Callback callback){
        this.checkListener = checkListener;
        this.callback = callback;
    }

    @Override    public int getLayoutId() {
        return 2131493612;
    }

    @Override    public void attach(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40446, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The binding is built from the same view passed to the base attach, and all later view
        // access goes through it.
        super.attach(view);        binding = FzItemPurchasedAlbumBinding.bind(view);
        binding.layoutCheckClick.setOnClickListener(this);        binding.tvAdd.setOnClickListener(this);
        binding.layoutAdd.setOnClickListener(this);    }

    @Override    public void bindData(Object obj, int pos) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(pos)}, this, changeQuickRedirect, false, 40447, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Data that is not a FZBaseCourseVideo leaves the row as it was last bound.
        if (obj == null || !(obj instanceof FZBaseCourseVideo)) {
            return;
        }
        // The same object is read through both types, so it must also implement FZICollection or
        // the cast throws.
        video = (FZBaseCourseVideo) obj;        collection = (FZICollection) obj;
        position = pos;
        // The divider is hidden only on the first row.
        if (pos == 0) {            binding.viewLine.setVisibility(View.GONE);
        } else {
            binding.viewLine.setVisibility(View.VISIBLE);        }
        // Plan mode takes precedence over the callback branch; PlanHelper.applyAddState styles
        // tvAdd from whether the course is already in the plan.
        if (planMode){            binding.tvAdd.setVisibility(View.VISIBLE);            PlanHelper.applyAddState(context, binding.tvAdd, video.hasAddPlan());
        } else if(callback != null) {
            binding.layoutAdd.setVisibility(View.VISIBLE);
            // The selected state of the container and its label follows hasAddPlan, matching the
            // text and color chosen below.
            binding.layoutAdd.setSelected(video.hasAddPlan());
            binding.tvAddOther.setSelected(video.hasAddPlan());
            if (video.hasAddPlan()){
                binding.tvAddOther.setText("\u5df2\u6dfb\u52a0");
                binding.tvAddOther.setTextColor(context.getResources().getColor(2131099740));
            } else{
                binding.tvAddOther.setText("\u6dfb\u52a0\u5b66\u4e60");
                binding.tvAddOther.setTextColor(context.getResources().getColor(2131099714));
            }
        }
        binding.tvTitle.setText(collection.getTitle());
        FZImageLoadHelper.create().loadRoundImage(context, binding.cover, video.getCover(), FZUtils.dp2px(context, 6));
        // The creation time passes through FZAppUtils.scaleToThirteenDigits before becoming a
        // Date, which takes epoch milliseconds.
        Date date = new Date(FZAppUtils.scaleToThirteenDigits(collection.getCreate_time()));        binding.tvTime.setText(dateFormat.format(date));
        FZCourseTag.bindTagView(video, binding.tvTag);
        if (video.isStrategy()) {            binding.tvTagStrategy.setVisibility(View.VISIBLE);
        } else {
            // The check area shows only for selectable courses, and the checkbox mirrors the
            // stored selection.
            binding.tvTagStrategy.setVisibility(View.GONE);        }        if (video.isCanSelect()){
            binding.layoutCheck.setVisibility(View.VISIBLE);
            binding.checkbox.setChecked(video.isSelected());
        } else {
                binding.layoutCheck.setVisibility(View.GONE);
        }    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When the proxy handles the click, tracking still runs before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40448, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The stored selection is flipped first, then the checkbox, then the new state is reported
        // with the bound position.
        if (v == binding.layoutCheckClick) {
            boolean ischeck = !video.isSelected();
            video.setIsSelected(ischeck);
            binding.checkbox.setChecked(ischeck);
            if (checkListener != null) {
                checkListener.onCheck(ischeck, position);
            }
        }else {
            // Add taps do nothing without a callback; with one, hasAddPlan chooses onAlreadyAdded
            // or onAddRequested, and the plan flag itself is not changed here.
            if (callback!= null){
                if (v == binding.tvAdd || v == binding.layoutAdd) {
                    if (video.hasAddPlan()){
                        callback.onAlreadyAdded(video);
                    } else {
                        callback.onAddRequested(video);
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }    public interface Callback{        void onAddRequested(FZBaseCourseVideo video);        void onAlreadyAdded(FZBaseCourseVideo video);    }
}
