/*
 * Bottom dialog with two scrolling pickers, one for grade and one for semester, filled from string
 * arrays in resources. onCreate inflates the layout, binds views and arrays, anchors the window to
 * the bottom at full width, and wires the close and confirm buttons. Each picker's select callback
 * stores the latest chosen Picker in a field. The confirm button reads those two fields, passes
 * their values to the listener and dismisses the dialog. Until a picker reports a selection,
 * confirm falls back to grade -1 and semester 0.
 */
package com.fz.module.maincourse.moreMainCourse;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.module.maincourse.R;
import com.fz.module.maincourse.common.ui.PickerScrollView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择年级学期
 */
public class DialogGradeFilter extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_close)
    ImageView mImgClose;
    @BindView(R.id.picker_view_grade)
    PickerScrollView mPickerViewGrade;
    @BindView(R.id.picker_view_semester)
    PickerScrollView mPickerViewSemester;
    @BindView(R.id.tv_sure)
    TextView mTvSure;

    @BindArray(R.array.module_maincourse_grade)
    String[] mGrades;
    @BindArray(R.array.module_maincourse_semester)
    String[] mSemesters;
    /**
     * Last picked items, null until the matching picker calls onSelect.
     */
    private PickerScrollView.Picker gradePicker;
    private PickerScrollView.Picker semesterPicker;
    private OnGradeSemesterListener listener;
    /**
     * Set after the first onCreate, so the first rows are selected by default only once per dialog
     * instance.
     */
    private boolean initialized;

    /**
     * The listener is called on confirm without a null check, so it must not be null.
     */
    public DialogGradeFilter(Context context, OnGradeSemesterListener listener) {
        super(context, R.style.module_maincourse_BottomDialog);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12179, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_maincourse_dialog_grade_filter);
        // Binding must run before any use of the view or array fields below, which stay null until
        // then.
        ButterKnife.bind(this);

        Window window = getWindow();
        // getWindow can return null; in that case the dialog keeps its default position and size.
        if (window != null){
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.module_maincourse_BottomDlgAnim); //添加动画
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12180, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12181, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The fallbacks equal the values of the first entries: the first grade maps to -1
                // and the first semester to 0.
                int grade = gradePicker == null ? -1 : gradePicker.getValue();
                int semester = semesterPicker == null ? 0 : semesterPicker.getValue();
                listener.onGradeSemesterSelected(grade, semester);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //set data
        List<PickerScrollView.Picker> gradeList = new ArrayList<>();
        for (int i = 0; i < mGrades.length; i++) {
            // Grade values are offset by one from the index, so the first entry gives -1, the
            // second 0 and the fourth 2. Semesters below use the index as it is.
            gradeList.add(new PickerScrollView.Picker(mGrades[i], i - 1));
        }
        mPickerViewGrade.setData(gradeList);
        mPickerViewGrade.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(PickerScrollView.Picker pickers) {
                if (PatchProxy.proxy(new Object[]{pickers}, this, changeQuickRedirect, false, 12182, new Class[]{PickerScrollView.Picker.class}, Void.TYPE).isSupported) {
                    return;
                }
                gradePicker = pickers;
            }
        });
        List<PickerScrollView.Picker> semesterList = new ArrayList<>();
        for (int i = 0; i < mSemesters.length; i++) {
            semesterList.add(new PickerScrollView.Picker(mSemesters[i], i));
        }
        mPickerViewSemester.setData(semesterList);
        mPickerViewSemester.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(PickerScrollView.Picker pickers) {
                if (PatchProxy.proxy(new Object[]{pickers}, this, changeQuickRedirect, false, 12183, new Class[]{PickerScrollView.Picker.class}, Void.TYPE).isSupported) {
                    return;
                }
                semesterPicker = pickers;
            }
        });
        // Selects index 0 in both pickers for the initial highlight. These calls run after the
        // select listeners are attached.
        if (!initialized) {
            mPickerViewGrade.setSelected(0);
            mPickerViewSemester.setSelected(0);
            initialized = true;
        }
    }

    /**
     * Receives the value of the chosen grade (from -1 up) and of the chosen semester (from 0 up),
     * as built in onCreate.
     */
    public interface OnGradeSemesterListener {
        void onGradeSemesterSelected(int selectedGrade, int selectedSemester);
    }
}
