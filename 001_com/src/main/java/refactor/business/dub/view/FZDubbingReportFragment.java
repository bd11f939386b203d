/*
 * Fragment that renders a dubbing report in three parts, each drawn by its own view holder
 * inflated into a matching LinearLayout. Loading, error and retry states go through an FZEmptyView
 * placed over the same container. The presenter calls showLoading, showError or showReport.
 * showReport binds all three holders, scrolls back to the top a moment later and hides the loading
 * view. Word taps in the second part start pronunciation correction or report an added word to the
 * presenter, and each is recorded as an analytics event.
 */
package refactor.business.dub.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import refactor.business.dub.contract.FZDubbingReportContract;
import refactor.business.dub.contract.FZDubbingReportContract.IPresenter;
import refactor.business.dub.contract.FZDubbingReportContract.IView;
import refactor.business.dub.dubbing.AiCorrectionHelper;
import refactor.business.dub.model.bean.FZDubReportHandle;
import refactor.business.dub.view.viewholder.FZDubReportPart1VH;
import refactor.business.dub.view.viewholder.FZDubReportPart2VH;
import refactor.business.dub.view.viewholder.FZDubReportPart3VH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZDubbingReportFragment extends FZBaseFragment<FZDubbingReportContract.IPresenter> implements FZDubbingReportContract.IView {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(2131298278)
    LinearLayout mLayoutPart1;

    @BindView(2131298279)
    LinearLayout mLayoutPart2;

    @BindView(2131298280)
    LinearLayout mLayoutPart3;

    @BindView(R.id.scrollView)
    NestedScrollView mNestedScrollView;

    @BindView(2131297632)
    ImageView mImgEmptyDubReport;
    /**
     * The holders are created in onCreateView and are used by showReport, so showReport must not
     * run before the view exists.
     */
    FZDubReportPart1VH part1Holder;
    FZDubReportPart2VH part2Holder;
    FZDubReportPart3VH part3Holder;
    /**
     * Covers the container for the loading and network-error states, and its retry button reloads
     * through the presenter.
     */
    FZEmptyView emptyView;
    ViewGroup container;

    @Override
    public void showError(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 31540, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The text is set before showNetworkError so the error view appears with the new message.
        this.emptyView.setErrorText(str);
        this.emptyView.showNetworkError();
    }

    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31539, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.emptyView.hideLoading();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 31536, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The inflated root is kept because the empty view attaches to it and showReport posts the
        // delayed scroll on it.
        this.container = (ViewGroup) layoutInflater.inflate(R.layout.fz_fragment_dub_rp, viewGroup, false);
        // Binding must come before the holders are inflated, since they go into the layout fields
        // set here.
        ButterKnife.bind(this, this.container);
        this.part1Holder = new FZDubReportPart1VH();
        this.part1Holder.inflateInto(this.mLayoutPart1);
        this.part2Holder = new FZDubReportPart2VH(new FZDubReportPart2VH.DubReportListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // refactor.business.dub.view.viewholder.FZDubReportPart2VH.DubReportListener
            public void onWordSelected(FZDubReportHandle.Word word) {
                if (PatchProxy.proxy(new Object[]{word}, this, changeQuickRedirect, false, 31541, new Class[]{FZDubReportHandle.Word.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Passes the word's English text, both phonetic forms and the mispronounced
                // phoneme to the correction helper, together with fixed source labels and a false
                // flag.
                AiCorrectionHelper.getInstance().startSoundRectify(FZDubbingReportFragment.this.mActivity, word.valueEn, word.phonetic, word.phoneticUs, word.errorPhoneme, "配音报告", false, "ai纠音提醒");
                // Any exception from reading the logged-in user's status is swallowed, so the
                // detail-click event below is still sent.
                try {
                    FZSensorsTrack.trackEventWithPairs("pronunciation_correction_click", "user_status", FZLoginManager.getInstance().getUser().getUserStatus(), "is_first_time", false);
                } catch (Exception unused) {
                }
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("click_location", "ai纠音");
                FZSensorsTrack.trackEventMap("dubbing_report_detail_click", hashMap);
            }

            @Override // refactor.business.dub.view.viewholder.FZDubReportPart2VH.DubReportListener
            public void onWordAdded(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 31542, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The presenter records the added word; this fragment only adds the click_location
                // analytics event.
                FZDubbingReportFragment.this.mPresenter.trackJoinWord(str);
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("click_location", "添加生词");
                FZSensorsTrack.trackEventMap("dubbing_report_detail_click", hashMap);
            }
        });
        this.part2Holder.inflateInto(this.mLayoutPart2);
        this.part3Holder = new FZDubReportPart3VH();
        this.part3Holder.inflateInto(this.mLayoutPart3);
        this.emptyView = new FZEmptyView(this.mActivity);
        this.emptyView.attachToContainer(this.container);
        this.emptyView.setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31543, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Retry reloads the words through the presenter, which calls the show methods
                // again.
                FZDubbingReportFragment.this.mPresenter.loadFineWords();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return this.container;
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31538, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.emptyView.showLoading();
    }

    @Override // refactor.business.dub.contract.FZDubbingReportContract.IView
    public void showReport(FZDubReportHandle fZDubReportHandle) {
        if (PatchProxy.proxy(new Object[]{fZDubReportHandle}, this, changeQuickRedirect, false, 31537, new Class[]{FZDubReportHandle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each holder is bound with position 0, and part 2 and part 3 may hide themselves as a
        // result.
        this.part1Holder.bindReport(fZDubReportHandle, 0);
        this.part2Holder.bindHandle(fZDubReportHandle, 0);
        this.part3Holder.bindData(fZDubReportHandle, 0);
        // The placeholder image appears only when both the part 2 and part 3 holders have hidden
        // themselves.
        if (this.part2Holder.getItemView().getVisibility() == View.GONE && this.part3Holder.getItemView().getVisibility() == View.GONE) {
            this.mImgEmptyDubReport.setVisibility(View.VISIBLE);
        }
        // The scroll is posted 200 ms later on the container's queue so that it runs after this
        // binding work. The null check covers a view that has been unbound by then, because unbind
        // sets mNestedScrollView to null.
        this.container.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31544, new Class[0], Void.TYPE).isSupported) {
                    NestedScrollView nestedScrollView = FZDubbingReportFragment.this.mNestedScrollView;
                    if (nestedScrollView != null) {
                        nestedScrollView.scrollTo(0, 0);
                    }
                }
            }
        }, 200);
        // The loading view is hidden only after all three parts have been bound.
        hideLoading();
    }
}
