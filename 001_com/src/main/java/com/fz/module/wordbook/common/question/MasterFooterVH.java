/*
 * Footer row for the option list that turns its two buttons into listener callbacks. The left
 * button submits, or goes to the next question once showRememberNext has switched the mode. The
 * right button asks to show the answer. The enabled flag gates submit and show-answer but not
 * next-question. initView must run before bindData or showRememberNext, because both read the
 * binding it creates.
 */
package com.fz.module.wordbook.common.question;

import android.view.View;

import com.fz.module.wordbook.R;
import com.fz.module.wordbook.databinding.ModuleWordbookItemMasterFooterBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class MasterFooterVH extends BaseViewHolder<Object> implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Callbacks fired from onClick, one for each footer button state.
     */
    public interface MasterFooterListener {
        void onSubmit();

        void onNextQuestion();

        void onShowAnswer();
    }

    private final MasterFooterListener listener;

    /**
     * When true, bindData hides the left button with GONE, so it takes no space in the row.
     */
    private final boolean hideFooter;

    /**
     * Cleared through setEnabled; while false, left taps in submit mode and every right tap are
     * ignored.
     */
    private boolean enabled = true;

    /**
     * Set only by showRememberNext and never cleared here, so the switch to next-question mode
     * lasts for this holder.
     */
    private boolean nextMode;

    private ModuleWordbookItemMasterFooterBinding binding;

    public MasterFooterVH(MasterFooterListener listener, boolean hideFooter) {
        this.listener = listener;
        this.hideFooter = hideFooter;
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 17123, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (hideFooter) {
            binding.footerLeft.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17122, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ModuleWordbookItemMasterFooterBinding.bindWithDefault(view);
        // Passes this holder as the click listener to the layout, so both buttons end up in
        // onClick.
        binding.setClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_item_master_footer;
    }

    /**
     * Relabels the left button and hides the right one with INVISIBLE, which keeps its space so
     * the left button does not move.
     */
    public void showRememberNext() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17125, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        nextMode = true;
        binding.footerLeft.setText(R.string.module_wordbook_remember_next);
        binding.footerRight.setVisibility(View.INVISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17124, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Buttons are matched by identity. nextMode is checked before enabled, so "next" still
        // works after setEnabled(false).
        if (binding.footerLeft == view) {
            if (nextMode) {
                listener.onNextQuestion();
            } else if (enabled) {
                listener.onSubmit();
            }
        } else if (binding.footerRight == view && enabled) {
            listener.onShowAnswer();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Only stores the flag; the buttons' look is not changed.
     */
    public void setEnabled(boolean enable) {
        enabled = enable;
    }
}
