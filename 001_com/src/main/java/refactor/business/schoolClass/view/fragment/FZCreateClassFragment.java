/*
 * Lets a teacher create a class from four inputs: school, grade, class name and teacher name. The
 * create button is enabled only while all four hold non-blank text. The school comes either from
 * SelectSchoolOnlyActivity (request code 1000) or from an FZEventSelectSchool on EventBus. The
 * grade is the position picked in an option picker. On submit, one of two FZSchoolClassModel
 * requests is chosen depending on the group data in teacherAuth. A returned class is posted as
 * FZEventCreateClass, shown in FZCreateClassResultActivity, and the fragment finishes.
 * onCreateView registers with EventBus and sets up the inputs; onDestroyView undoes the
 * registration and drops pending requests.
 */
package refactor.business.schoolClass.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylanix.library.R;
import com.fz.module.common.ui.OptionPickerFragment;
import com.prilavex.peiyin.model.SchoolAndArea;
import com.prilavex.peiyin.setting.SelectSchoolOnlyActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.schoolClass.activity.FZCreateClassResultActivity;
import refactor.business.schoolClass.event.FZEventCreateClass;
import refactor.business.schoolClass.event.FZEventSelectSchool;
import refactor.business.schoolClass.model.FZSchoolClassModel;
import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.business.schoolClass.model.bean.FZTeacherAuthStatus;
import refactor.business.schoolClass.view.widget.EmojiInputFilter;
import refactor.business.schoolClass.view.widget.LimitLengthInputFilter;
import refactor.business.schoolClass.view.widget.SimpleAlertDialog;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.widget.FZClearEditText;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.subscriptions.CompositeSubscription;

/**
 * Description : 教师端,创建班级界面
 */
public class FZCreateClassFragment extends FZBaseFragment implements SimpleAlertDialog.onButtonClick {

    /**
     * Static hook read by the PatchProxy check at the top of each method; whenever a check reports
     * the call as supported, that method's own body is skipped and the dispatched result is used
     * instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * mTvSchool and mTvGrade are filled by selection rather than typing, yet both are still
     * watched by textWatcher, so setting their text re-evaluates the create button.
     */
    @BindView(2131302126)
    TextView mTvSchool;
    @BindView(2131301595)
    TextView mTvGrade;
    @BindView(2131301295)
    FZClearEditText mEdtClassName;
    @BindView(2131302340)
    FZClearEditText mEdtTeacherName;
    @BindView(2131296536)
    Button mBtnCreate;
    /**
     * These two rows are the click targets handled in onClick: the grade row opens the option
     * picker and the school row opens school selection.
     */
    @BindView(2131299882)
    View mGradeView;
    @BindView(2131299883)
    View mSchoolView;

    /**
     * Supplies code and area_id to the create request. setSchool and onEventSelectSchool replace
     * it, and submitCreateClass substitutes an object carrying only teacherAuth.school when it is
     * null or its code is empty.
     */
    private SchoolAndArea school;
    /**
     * Zero-based index into the grade string array chosen in the picker, sent as text; for
     * example, picking the third entry stores 2 and sends "2". It is also copied into the returned
     * FZClassBean.
     */
    private int grade;
    /**
     * Shared length limit for both name fields; it is also the number inserted into the
     * over-length message.
     */
    private int maxNameLength = 20;
    /**
     * Holds the in-flight create request so onDestroyView can unsubscribe it, which stops the
     * success callbacks from touching views after they are gone.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Built on the first back press that finds entered text, then reused for later ones.
     */
    private SimpleAlertDialog alertDialog;
    /**
     * Used to prefill the teacher name, school text and class name, as the fallback school code,
     * and to decide whether the group request is sent.
     */
    private FZTeacherAuthStatus teacherAuth;

    public FZCreateClassFragment() {
    }

    /**
     * Only this constructor sets teacherAuth. With the no-argument constructor it stays null and
     * submitCreateClass then has no fallback school code and no group to use.
     */
    @SuppressLint("ValidFragment")
    public FZCreateClassFragment(FZTeacherAuthStatus teacherAuthStatus) {
        super();
        this.teacherAuth = teacherAuthStatus;
    }

    /**
     * 年级是否填写
     */
    private boolean isGradeFilled() {
        // Same PatchProxy early-return pattern as every other method here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 44714, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 44714, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Text is trimmed first, so a whitespace-only value counts as empty; "  " gives length 0
        // and false. The other three checks follow the same rule.
        return mTvGrade.getText().toString().trim().length() > 0;
    }

    /**
     * 学校是否填写
     */
    private boolean isSchoolFilled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 44715, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 44715, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return mTvSchool.getText().toString().trim().length() > 0;
    }

    /**
     * 班级是否填写
     */
    private boolean isClassNameFilled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 44716, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 44716, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return mEdtClassName.getText().toString().trim().length() > 0;
    }

    /**
     * 老师是否填写
     */
    private boolean isTeacherNameFilled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 44717, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 44717, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return mEdtTeacherName.getText().toString().trim().length() > 0;
    }

    /**
     * The three IDs are the school row, the grade row and the create button, matching the switch
     * cases below.
     */
    @OnClick({2131299883, 2131299882, 2131296536})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 44718, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 44718, new Class[]{View.class}, Void.TYPE);
            // The tracking call still runs on the dispatched path, so clicks are recorded either
            // way.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case 2131299883:
                // Request code 1000 is the only code onActivityResult acts on; the chosen school
                // comes back in the "school_value" extra.
                Intent it = new Intent(mActivity, SelectSchoolOnlyActivity.class);
                startActivityForResult(it, 1000);
                break;
            case 2131299882:

                // The picker lists the grade string array in resource order, so a list position is
                // exactly the value later stored in grade.
                final ArrayList<String> grades = new ArrayList<>();
                String[] gra = mActivity.getResources().getStringArray(2130903054);
                grades.addAll(Arrays.asList(gra));
                final OptionPickerFragment picker = OptionPickerFragment.newInstance("选择年级", grades, new OptionPickerFragment.OnPickerListener<String>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onConfirm(int position, String o) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(position), o}, this, changeQuickRedirect, false, 44731, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), o}, this, changeQuickRedirect, false, 44731, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                            return;
                        }
                        // Only the position is kept for the request. The text goes to mTvGrade,
                        // whose watcher then re-checks whether the create button can be enabled.
                        grade = position;
                        mTvGrade.setText(o);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                picker.show(getChildFragmentManager(), "fragment_dialog");
                // Posted through the class-name field's view with a 300 ms delay instead of
                // running right after show().
                mEdtClassName.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 44733, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 44733, new Class[0], Void.TYPE);
                            return;
                        }
                        // grade is read when the Runnable runs, not when it was posted, so the
                        // value passed is the current selection at that moment.
                        picker.V(grade);
                    }
                }, 300);
                break;
            case 2131296536:
                submitCreateClass();
                break;
        }
        // Reached for every ID, including ones matching no case, so each click is tracked exactly
        // once on this path.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 44719, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 44719, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed selection leaves the previous school and its text unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1000:
                // On RESULT_OK for request 1000, data is expected to carry a SchoolAndArea under
                // "school_value"; setSchool reads it without a null check.
                setSchool((SchoolAndArea) data.getSerializableExtra("school_value"));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 44712, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 44712, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // ButterKnife.bind must run before initInputs, because initInputs uses the bound fields.
        // The EventBus registration here is paired with the unregister in onDestroyView.
        View view = inflater.inflate(2131493368, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initInputs();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 44721, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 44721, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Cancels any create request still pending, so its callbacks cannot post events, start the
        // result activity or finish after the view is destroyed.
        subscriptions.unsubscribe();
    }

    /**
     * Left empty: no presenter is used, and requests are built directly in submitCreateClass.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * 初始化输入框,input filters
     */
    private void initInputs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 44713, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 44713, new Class[0], Void.TYPE);
            return;
        }
        // The message is formatted with an empty first argument and "20" as the second, and is
        // used by the length filter when input exceeds maxNameLength.
        InputFilter inputFilter = new LimitLengthInputFilter(maxNameLength,
                String.format(getString(2131823452), "", String.valueOf(maxNameLength)));
        InputFilter emojiFilter = new EmojiInputFilter();
        // Both name fields get the same filter array: the length limit first, then emoji
        // rejection.
        InputFilter[] inputFilters = {inputFilter, emojiFilter};
        mEdtTeacherName.setFilters(inputFilters);
        mEdtClassName.setFilters(inputFilters);
        //初始化老师姓名和学校
        if (teacherAuth != null) {
            mEdtTeacherName.setText(teacherAuth.real_name);
            mTvSchool.setText(teacherAuth.school_name);
        }
        //如果是从组队邀请过来的，此时还要初始化班级名称
        if (teacherAuth != null && !TextUtils.isEmpty(teacherAuth.groupName)) {
            mEdtClassName.setText(teacherAuth.groupName);
        }

        // All four inputs share one watcher, so a change in any of them re-checks all four.
        mEdtTeacherName.addTextChangedListener(textWatcher);
        mEdtClassName.addTextChangedListener(textWatcher);
        mTvSchool.addTextChangedListener(textWatcher);
        mTvGrade.addTextChangedListener(textWatcher);
    }

    /**
     * Created as a field initializer, so it already exists when initInputs attaches it. Only
     * onTextChanged does any work.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 44730, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 44730, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            // All four checks must pass; for example, with school and both names filled but no
            // grade chosen, the button stays disabled.
            mBtnCreate.setEnabled(
                    isGradeFilled() &&
                            isSchoolFilled() && isClassNameFilled() && isTeacherNameFilled()
            );
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 提交创建班级信息
     */
    private void submitCreateClass() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 44722, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 44722, new Class[0], Void.TYPE);
            return;
        }
        FZSchoolClassModel classModel = new FZSchoolClassModel();
        // Falls back to the teacher's authenticated school code. With a null teacherAuth the code
        // becomes null, and the fallback object sets no area_id.
        if (school == null || TextUtils.isEmpty(school.code)) {
            school = new SchoolAndArea();
            school.code = teacherAuth != null ? teacherAuth.school : null;
        }
        // Captured by the group-branch callbacks to record the boolean result under "is_ture" for
        // the "team_applyfor_teacher" tracking event; the plain branch does not use it.
        Map paramsMap = new HashMap();
        //判断组队邀请创建班级
        if (teacherAuth != null && teacherAuth.isFromGroup && !TextUtils.isEmpty(teacherAuth.groupId)) {
            subscriptions.add(FZNetBaseSubscription.subscribe(classModel.createClassWithTransId(school.code,
                    school.area_id, grade + "", mEdtClassName.getText().toString().trim(),
                    mEdtTeacherName.getText().toString().trim(), teacherAuth.groupId),
                    new FZNetBaseSubscriber<FZResponse<FZClassBean>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showMiniToastDialog(FZResponse<FZClassBean> fzResponse) {
                            if (PatchProxy.isSupport(new Object[]{fzResponse}, this, changeQuickRedirect, false, 44734, new Class[]{FZResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{fzResponse}, this, changeQuickRedirect, false, 44734, new Class[]{FZResponse.class}, Void.TYPE);
                                return;
                            }
                            super.showMiniToastDialog(fzResponse);
                            // Only status 1 counts as success for tracking and navigation; any
                            // other status records false and leaves the user on the screen.
                            if (fzResponse.status == 1) {
                                paramsMap.put("is_ture", true);
                                FZSensorsTrack.trackEventMap("team_applyfor_teacher", paramsMap);
                                FZClassBean classBean = fzResponse.data;
                                // A success without data records the event as true but neither
                                // posts the event nor leaves the screen.
                                if (classBean != null) {
                                    classBean.grade = grade;
                                    // The creation event is posted before the result screen
                                    // starts, and the fragment then finishes, so subscribers
                                    // update before this screen closes.
                                    EventBus.getDefault().post(new FZEventCreateClass(classBean));
                                    startActivity(FZCreateClassResultActivity.start(mActivity, classBean));
                                    finish();
                                }
                            } else {
                                paramsMap.put("is_ture", false);
                                FZSensorsTrack.trackEventMap("team_applyfor_teacher", paramsMap);
                            }
                        }

                        // Network or parsing failures also record false, after the base
                        // subscriber's own error handling.
                        @Override
                        public void onError(Throwable e) {
                            if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 44735, new Class[]{Throwable.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{e}, this, changeQuickRedirect, false, 44735, new Class[]{Throwable.class}, Void.TYPE);
                                return;
                            }
                            super.onError(e);
                            paramsMap.put("is_ture", false);
                            FZSensorsTrack.trackEventMap("team_applyfor_teacher", paramsMap);
                        }
                    }));
        } else {
            // Same fields as the group request minus the group id. No tracking is done here, and
            // errors go only to the base subscriber's onError.
            subscriptions.add(FZNetBaseSubscription.subscribe(classModel.createClass(school.code,
                    school.area_id, grade + "", mEdtClassName.getText().toString().trim(),
                    mEdtTeacherName.getText().toString().trim()),
                    new FZNetBaseSubscriber<FZResponse<FZClassBean>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showMiniToastDialog(FZResponse<FZClassBean> fzResponse) {
                            if (PatchProxy.isSupport(new Object[]{fzResponse}, this, changeQuickRedirect, false, 44736, new Class[]{FZResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{fzResponse}, this, changeQuickRedirect, false, 44736, new Class[]{FZResponse.class}, Void.TYPE);
                                return;
                            }
                            super.showMiniToastDialog(fzResponse);
                            // The response status is not checked here; navigation depends only on
                            // data being non-null.
                            FZClassBean classBean = fzResponse.data;
                            if (classBean != null) {
                                classBean.grade = grade;
                                EventBus.getDefault().post(new FZEventCreateClass(classBean));
                                startActivity(FZCreateClassResultActivity.start(mActivity, classBean));
                                finish();

                            }
                        }
                    }));
        }
    }

    /**
     * Delivered on the main thread, so it can set the view text directly. Unlike setSchool, it
     * keeps the event's own SchoolAndArea object with all its fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectSchool(FZEventSelectSchool event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 44723, new Class[]{FZEventSelectSchool.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{event}, this, changeQuickRedirect, false, 44723, new Class[]{FZEventSelectSchool.class}, Void.TYPE);
            return;
        }
        // Events without a school are ignored, leaving the current selection unchanged.
        if (event != null && event.school != null) {
            school = event.school;
            if (school != null) {
                mTvSchool.setText(school.school_name);
            }
        }
    }

    /**
     * Invoked by SimpleAlertDialog when the user confirms leaving; this discards the entered data
     * and closes the screen.
     */
    @Override
    public void onConfirm() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 44725, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 44725, new Class[0], Void.TYPE);
            return;
        }
        super.finish();
    }

    /**
     * Cancelling the leave dialog does nothing here, so the user stays on the form with input
     * intact.
     */
    @Override
    public void onCancel() {

    }


    private void setSchool(SchoolAndArea school) {
        if (PatchProxy.isSupport(new Object[]{school}, this, changeQuickRedirect, false, 44720, new Class[]{SchoolAndArea.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{school}, this, changeQuickRedirect, false, 44720, new Class[]{SchoolAndArea.class}, Void.TYPE);
            return;
        }
        // Only the name is shown, and only code and area_id are copied into a new object, so the
        // request uses exactly those two values.
        mTvSchool.setText(school.school_name);
        this.school = new SchoolAndArea();
        this.school.code = school.code;
        this.school.area_id = school.area_id;
    }

    /**
     * Not a lifecycle override; the host must call this on back press for the unsaved-input
     * confirmation to appear.
     */
    public void handleBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 44724, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 44724, new Class[0], Void.TYPE);
            return;
        }
        // Any one non-blank field, after trimming, is enough to ask for confirmation before
        // leaving.
        if (mEdtTeacherName.getText().toString().trim().length() > 0 || mEdtClassName.getText().toString().trim().length() > 0
                || mTvSchool.getText().toString().trim().length() > 0 || mTvGrade.getText().toString().trim().length() > 0) {
            if (alertDialog == null) {
                alertDialog = new SimpleAlertDialog(mActivity, this,
                        getString(2131824323), mActivity.getString(2131823537),
                        mActivity.getString(R.string.cancel));
            }
            alertDialog.show();
        } else {
            // With all four fields blank there is nothing to lose, so the screen closes without
            // asking.
            finish();
        }
    }
}
