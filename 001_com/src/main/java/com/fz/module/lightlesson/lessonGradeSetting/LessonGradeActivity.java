/*
 * Shows a course settings screen with one switch for voice marking. onCreate reads the course id
 * from the intent, creates the presenter, puts a loading placeholder in the content area and
 * starts the load. The presenter then calls back showGradeConfig or showError. When the config
 * arrives, the switch and its row are made visible, set from the loaded value and copied into the
 * static LessonHomePresenter.voiceMarkOpen. After that, each toggle updates that static and asks
 * the presenter to save the new value.
 */
package com.fz.module.lightlesson.lessonGradeSetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.ui.view.SlipButton;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.lessonGradeSetting.data.GradeConfigEntity;
import com.fz.module.lightlesson.lessonHome.LessonHomePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LessonGradeActivity extends BaseActivity implements LessonGradeContact.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Extra key written by newIntent and read in onCreate. Both must use this key for the id to
     * reach the presenter.
     */
    public static String courseIdKey = "key_course_id";
    private String courseId;
    private LessonGradeContact.Presenter presenter;

    private ImageView backButton;
    private TextView titleView;
    private SlipButton gradeSwitch;

    private RelativeLayout gradeSwitchLayout;
    private FrameLayout contentLayout;
    private IPlaceHolderView placeHolderView;

    /**
     * The argument named lessonId is stored under courseIdKey and read back in onCreate as
     * courseId.
     */
    public static Intent newIntent(Context context, String lessonId) {
        // Static variant of the patch hook, with a null target and the static flag set to true.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, lessonId}, null, changeQuickRedirect, true, 10138, new Class[]{Context.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, LessonGradeActivity.class);
        intent.putExtra(courseIdKey, lessonId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10139, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_lightlesson_activity_grade_setting);
        titleView = findViewById(R.id.tv_title);
        gradeSwitch = findViewById(R.id.sb_grade);
        backButton = findViewById(R.id.img_title_left);
        contentLayout = findViewById(R.id.layout_content);
        gradeSwitchLayout = findViewById(R.id.layout_grade_switch);

        titleView.setText("课程设置");
        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The click is reported to Sensors analytics on both the patched and unpatched
                // paths, so tracking runs once per click either way.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10143, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Passed to the presenter as read. It is null if the intent has no such extra.
        courseId = getIntent().getStringExtra(courseIdKey);
        // The presenter field is assigned from this constructor call. The constructor also calls
        // setPresenter on this view before it returns.
        presenter = new LessonGradePresenter(this
                , DataInjection.provideRepository()
                , DataInjection.provideSchedulerProvider()
                , courseId);
        // The placeholder is built with the presenter, added to contentLayout and set to loading
        // before subscribe runs, so it exists when showGradeConfig or showError is called back.
        placeHolderView = Injection.createEmptyView(this, presenter);
        contentLayout.addView(placeHolderView.getView());
        placeHolderView.showLoading();

        presenter.subscribe();
    }

    @Override
    public void setPresenter(LessonGradeContact.Presenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 10142, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
    }

    @Override
    public void showGradeConfig(GradeConfigEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 10141, new Class[]{GradeConfigEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Hides the placeholder and shows both the switch and its row. entity must be non-null
        // because getVoiceMarkOpen is called on it directly.
        placeHolderView.hide();
        gradeSwitch.setVisibility(View.VISIBLE);
        gradeSwitchLayout.setVisibility(View.VISIBLE);
        gradeSwitch.setSelectState(entity.getVoiceMarkOpen());
        // Keeps the static field on LessonHomePresenter in step with the loaded state.
        LessonHomePresenter.voiceMarkOpen = entity.getVoiceMarkOpen();
        // Attached after setSelectState, so on the first call, applying the loaded state cannot
        // trigger a save through this listener.
        gradeSwitch.setChangeListener(new SlipButton.OnSelectChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelectChanged(boolean isOpen, View view) {
                if (PatchProxy.proxy(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0), view}, this, changeQuickRedirect, false, 10144, new Class[]{Boolean.TYPE, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The static is updated before the save request, so it keeps the new value even if
                // the save fails and showError runs.
                LessonHomePresenter.voiceMarkOpen = isOpen;
                presenter.setVoiceMarkEnabled(isOpen);
            }
        });


    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10140, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the placeholder changes to its error state. The visibility of the switch and its
        // row is left as it was.
        placeHolderView.showError();
    }


}
