/*
 * Shows the screen for a user who has not yet chosen an identity in the new class feature,
 * offering a student image and a teacher image. onCreateView inflates the layout, binds the two
 * image views with ButterKnife and lets ARouter fill the track service. onActivityCreated then
 * registers this fragment as their click listener. A click opens the student or teacher class
 * through AppRouter and reports it to the track service, while a guest is sent to the login check
 * instead.
 */
package refactor.business.schoolClass.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import refactor.AppRouter;
import refactor.common.base.FZBaseFragment;
import refactor.common.login.FZLoginManager;

/**
 * 新班课未选择身份界面
 */
public class NewClassChooseIdentityFragment extends FZBaseFragment implements View.OnClickListener {
    /**
     * Every method first asks Robust's PatchProxy whether a patch replaces it; if the result is
     * supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.identity_student_image)
    ImageView mIdentityStudentImage;
    @BindView(R.id.identity_teacher_image)
    ImageView mIdentityTeacherImage;
    /**
     * Set by ARouter's inject in onCreateView; trackClick dereferences it, so it must be filled
     * before any click arrives.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    public void trackClick(String btnName) {
        if (PatchProxy.proxy(new Object[]{btnName}, this, changeQuickRedirect, false, 44873, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each event carries the button label as click_location and a fixed page state, so the two
        // buttons differ only in click_location, for example 我是学生 for the student image.
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", btnName);
        map.put("page_status", "未选择身份");
        mTrackService.track("class_homepage_click", map);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 44870, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
        initView();
        // The views are already bound here because onCreateView runs before onActivityCreated.
        mIdentityStudentImage.setOnClickListener(this);
        mIdentityTeacherImage.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44872, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A guest never reaches either branch, so no class opens and no track event is sent; only
        // the login check runs.
        if (FZLoginManager.getInstance().isGuest()) {
            FZLoginManager.getInstance().checkGuestLogin();
        } else if (v == mIdentityStudentImage) {
            AppRouter.openStudentClass();//学生
            trackClick("我是学生");
        } else if (v == mIdentityTeacherImage) {
            AppRouter.openTeacherClass();//老师
            trackClick("我是老师");
        }
        // The analytics click hook runs on every path, including the guest path and the patched
        // early return above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 44869, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(2131493190, container, false);
        ButterKnife.bind(this, view);
        // Injection happens before the view is returned, so mTrackService is set before any click
        // can reach trackClick.
        ARouter.getInstance().inject(this);
        return view;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44871, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    private void initView() {

    }
}
