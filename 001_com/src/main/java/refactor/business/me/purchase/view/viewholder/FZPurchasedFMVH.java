/*
 * Shows one purchased FM course row: cover, title, creation time, an optional purchase tag, an
 * optional selection checkbox and an add-to-study-plan control. attach creates the view binding
 * and registers this holder as the click listener, so it must run before bindCourse. bindCourse
 * caches the course and position that onClick later reads. A selection toggle is written back into
 * the course and reported to the FZCollectionCheckListener. Add and remove clicks are handed to
 * Callback, and the row's add state only changes when bindCourse runs again.
 */
package refactor.business.me.purchase.view.viewholder;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.FzViewPurchasedFmItemBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.me.collection.contract.FZCollectionCheckListener;
import refactor.business.plan.helper.PlanHelper;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZAppUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZPurchasedFMVH extends FZBaseViewHolder implements View.OnClickListener {

    FzViewPurchasedFmItemBinding binding;
    /**
     * Each holder has its own formatter, with minute precision and the China locale.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    Callback callback;
    FZFmCourse course;
    FZCollectionCheckListener checkListener;
    boolean planMode;
    /**
     * Row index from the last bind; it is reported unchanged to the check listener until the next
     * bind.
     */
    int position;

    /**
     * A holder built without a callback or listener still tracks clicks but forwards nothing.
     */
    public FZPurchasedFMVH() {
    }

    public FZPurchasedFMVH(Callback callback) {
        this.callback = callback;
    }

    public FZPurchasedFMVH(FZCollectionCheckListener checkListener, Callback callback) {
        this.checkListener = checkListener;
        this.callback = callback;
    }

    /**
     * planMode decides which of the two add controls bindCourse configures.
     */
    public FZPurchasedFMVH(boolean planMode, Callback callback) {
        this.planMode = planMode;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_purchased_fm_item;
    }

    @Override
    public void bindData(Object o, int i) {
        bindCourse((FZFmCourse) o, i);
    }

    @Override
    public void attach(View view) {
        super.attach(view);
        binding = FzViewPurchasedFmItemBinding.bind(view);
        binding.checkClickLayout.setOnClickListener(this);
        binding.addText.setOnClickListener(this);
        binding.addLayout.setOnClickListener(this);
    }

    public void bindCourse(FZFmCourse course, int position) {
        this.course = course;
        this.position = position;
        if (position == 0) {
            binding.lineView.setVisibility(View.GONE);
        } else {
            binding.lineView.setVisibility(View.VISIBLE);
        }
        // In plan mode, PlanHelper styles addText from hasAddPlan. Otherwise addLayout and
        // addOtherText are selected together and show either "已添加" in colour e3 or "添加学习" in
        // colour r1.
        if (planMode) {
            binding.addText.setVisibility(View.VISIBLE);
            PlanHelper.applyAddState(context, binding.addText, this.course.hasAddPlan());
        } else {
            binding.addLayout.setVisibility(View.VISIBLE);
            binding.addLayout.setSelected(this.course.hasAddPlan());
            binding.addOtherText.setSelected(this.course.hasAddPlan());
            if (this.course.hasAddPlan()) {
                binding.addOtherText.setText("已添加");
                binding.addOtherText.setTextColor(context.getResources().getColor(R.color.e3));
            } else {
                binding.addOtherText.setText("添加学习");
                binding.addOtherText.setTextColor(context.getResources().getColor(R.color.r1));
            }
        }
        binding.titleText.setText(course.getTitle());
        FZImageLoadHelper.create().loadRoundImage(context, binding.coverImage, course.getCover(), FZUtils.dpToPx(context, 6));
        // create_time is scaled before use because Date takes epoch milliseconds.
        Date date = new Date(FZAppUtils.scaleToThirteenDigits(this.course.create_time));
        binding.timeText.setText(dateFormat.format(date));
        // A row that cannot be selected hides its checkbox entirely; a selectable row mirrors the
        // course's own selected flag.
        if (course.isCanSelect()) {
            binding.checkLayout.setVisibility(View.VISIBLE);
            binding.checkBox.setChecked(course.isSelected());
        } else {
            binding.checkLayout.setVisibility(View.GONE);
        }

        // The purchase tag appears only for courses that need buying, on an r1 background.
        if (course.isNeedBuy()) {
            binding.tagText.setText(R.string.purchased_category);
            binding.tagText.setBackgroundColor(ContextCompat.getColor(context, R.color.r1));
            binding.tagText.setVisibility(View.VISIBLE);
        } else {
            binding.tagText.setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.checkClickLayout) {
            // The new state is the inverse of the model flag, not of the checkbox. It is stored on
            // the course so that a rebind shows it again.
            boolean isSelected = !course.isSelected();
            course.setIsSelected(isSelected);
            binding.checkBox.setChecked(isSelected);
            if (null != checkListener) {
                checkListener.onCheck(isSelected, position);
            }
        } else if (v == binding.addText || v == binding.addLayout) {
            if (null != callback) {
                if (course.hasAddPlan()) {
                    callback.onRemoveFromPlan(course);
                } else {
                    callback.onAddToPlan(course);
                }
            }
        }
        // Tracking runs for every click, including clicks on views this holder does not handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Receives plan add and remove requests; the holder itself never changes hasAddPlan.
     */
    public interface Callback {
        void onAddToPlan(FZFmCourse course);

        void onRemoveFromPlan(FZFmCourse course);
    }

}
