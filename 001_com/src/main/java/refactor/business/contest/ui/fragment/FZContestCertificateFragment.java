/*
 * Shows a contest certificate by binding it into an FZContestCertificateVH that onCreateView
 * inflates into mLayoutContainer, and lets the user share it as an image. Data arrives through the
 * contract's showData, which casts it to FZContestCertificate, so onCreateView must have created
 * the holder before any data is shown. Tapping the share button renders the whole container to a
 * file named from the presenter's contest and group ids, then opens a share dialog on that file.
 */
package refactor.business.contest.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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

import java.io.File;

import refactor.business.contest_new.contract.FZContestCertificateContract;
import refactor.business.contest.data.javabean.FZContestCertificate;
import refactor.business.contest.ui.vh.FZContestCertificateVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.utils.FZBitmapUtils;

/**
 * 奖状fragment
 */
public class FZContestCertificateFragment extends FZBaseFragment<FZContestCertificateContract.Presenter> implements FZContestCertificateContract.View<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both views are assigned by FZContestCertificateFragment_ViewBinding when ButterKnife.bind
     * runs in onCreateView.
     */
    @BindView(2131299025)
    ViewGroup mLayoutContainer;
    @BindView(2131298956)
    Button mBtnShare;

    /**
     * Created in onCreateView and null before it, which onClick checks before sharing.
     */
    FZContestCertificateVH certificateVH;
    private Bitmap bitmap;

    public void showCertificate(FZContestCertificate certificate) {
        if (PatchProxy.proxy(new Object[]{certificate}, this, changeQuickRedirect, false, 29832, new Class[]{FZContestCertificate.class}, Void.TYPE).isSupported) {
            return;
        }
        // Index 0 is passed because this fragment holds a single holder.
        certificateVH.bindCertificate(certificate, 0);
    }

    @Override
    public void showData(Object data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 29834, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // A value of any other type throws ClassCastException here.
        showCertificate((FZContestCertificate) data);
    }

    @Override
    public void showMessage(String message) {

    }

    @OnClick({2131298956})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When the redirect takes the call, the click is still reported to SensorsData before
        // returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29833, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case 2131298956:
                if (certificateVH == null) {
                    break;
                }

                // The file is rendered from the container, not only the holder view. Example:
                // contest id 12 and group id 5 give the name "certificate_12_5".
                File file = FZBitmapUtils.saveViewToFile(mLayoutContainer, "certificate_" + mPresenter.getContestId() + "_" + mPresenter.getGroupId());

                // A null file means the view could not be saved, so no dialog opens and the click
                // is only tracked.
                if (file == null) {
                    break;
                }

                ShareEntity shareEntity = new ShareEntity();
                shareEntity.imageLocalUrl = file.getPath();
                shareEntity.type = 1;

                new ShareUtils(getActivity(), shareEntity).showShareDialog();

                break;
            default:
                break;
        }
        // Reached by every click the redirect does not take, including both early breaks above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 29830, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            View root = inflater.inflate(2131493360, container, false);
            // Binding must come first: mLayoutContainer is null until ButterKnife assigns it, and
            // the holder is added to it next.
            ButterKnife.bind(this, root);

            certificateVH = new FZContestCertificateVH();
            // Inflated with mLayoutContainer only for layout params, then attached by the addView
            // call below.
            certificateVH.attach(LayoutInflater.from(getContext()).inflate(certificateVH.getLayoutId(), mLayoutContainer, false));
            mLayoutContainer.addView(certificateVH.getItemView());

            return root;
        }
    }

    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29831, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();

        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
