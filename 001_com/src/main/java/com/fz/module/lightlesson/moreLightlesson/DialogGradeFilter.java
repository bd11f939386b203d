/*
 * Bottom-sheet dialog with two scroll pickers, one for grade and one for semester, that reports
 * the chosen pair to a listener when confirmed. onCreate builds picker items from gradeNames and
 * semesterNames, each picker's select callback records the current item, and the confirm button
 * turns those into ids, calls the listener and dismisses.
 */
package com.fz.module.lightlesson.moreLightlesson;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.PickerScrollView;

import java.util.ArrayList;
import java.util.List;

public class DialogGradeFilter extends Dialog {

    ImageView closeButton;
    PickerScrollView gradePicker;
    PickerScrollView semesterPicker;
    TextView confirmButton;
    /**
     * Both arrays must be assigned before the dialog is first shown, because onCreate reads their
     * lengths without a null check.
     */
    String[] gradeNames;
    String[] semesterNames;
    private OnGradeSemesterListener listener;
    private PickerScrollView.Picker selectedGrade;
    private PickerScrollView.Picker selectedSemester;
    /**
     * Keeps the initial selection of the first items from being applied again if onCreate runs a
     * second time.
     */
    private boolean initialized;

    public DialogGradeFilter(Context context, OnGradeSemesterListener listener) {
        super(context, R.style.module_lightlesson_BottomDialog);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_lightlesson_dialog_grade_filter);
        closeButton = findViewById(R.id.img_close);
        gradePicker = findViewById(R.id.picker_view_grade);
        semesterPicker = findViewById(R.id.picker_view_semester);
        confirmButton = findViewById(R.id.tv_sure);
        closeButton = findViewById(R.id.img_close);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.module_lightlesson_BottomDlgAnim);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen width
            // and fits its content height.
            window.setLayout(-1, -2);
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fallbacks when no item was recorded: grade -1 and semester 0, the same ids the
                // first items carry.
                int grade = selectedGrade != null ? selectedGrade.getId() : -1;
                int semester = selectedSemester != null ? selectedSemester.getId() : 0;
                // The listener is called without a null check, so the constructor must be given
                // one.
                listener.onGradeSemesterSelected(grade, semester);
                dismiss();
            }
        });

        List<PickerScrollView.Picker> gradeListData = new ArrayList<>();
        for (int i = 0; i < gradeNames.length; i++) {
            // Grade ids are shifted down by one: index 0 gets id -1, index 1 gets id 0, and so on.
            gradeListData.add(new PickerScrollView.Picker(gradeNames[i], i - 1));
        }
        gradePicker.setData(gradeListData);
        gradePicker.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(PickerScrollView.Picker pickers) {
                selectedGrade = pickers;
            }
        });

        List<PickerScrollView.Picker> semesterListData = new ArrayList<>();
        for (int i = 0; i < semesterNames.length; i++) {
            // Semester ids equal their index.
            semesterListData.add(new PickerScrollView.Picker(semesterNames[i], i));
        }
        semesterPicker.setData(semesterListData);
        semesterPicker.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(PickerScrollView.Picker pickers) {
                selectedSemester = pickers;
            }
        });
        if (!initialized) {
            gradePicker.setSelected(0);
            semesterPicker.setSelected(0);
            initialized = true;
        }
    }

    public interface OnGradeSemesterListener {
        void onGradeSemesterSelected(int grade, int semester);
    }
}
