/*
 * Router-reachable single-fragment screen for choosing a school and grade. It hands its routing
 * arguments to a shared ChooseSchoolGradeViewModel. Router.inject fills the Autowired fields
 * inside initViews, and the values are then copied into the view model scoped to this activity.
 * ChooseSchoolGradeFragment obtains that same instance through
 * ViewModelProvider(requireActivity()) and reads the values from it. onCreate also tints the
 * status bar white and switches it to dark mode through SystemBarHelper.
 */
package refactor.business.school.choose;

import android.graphics.Color;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The router opens this screen by this path, and Router.inject fills the Autowired fields from the
 * values passed with it.
 */
@Route(path = "/AppRouter/chooseSchoolGrade")
public class ChooseSchoolGradeActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These fields are package-private so injection can assign them. Each one stays false or null
     * when its parameter is not passed.
     */
    @Autowired
    boolean isChooseSchool;
    @Autowired
    String schoolName;
    @Autowired
    String schoolId;
    @Autowired
    String grade;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 43800, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 43800, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0f);
        SystemBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 43799, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 43799, new Class[0], Void.TYPE);
            return;
        }
        super.initViews();
        // Injection must happen before the view model setters below; otherwise they would copy the
        // default false and null values.
        Router.getInstance().inject(this);

        // Scoped to this activity, so the fragment's provider call on requireActivity returns this
        // same instance with these values.
        ChooseSchoolGradeViewModel viewModel = new ViewModelProvider(this).get(ChooseSchoolGradeViewModel.class);
        viewModel.setChooseSchool(isChooseSchool);
        viewModel.setSchoolName(schoolName);
        viewModel.setSchoolId(schoolId);
        viewModel.setGrade(grade);
    }

    @Override
    public BaseFragment createFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 43802, new Class[0], BaseFragment.class)) {
            return (BaseFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 43802, new Class[0], BaseFragment.class);
        }
        return newFragment();
    }

    /**
     * No arguments are passed; the fragment reads everything from the shared view model.
     */
    public ChooseSchoolGradeFragment newFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 43801, new Class[0], ChooseSchoolGradeFragment.class)) {
            return (ChooseSchoolGradeFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 43801, new Class[0], ChooseSchoolGradeFragment.class);
        }
        return new ChooseSchoolGradeFragment();
    }

}
