package com.prilavex.peiyin.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of up to two options under a title; the listener gets 0 for the first option and 1 for
 * the second, with the data passed to showWithOptions.
 */
public class SimpleOptionDialog {
    private Context context;
    private OnOptionChoiceListener listener;

    public SimpleOptionDialog(Context context, OnOptionChoiceListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // An option text id of 0 leaves that option out.
    public void showWithOptions(String title, int firstOption, int secondOption, final Object extraData) {
        List<String> texts = new ArrayList<String>();
        final List<Integer> ids = new ArrayList<Integer>();
        if (firstOption != 0) {
            texts.add(context.getString(firstOption));
            ids.add(0);
        }
        if (secondOption != 0) {
            texts.add(context.getString(secondOption));
            ids.add(1);
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(texts.toArray(new String[texts.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onOptionChosen(ids.get(which), extraData);
                        }
                    }
                })
                .show();
    }

    public interface OnOptionChoiceListener {
        void onOptionChosen(int optionId, Object extraData);
    }
}
