/*
 * Compound input bar that inflates its layout through a data binding and registers itself as that
 * binding's click listener. It switches between two modes. Tapping the image icon shows the camera
 * icon, text field, emoji icon and send button and hides the image icon and record area. Tapping
 * the camera icon reverses all six visibilities.
 */
package com.fz.module.common.ui.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fz.module.common.databinding.ModuleCommonInputViewBinding;

public class InputView extends LinearLayout implements View.OnClickListener {
    private ModuleCommonInputViewBinding binding;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initBinding(context);
    }

    private void initBinding(Context context) {
        // Passing this view with attachToRoot true makes the inflated layout this view's own
        // children.
        binding = ModuleCommonInputViewBinding.inflate(LayoutInflater.from(context), this, true);
        // The layout forwards icon taps to this listener, so the binding must already exist when
        // this runs.
        binding.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps are told apart by comparing the clicked view's identity against the binding's
        // fields.
        if (binding.emojiIcon == v) {

        } else if (binding.imageIcon == v) {
            showInputs();
        } else if (binding.fileIcon == v) {

        } else if (binding.cameraIcon == v) {
            hideInputs();
        } else if (binding.sendButton == v) {
            if (!TextUtils.isEmpty(binding.inputEditText.getText())) {

            }
        }
    }

    /**
     * Each of the six views gets the opposite visibility from hideInputs, so the text field and
     * the record area are never shown together.
     */
    private void showInputs() {
        binding.cameraIcon.setVisibility(View.VISIBLE);
        binding.inputEditText.setVisibility(View.VISIBLE);
        binding.emojiIcon.setVisibility(View.VISIBLE);
        binding.sendButton.setVisibility(View.VISIBLE);
        binding.imageIcon.setVisibility(View.GONE);
        binding.recordTouchView.setVisibility(View.GONE);
    }

    private void hideInputs() {
        binding.cameraIcon.setVisibility(View.GONE);
        binding.inputEditText.setVisibility(View.GONE);
        binding.emojiIcon.setVisibility(View.GONE);
        binding.sendButton.setVisibility(View.GONE);
        binding.imageIcon.setVisibility(View.VISIBLE);
        binding.recordTouchView.setVisibility(View.VISIBLE);
    }
}
