package com.fz.module.common.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

/**
 * Dialog that picks one of a list of options; confirm reports the position and option.
 */
public class OptionPickerFragment<T> extends DialogFragment {
    private String title;
    private ArrayList<T> options;
    private OnPickerListener<T> listener;
    private int selected;

    public interface OnPickerListener<T> {
        void onConfirm(int position, T option);

        void onCancel();

        default void onDestroy() {
        }
    }

    public static <T> OptionPickerFragment<T> newInstance(String title, ArrayList<T> options, OnPickerListener<T> listener) {
        OptionPickerFragment<T> fragment = new OptionPickerFragment<>();
        fragment.title = title;
        fragment.options = options;
        fragment.listener = listener;
        return fragment;
    }

    /**
     * Marks the option at position as chosen.
     */
    public void setSelection(int position) {
        selected = position;
        Dialog dialog = getDialog();
        if (dialog instanceof AlertDialog && ((AlertDialog) dialog).getListView() != null) {
            ((AlertDialog) dialog).getListView().setItemChecked(position, true);
        }
    }

    public void V(int position) {
        setSelection(position);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] labels = new String[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(options.get(i));
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setSingleChoiceItems(labels, selected, (dialog, which) -> selected = which)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null && selected >= 0 && selected < options.size()) {
                        listener.onConfirm(selected, options.get(selected));
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener.onDestroy();
        }
    }
}
