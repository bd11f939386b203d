/*
 * Builds a compound input bar by inflating a data-binding layout into this LinearLayout and
 * registering itself as the click listener for its children. onClick routes each click by
 * comparing the clicked view against the binding's references. Two of those branches swap between
 * a text-entry state, which shows the edit text, clear icon, send icon and button, and a state
 * that shows the voice icon and hint text instead. The click is passed to the analytics tracker on
 * both return paths.
 */
package com.fz.lib.ui.view.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fz.lib.ui.databinding.LibUiInputViewBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class InputView extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in initView; every constructor delegates down to the three-argument one, so it is
     * non-null after construction.
     */
    private LibUiInputViewBinding binding;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1781,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // attachToRoot is true, so the layout's views become direct children of this InputView.
        binding = LibUiInputViewBinding.inflate(LayoutInflater.from(context), this, true);
        // The layout wires its clickable views to this listener through the bound clickListener
        // variable.
        binding.setClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1782,
                new Class[]{View.class}, void.class).isSupported) {
            // Tracking runs here too, so a click handled by a patch is still reported.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (binding.imageClear == view) {

        } else if (binding.imageVoice == view) {
            // Tapping the voice icon switches to the text-entry state.
            showInputPanel();
        } else if (binding.imageEmoji == view) {

        } else if (binding.imageSend == view) {
            // Tapping the send icon switches back to the voice and hint state.
            showAltPanel();
        } else if (binding.button == view) {
            if (TextUtils.isEmpty(binding.editText.getText())) {

            } else {

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showInputPanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1784, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Exact inverse of showAltPanel: each of the same six views is set to the opposite
        // visibility.
        binding.imageSend.setVisibility(VISIBLE);
        binding.editText.setVisibility(VISIBLE);
        binding.imageClear.setVisibility(VISIBLE);
        binding.button.setVisibility(VISIBLE);
        binding.imageVoice.setVisibility(GONE);
        binding.hintText.setVisibility(GONE);
    }

    private void showAltPanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1783, new Class[0],
                void.class).isSupported) {
            return;
        }
        binding.imageSend.setVisibility(GONE);
        binding.editText.setVisibility(GONE);
        binding.imageClear.setVisibility(GONE);
        binding.button.setVisibility(GONE);
        binding.imageVoice.setVisibility(VISIBLE);
        binding.hintText.setVisibility(VISIBLE);
    }
}
