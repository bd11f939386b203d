/*
 * Binds one IntensifyWordItem row. It pushes the item into the data binding, hides the divider on
 * the first row, shows the mastery value with a gradient style and draws the master button.
 * Tapping wordText asks the shared view model to run masterWord, which shows the wait dialog and
 * then reloads the list. initView must run before bindData, because bindItem uses the binding that
 * initView creates.
 */
package com.fz.module.customlearn.intensifyreview;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import com.fz.lib.ui.helper.GradientSpan;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.databinding.ModuleCustomlearnItemIntensifyReviewBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class IntensifyReviewItemVH extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared with the fragment and activity, so a row can start masterWord without going through
     * the adapter.
     */
    private final IntensifyReviewViewModel viewModel;

    private ModuleCustomlearnItemIntensifyReviewBinding binding;

    public IntensifyReviewItemVH(IntensifyReviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 3243, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter passes untyped data; any object that is not an IntensifyWordItem throws
        // ClassCastException here.
        bindItem((IntensifyWordItem) data, position);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3239, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ModuleCustomlearnItemIntensifyReviewBinding.bind(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_customlearn_item_intensify_review;
    }

    public void bindItem(IntensifyWordItem item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 3240, new Class[]{IntensifyWordItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Holders are reused for different rows, so the listener and item are set on every bind.
        // executePendingBindings applies them at once, not on the next frame, so the views are
        // current before the manual changes below.
        binding.setClickListener(this);
        binding.setItem(item);
        binding.executePendingBindings();

        // Example: position 0 hides the divider, while positions 1 and later show it, so only rows
        // that sit below another row get a separating line.
        binding.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // Set explicitly on every bind instead of relying on the layout's default.
        binding.phoneticText.setVisibility(View.VISIBLE);
        // The mastery number is formatted into the module_customlearn_mastery string resource.
        binding.phoneticText.setText(context.getString(R.string.module_customlearn_mastery, item.getMastery()));
        GradientSpan.Builder builder = new GradientSpan.Builder();
        builder.setTextView(binding.phoneticText);
        builder.setPadding(FZUtils.dpToPx(context, 10));

        builder.setStartColor(Color.parseColor("#2CD3D7"));
        builder.setEndColor(Color.parseColor("#2ACF6F"));
        // Unlike the master button, this label sets no stroke width and hides its stroke.
        builder.setHideStroke(true);
        builder.build().apply();
        // Every bind resets the button to its master look.
        updateMasterButton(false);


    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3241, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only taps on wordText act, and they always pass true as needLoading. The item is read
        // back from the binding, so it is the one set by this holder's latest bindItem.
        if (v == binding.wordText) {
            viewModel.masterWord(binding.getItem(), true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 更新 掌握 按钮的状态
     */
    private void updateMasterButton(boolean isMastering) {
        if (PatchProxy.proxy(new Object[]{new Byte(isMastering ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3242, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // True shows the cancel label with the first color pair and the remove icon. False shows
        // the master label with the same colors as the mastery label and the add icon. Both
        // branches use 10dp padding and a 2dp stroke.
        if (isMastering) {
            binding.wordText.setText(R.string.module_customlearn_cancel_master);
            GradientSpan.Builder builder = new GradientSpan.Builder();
            builder.setTextView(binding.wordText);
            builder.setPadding(FZUtils.dpToPx(context, 10));
            builder.setStrokeWidth(FZUtils.dpToPx(context, 2));
            builder.setStartColor(Color.parseColor("#C4D3D3"));
            builder.setEndColor(Color.parseColor("#ACC2C2"));
            builder.setIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.module_customlearn_ic_vocabulary_remove));
            builder.build().apply();
        } else {
            binding.wordText.setText(R.string.module_customlearn_master);
            GradientSpan.Builder builder = new GradientSpan.Builder();
            builder.setTextView(binding.wordText);
            builder.setPadding(FZUtils.dpToPx(context, 10));
            builder.setStrokeWidth(FZUtils.dpToPx(context, 2));
            builder.setStartColor(Color.parseColor("#2CD3D7"));
            builder.setEndColor(Color.parseColor("#2ACF6F"));
            builder.setIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.module_customlearn_ic_vocabulary_add));
            builder.build().apply();
        }
    }

}
