/*
 * Shows one contest certificate and lets the user share it as an image. onCreateView inflates the
 * screen, then builds a certificate view holder and adds its layout to mLayoutContainer. The
 * presenter later pushes data through showData, which binds it into that holder. The share button
 * renders the whole container to a file and opens a share dialog for it.
 */
package refactor.business.contest_new.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.lib.loginshare.share.ShareEntity;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.ShareUtils;

import java.io.File;

import refactor.business.contest_new.contract.FZContestCertificateContract;
import refactor.business.contest_new.javabean.FZContestCertificate;
import refactor.business.contest_new.vh.FZContestCertificateVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.utils.FZBitmapUtils;

public class FZContestCertificateFragment extends FZBaseFragment<FZContestCertificateContract.Presenter>
        implements FZContestCertificateContract.View<FZContestCertificate> {
    FZContestCertificateVH certificateVh;
    private Bitmap bitmap;

    @BindView(R.id.mLayoutContainer) ViewGroup mLayoutContainer;
    @BindView(R.id.mBtnShare) Button mBtnShare;

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                 @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_contest_certificate, container, false);
        ButterKnife.bind(this, view);
        certificateVh = new FZContestCertificateVH();
        // Inflated with attachToRoot false so the container's layout params apply, then added
        // explicitly on the next step.
        certificateVh.attach(LayoutInflater.from(getContext()).inflate(certificateVh.getLayoutId(), mLayoutContainer,
                false));
        mLayoutContainer.addView(certificateVh.getItemView());
        return view;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override public void showData(FZContestCertificate fzContestCertificate) {
        // Each push binds into the same holder, so no new views are added to the container.
        certificateVh.bindData(fzContestCertificate, 0);
    }

    @OnClick(R.id.mBtnShare) public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtnShare:
                if (certificateVh != null) {
                    // Captures mLayoutContainer, so whatever the holder currently shows is what
                    // gets shared; the file name joins the presenter's ids, e.g. contest 12 and
                    // group 3 give certificate_12_3.
                    File file = FZBitmapUtils.saveViewToFile(mLayoutContainer,
                            "certificate_" + mPresenter.getContestId() + "_" + mPresenter.getGroupId());
                    // When saving returns null, no dialog opens and the click has no visible
                    // effect.
                    if (file != null) {
                        ShareEntity shareInfo = new ShareEntity();
                        shareInfo.imageLocalUrl = file.getPath();
                        shareInfo.type = 1;
                        ShareUtils shareUtils = new ShareUtils(getActivity(), shareInfo);
                        shareUtils.showShareDialog();
                    }
                }
                break;
        }
    }

    @Override public void showMessage(String msg) {
    }
}
