// Stand-in for OptionsPickerView of Android-PickerView (com.bigkoo.pickerview 4.x): two linked wheels (android
// NumberPickers) in a bottom panel; the second wheel lists the children of the first's row; submit reports both rows.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final Context context;
    private final LinearLayout contentContainer;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final TextView submit;
    private List<T> options1Items = new ArrayList<>();
    private List<List<T>> options2Items;
    private Dialog dialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.options = builder;
        this.context = builder.context;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        top.setPadding(padding, padding, padding, padding);
        TextView cancel = text("取消", builder.textColorCancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = text(builder.textContentTitle, Color.BLACK);
        title.setGravity(Gravity.CENTER);
        submit = text("确定", builder.textColorConfirm);
        submit.setOnClickListener(v -> returnData());
        top.addView(cancel);
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(submit);
        contentContainer.addView(top);
        LinearLayout wheels = new LinearLayout(context);
        wheel1 = new NumberPicker(context);
        wheel2 = new NumberPicker(context);
        wheel1.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel2.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel1.setTextColor(builder.textColorCenter);
        wheel2.setTextColor(builder.textColorCenter);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        contentContainer.addView(wheels);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillSecond(0);
            selectChanged();
        });
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> selectChanged());
    }

    private TextView text(CharSequence value, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(options.textSizeContent);
        return view;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        fill(wheel1, options1Items, options.option1);
        fillSecond(options.option2);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
    }

    private void fillSecond(int selected) {
        if (options2Items == null) {
            return;
        }
        int row = wheel1.getValue();
        fill(wheel2, row < options2Items.size() ? options2Items.get(row) : new ArrayList<>(), selected);
    }

    private static <E> void fill(NumberPicker wheel, List<E> items, int selected) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, labels.length - 1));
        wheel.setDisplayedValues(labels.length == 0 ? new String[]{""} : labels);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
    }

    private void selectChanged() {
        if (options.optionsSelectChangeListener != null) {
            // The third option is always 0 here because this stub builds no third wheel, whereas
            // the library reports the row of its third wheel.
            options.optionsSelectChangeListener.onOptionsSelectChanged(wheel1.getValue(), wheel2.getValue(), 0);
        }
    }

    private void returnData() {
        if (options.optionsSelectListener != null) {
            // The third option is likewise fixed at 0 here, where the library passes the row of
            // its third wheel.
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), 0, submit);
        }
        dismiss();
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public void show() {
        // A Dialog is built here even when isDialog is false; in that case the library attaches
        // the panel to the activity's decor view instead of opening a dialog.
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(options.cancelable);
            dialog.setContentView(contentContainer);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
