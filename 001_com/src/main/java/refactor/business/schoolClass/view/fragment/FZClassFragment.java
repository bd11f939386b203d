/*
 * Hosts the class tab and swaps one child fragment in fragment_container according to the user's
 * school identity and teacher verification status. The presenter is created in onCreate.
 * onCreateView registers with EventBus, builds the cached child fragments, wires the host view's
 * action to an identity picker, and then loads either the person space or the child for the
 * current identity. Login, logout, identity and teacher-submit events all route back through
 * showClientByIdentity or loadClientOrLogin. showClientByIdentity ends by updating the external
 * ClassHostView, which must be set through setClassHostView before onCreateView for its action
 * listener to be wired.
 */
package refactor.business.schoolClass.view.fragment;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import cn.qqtheme.framework.picker.OptionPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.circle.main.CircleClassContract.ClassHostView;
import refactor.business.schoolClass.contract.FZClassContract;
import refactor.business.schoolClass.event.FZEventChangeJoinClass;
import refactor.business.schoolClass.event.FZEventIdentity;
import refactor.business.schoolClass.event.FZTeacherCommitSuccess;
import refactor.business.schoolClass.presenter.FZClassPresenter;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.wheelPicker.FZOptionPicker;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.FZLog;

public class FZClassFragment extends FZBaseFragment<FZClassContract.Presenter> implements FZClassContract.View {
    private FZClassTeacherClientFragment teacherClientFragment;
    private FZClassStudentClientFragment studentClientFragment;
    private NewClassChooseIdentityFragment chooseIdentityFragment;
    private ClassHostView classHostView;

    /**
     * Maps school_identity to a child: "2" is student, "1" is teacher, and anything else,
     * including null, opens identity choice. For teachers, a dv_status of 2 opens the teacher
     * client and any other number opens FZClassChooseTeacherFragment; for example, a dv_status of
     * "1" shows the verification screen. A null or non-numeric dv_status makes parseInt throw
     * NumberFormatException, which is logged before the presenter is asked to refresh the
     * identity. updateHostView runs in every case, including after the catch.
     */
    private void showClientByIdentity() {
        String identity = getUser().school_identity;
        if ("2".equals(identity)) {
            showStudentClient();
        } else if ("1".equals(identity)) {
            try {
                if (Integer.parseInt(getUser().dv_status) == 2) {
                    showTeacherClient();
                } else {
                    showChooseTeacherFragment();
                }
            } catch (NumberFormatException e) {
                FZLog.logError(e.getMessage());
                mPresenter.refreshIdentity();
            }
        } else {
            showChooseIdentityFragment();
        }
        updateHostView();
    }

    //已登录时加载个人空间, 未登录时按身份显示
    private void loadClientOrLogin() {
        if (!FZLoginManager.getInstance().isGuest()) {// 如果有登录
            // The uid is turned into a string by concatenation. What happens with the loaded space
            // is left to the presenter and its view callbacks.
            mPresenter.loadPersonSpace(getUser().uid + "");
        } else {
            showClientByIdentity();
        }
    }

    /**
     * Only wired if the host view was set before onCreateView. Picker index 0 sends "1" and index
     * 1 sends "2", the same codes showClientByIdentity reads.
     */
    private void setupChooseIdentityClick() {
        if (classHostView != null) {
            classHostView.setActionListener(view -> {
                new FZOptionPicker(mActivity, new String[]{
                    mActivity.getString(R.string.im_identity_teacher),
                    mActivity.getString(R.string.im_identity_student)
                }, new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        if (index == 0) { // 教师
                            mPresenter.setSchoolIdentity("1");
                        } else if (index == 1) { // 学生
                            mPresenter.setSchoolIdentity("2");
                        }
                    }
                }).show();
            });
        }
    }

    /**
     * New instances are made on each view creation, while the choose-teacher and choose-student
     * fragments are made fresh each time they are shown. The class view stays hidden until an
     * identity decides what to show.
     */
    private void createChildFragments() {
        chooseIdentityFragment = new NewClassChooseIdentityFragment();
        teacherClientFragment = new FZClassTeacherClientFragment();
        studentClientFragment = new FZClassStudentClientFragment();
        if (classHostView != null) {
            classHostView.setClassVisible(false);
        }
    }

    //更新hostView
    public void updateHostView() {
        // An unknown identity hides the class view again right after it was made visible, so only
        // teachers and students get an action label.
        if (classHostView != null) {
            classHostView.setClassVisible(true);
            final String identity = getUser().school_identity;
            if ("2".equals(identity)) {
                classHostView.setActionText(getString(R.string.switch_student));
            } else if ("1".equals(identity)) {
                classHostView.setActionText(getString(R.string.switch_teacher));
            } else {
                classHostView.setClassVisible(false);
            }
        }
    }

    /**
     * Does not touch the host view, so its visibility stays as createChildFragments or
     * updateHostView left it.
     */
    public void showChooseIdentityFragment() {
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, chooseIdentityFragment);
        transaction.commitAllowingStateLoss();
        chooseIdentityFragment.onResume();
    }

    public void showStudentClient() {
        if (classHostView != null) {
            classHostView.setClassVisible(true);
        }
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, studentClientFragment);
        transaction.commitAllowingStateLoss();
    }

    public void showTeacherClient() {
        if (classHostView != null) {
            classHostView.setClassVisible(true);
        }
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, teacherClientFragment);
        transaction.commitAllowingStateLoss();
    }

    public void showChooseTeacherFragment() {
        if (classHostView != null) {
            classHostView.setClassVisible(true);
        }
        // A new verification fragment is made each time, so its onCreateView requests the page
        // again.
        FZClassChooseTeacherFragment chooseTeacherFragment = new FZClassChooseTeacherFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, chooseTeacherFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPresenter(new FZClassPresenter(this, getUser()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here pairs with the unregister in onDestroyView, so events arrive only
        // while the view exists.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fz_layout_class_fragment, container, false);
        createChildFragments();
        setupChooseIdentityClick();
        loadClientOrLogin();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventIndentityChange(FZEventIdentity event) {
        // Guests always get the identity choice; logged-in users are refreshed only when
        // event.identity is true.
        if (FZLoginManager.getInstance().isGuest()){
            showChooseIdentityFragment();
        }else {
            if (event.identity) {
                showClientByIdentity();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTeacherCommitSuccess(FZTeacherCommitSuccess event) {
        // After a teacher submission the flow restarts: logged-in users reload the person space,
        // and guests re-read the identity.
        loadClientOrLogin();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onLogOutSuccess() {
        super.onLogOutSuccess();
        showClientByIdentity();
    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        showClientByIdentity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FZEventChangeJoinClass eventChange) {
        if (classHostView != null) {
            classHostView.setClassVisible(true);
        }
        // The join-class event swaps in a new student selection fragment without changing the host
        // view's label.
        FZClassChooseStudentFragment fragment = new FZClassChooseStudentFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        // This commit uses the same method as the other replacements in this class.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The context check skips calls made before attach, because updateHostView reads string
        // resources.
        if (isVisibleToUser && getContext() != null) {
            updateHostView();
        }
    }

    /**
     * Must be called before onCreateView for the picker action to be set. A null value makes every
     * host view update skip.
     */
    public void setClassHostView(ClassHostView classHostView) {
        this.classHostView = classHostView;
    }
}
