/*
 * Shows one target word in the vocabulary list and turns a tap on its master button into a
 * TargetVocabularyViewModel.masterWord call. initView binds the layout once, then bindData runs
 * for each position and forwards to bindItem. bindItem sets the data binding, then restyles the
 * mastery label and the button by the item's status. The view model is shared, so the result of a
 * tap comes back through its LiveData rather than through this holder.
 */
package com.fz.module.customlearn.targetvocabulary;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import com.fz.lib.ui.helper.GradientSpan;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.databinding.ModuleCustomlearnItemVocabularyBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * 目标下词汇列表适配器项
 */
public class VocabularyItemVH extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives mastery changes and is supplied by whoever builds the holder.
     */
    private final TargetVocabularyViewModel viewModel;
    /**
     * Set in initView; bindItem and onClick assume initView has already run.
     */
    private ModuleCustomlearnItemVocabularyBinding binding;

    public VocabularyItemVH(TargetVocabularyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_customlearn_item_vocabulary;
    }

    @Override
    public void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 3769, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ModuleCustomlearnItemVocabularyBinding.bind(rootView);
    }

    @Override
    public void bindData(Object bean, int position) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 3773, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Casts without a check, so the adapter must pass only VocabularyItem objects to this
        // holder.
        bindItem((VocabularyItem) bean, position);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3771, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Tracking runs on the patched path too, so each click is reported whichever way the
            // method returns.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        VocabularyItem vocabularyItem = binding.getVocabularyItem();
        // Only btnMaster acts; other views using this listener are tracked but otherwise ignored.
        if (view == binding.btnMaster) {
            // Works as a toggle: a MASTER item sends false to unmark the word, and an UNLEARN or
            // LEARNING item sends true to mark it.
            viewModel.masterWord(vocabularyItem, binding.getVocabularyItem().getStatus() != VocabularyStatus.MASTER);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 绑定单词项
     */
    public void bindItem(VocabularyItem vocabularyItem, int position) {
        if (PatchProxy.proxy(new Object[]{vocabularyItem, new Integer(position)}, this, changeQuickRedirect, false, 3770, new Class[]{VocabularyItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.setClickListener(this);
        binding.setVocabularyItem(vocabularyItem);
        // Applies the binding now, so the layout shows this item before the manual view changes
        // below run.
        binding.executePendingBindings();
        //首项隐藏分割线
        binding.viewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // MASTER shows the cancel-style button and hides the mastery label.
        if (vocabularyItem.getStatus() == VocabularyStatus.MASTER) {
            updateMasterButton(true);
            binding.tvMastery.setVisibility(View.GONE);
        } else {
            // UNLEARN hides the mastery label; every other non-MASTER status, LEARNING and also
            // ALL, shows grasp in it.
            if (vocabularyItem.getStatus() == VocabularyStatus.UNLEARN) {
                binding.tvMastery.setVisibility(View.GONE);
            } else {
                binding.tvMastery.setVisibility(View.VISIBLE);
                // Formats grasp into the mastery string, then GradientSpan styles the label with a
                // gradient fill and no stroke.
                binding.tvMastery.setText(context.getString(R.string.module_customlearn_mastery, vocabularyItem.getGrasp()));
                final GradientSpan.Builder spanBuilder1 = new GradientSpan.Builder();
                spanBuilder1.setTextView(binding.tvMastery);
                spanBuilder1.setPadding(FZUtils.dpToPx(context, 10));
                spanBuilder1.setStartColor(Color.parseColor("#2CD3D7"));
                spanBuilder1.setEndColor(Color.parseColor("#2ACF6F"));
                spanBuilder1.setHideStroke(true);
                spanBuilder1.build().apply();
            }
            // Every non-MASTER item gets the add-style button, so a tap marks the word.
            updateMasterButton(false);
        }
    }

    private void updateMasterButton(boolean mastered) {
        if (PatchProxy.proxy(new Object[]{new Byte(mastered ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3772, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Both styles use 10 dp padding and a 2 dp stroke and differ only in text, gradient colors
        // and icon; the icon bitmap is decoded again on every bind.
        if (mastered) {
            binding.btnMaster.setText(R.string.module_customlearn_cancel_master);
            final GradientSpan.Builder spanBuilder1 = new GradientSpan.Builder();
            spanBuilder1.setTextView(binding.btnMaster);
            spanBuilder1.setPadding(FZUtils.dpToPx(context, 10));
            spanBuilder1.setStrokeWidth(FZUtils.dpToPx(context, 2));
            spanBuilder1.setStartColor(Color.parseColor("#C4D3D3"));
            spanBuilder1.setEndColor(Color.parseColor("#ACC2C2"));
            spanBuilder1.setIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.module_customlearn_ic_vocabulary_remove));
            spanBuilder1.build().apply();
        } else {
            binding.btnMaster.setText(R.string.module_customlearn_master);
            final GradientSpan.Builder spanBuilder1 = new GradientSpan.Builder();
            spanBuilder1.setTextView(binding.btnMaster);
            spanBuilder1.setPadding(FZUtils.dpToPx(context, 10));
            spanBuilder1.setStrokeWidth(FZUtils.dpToPx(context, 2));
            spanBuilder1.setStartColor(Color.parseColor("#2CD3D7"));
            spanBuilder1.setEndColor(Color.parseColor("#2ACF6F"));
            spanBuilder1.setIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.module_customlearn_ic_vocabulary_add));
            spanBuilder1.build().apply();
        }
    }
}
