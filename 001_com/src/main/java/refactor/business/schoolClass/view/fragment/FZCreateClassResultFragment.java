/*
 * Shows the details of a newly created class and lets the user share it. onCreateView inflates the
 * layout and binds the annotated views through ButterKnife. It then reads the class bean from the
 * arguments and fills the text views, in that order, because showClassInfo needs both the bound
 * views and the bean. The share button leads to shareClass, which records an analytics event and
 * opens a share dialog built from the bean's URL, name and image. Each method first offers itself
 * to the Robust patch proxy and returns early when a patch handles it.
 */
package refactor.business.schoolClass.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.lib.loginshare.share.ShareEntity;
import com.prilavex.peiyin.util.ShareUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.common.base.FZBaseFragment;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZCreateClassResultFragment extends FZBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from the fragment arguments; stays null when no arguments were passed, and then
     * showClassInfo leaves the views unchanged.
     */
    private FZClassBean classBean;
    /**
     * The ids in these annotations match the ones the binding class uses for the same fields, so a
     * change here has to be made in both places.
     */
    @BindView(2131302127)
    TextView mTvSchoolName;
    @BindView(2131301293)
    TextView mTvClassGrade;
    @BindView(2131301295)
    TextView mTvClassName;
    @BindView(2131301294)
    TextView mTvClassId;
    @BindView(2131301670)
    TextView mTvInviteCode;
    @BindView(2131296557)
    Button mBtnCreate;

    private void readArguments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44742, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.get returns the stored object as is. An absent key gives null, and a value of
            // another type under this key makes the cast throw ClassCastException.
            FZClassBean fZClassBean = (FZClassBean)arguments.get("key_class_data");
            this.classBean = fZClassBean;
        }
    }

    private void showClassInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44743, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.classBean != null) {
            this.mTvSchoolName.setText(this.classBean.school);
            // grade is used directly as an index into a string-array resource, so it must lie
            // within that array's bounds; for example, grade 0 picks the first label.
            String str = this.mActivity.getResources().getStringArray(2130903045)[this.classBean.grade];
            this.mTvClassGrade.setText(str);
            this.mTvClassName.setText(this.classBean.name);
            // Concatenating with an empty string turns the numeric id into its decimal text, so
            // 1024 becomes "1024".
            this.mTvClassId.setText(this.classBean.id + "");
            this.mTvInviteCode.setText(this.classBean.code);
        }
    }

    private void shareClass() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44746, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An Exception thrown by the tracking call is swallowed, so an analytics failure does not
        // stop the share dialog from opening.
        try {
            FZSensorsTrack.trackEventWithPriceFields("share", "share_manner", "邀请同学加入班级");
        } catch (Exception exception) {

        }
        // The class name is passed as the share title, and share also reuses it as the summary.
        share(this.classBean.share_url, this.classBean.name, this.classBean.image);
        // The same animation resource is given for both the enter and the exit transition.
        this.mActivity.overridePendingTransition(2130772002, 2130772002);
    }

    private void share(String shareUrl, String shareTitle, String shareImage) {
        if (PatchProxy.proxy(new Object[]{shareUrl, shareTitle, shareImage}, this, changeQuickRedirect, false, 44747, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.summary = shareTitle;
        shareEntity.title = shareTitle;
        shareEntity.targetUrl = shareUrl;
        shareEntity.imageUrl = shareImage;
        ShareUtils shareUtils = new ShareUtils(this.mActivity, shareEntity);
        shareUtils.setIncludeAppName(true);
        shareUtils.showShareDialog();
    }

    @OnClick({2131296557})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // trackViewOnClick runs on both the patched path and the normal path, so the click is
        // reported to Sensors analytics whichever path is taken.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44744, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // This repeats the id in @OnClick; the share button is the only view bound to this method.
        if (v.getId() == 2131296557) {
            shareClass();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object[] objArr = {inflater, container, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = {LayoutInflater.class, ViewGroup.class, Bundle.class};
        // The final argument tells the proxy the return type, so a patch's result can be returned
        // in place of the inflated view.
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 44741, clsArr, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(2131493369, container, false);
        ButterKnife.bind(this, inflate);
        readArguments();
        showClassInfo();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44745, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Apart from the patch check, this only delegates to the base class.
        super.onDestroyView();
    }
}
