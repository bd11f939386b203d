/*
 * Shows a dialog where the user picks one ForbiddenTime duration from a spinner and confirms it.
 * onCreate inflates the layout, sizes the window, fills the spinner with each constant's text in
 * declaration order, and records the chosen position in selectedIndex. The confirm button maps
 * that position back through ForbiddenTime.values() and hands the constant to the listener before
 * dismissing, while the close image dismisses without calling the listener.
 */
package com.prilavex.peiyin.im;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.DialogForbiddenTimeBinding;

import java.util.ArrayList;
import java.util.List;

public class ForbiddenTimeDialog extends AlertDialog implements View.OnClickListener {
    /**
     * Position in the spinner, which is also the ordinal in ForbiddenTime.values(); starts at 0.
     */
    private int selectedIndex;
    private ForbiddenTimeListener listener;
    private DialogForbiddenTimeBinding binding;

    public ForbiddenTimeDialog(Context context, ForbiddenTimeListener listener) {
        super(context, R.style.ApplyPeiyinOfficialDialogStyle);
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (binding.closeImage == v) {
            dismiss();
        } else if (binding.confirmText == v) {
            // Position n is constant n because the spinner list is built from values() in the same
            // order; if no selection event arrived, index 0 sends TEN_MINUTE.
            listener.onTimeSelected(ForbiddenTime.values()[selectedIndex]);
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // The binding is assigned only here, and onClick compares views against its fields, so
         // clicks are expected only after onCreate.
         binding = DialogForbiddenTimeBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null){
            // The width is scaled from the screen width: a 750 px wide screen
            // gives 750 * 270 / 375 = 540 px.
            window.setLayout(FZUtils.getScreenWidth(getContext()) * 270/ 375, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Gives this dialog to the layout binding as its click handler, which is how the close and
        // confirm views reach onClick.
        binding.setClickListener(this);
        // Labels are added in enum declaration order so that spinner positions line up with
        // ordinals.
        List<String> videoClassificationList = new ArrayList<>();
        for (ForbiddenTime forbiddenTime : ForbiddenTime.values()) {
            videoClassificationList.add(forbiddenTime.getText());
        }
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, videoClassificationList);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.timeSpinner.setAdapter(spinnerAdapter);
        binding.timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
            }

            // Leaves selectedIndex at its last value.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public interface ForbiddenTimeListener {
        void onTimeSelected(ForbiddenTime forbiddenTime);
    }
}
