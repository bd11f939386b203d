/*
 * Shows purchasable learn-plan packages in a four-column grid with a pay-way picker below it, and
 * sends the chosen package, pay way and price to the presenter. The presenter drives the screen
 * through the View callbacks: showPackages seeds selectedPackage from the item that arrives
 * flagged selected, showPayWays fills the pay-way layout, and the loading, progress and error
 * callbacks toggle the empty view and the progress dialog. selectedPackage is the state shared by
 * the buy button, the confirm dialog and the success handler, and it changes only in showPackages
 * and the grid click listener. onCreateView must run before any callback, because it creates
 * emptyView, the adapter and both dialogs.
 */
package refactor.business.learnPlan.learnPlanTest.payLearnPlan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylanix.library.R;
import com.bugtags.library.Bugtags;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import refactor.AppException;
import refactor.business.commonPay.base.PayWay;
import refactor.business.commonPay.base.PayWayLayout;
import refactor.business.learnPlan.model.FZEventRefreshPlan;
import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZIEmptyView;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZScreenUtils;
import refactor.service.FZUpdateUserInfoService;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class PayLearnPlanFragment extends FZBaseFragment<PayLearnPlanContract.Presenter>
        implements PayLearnPlanContract.View {
    /**
     * Robust redirect hook used by the methods below: when PatchProxy.proxy reports isSupported,
     * the redirected result is used and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.rv_package)
    RecyclerView mRvPackage;
    @BindView(R.id.layout_pay_way)
    PayWayLayout mLayoutPayWay;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.layout_root)
    ViewGroup mLayoutRoot;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are null once it
     * has been unbound.
     */
    Unbinder unbinder;
    private FZIEmptyView emptyView;
    private CommonRecyclerAdapter<PayLearnPlanPackageVH.PayLearnPlanPackage> packageAdapter;
    /**
     * Package that the buy button and the confirm dialog act on; while it is null, buying only
     * shows the purchase-failed toast.
     */
    private PayLearnPlanPackageVH.PayLearnPlanPackage selectedPackage;
    /**
     * Shared by showProgress and showPurchasing, which only swap its message; hideProgress,
     * showPayError and handlePurchaseSuccess dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * Confirmation used for pay way type 0; its positive button reads selectedPackage, the pay way
     * and the price when it is clicked, not when the dialog opened.
     */
    private AlertDialog alertDialog;

    @Override
    public void showPayWays(float balance, List<PayWay> payWayList) {
        if (PatchProxy.proxy(new Object[]{new Float(balance), payWayList}, this, changeQuickRedirect, false, 34378, new Class[]{float.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        mLayoutPayWay.setBalance(balance);
        mLayoutPayWay.setPayWayItemList(payWayList);
    }

    @Override
    public void startLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34379, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        startActivity(NoPasswordLoginActivity.createIntent(mActivity));
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34376, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView.showLoading();
    }

    @Override
    public void showError() {
        emptyView.showNetworkError();
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34375, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView.hideLoading();
    }

    /**
     * Direct payment and deduction (onDeductPaySuccess) differ only in the toast; both finish
     * through handlePurchaseSuccess.
     */
    @Override
    public void onPaySuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34382, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showToast(R.string.pay_success);
        handlePurchaseSuccess();
    }

    @Override
    public void onDeductPaySuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34380, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showToast(R.string.pay_success_deduction);
        handlePurchaseSuccess();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34386, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.hideProgress();
        this.progressDialog.dismiss();
    }

    @Override
    public void showPackages(List<PayLearnPlanPackageVH.PayLearnPlanPackage> packageList) {
        if (PatchProxy.proxy(new Object[]{packageList}, this, changeQuickRedirect, false, 34377, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The first item flagged selected wins. If no item is flagged, selectedPackage keeps
        // whatever it held before.
        for (PayLearnPlanPackageVH.PayLearnPlanPackage payLearnPlanPackage : packageList) {
            if (payLearnPlanPackage.isSelected()) {
                this.selectedPackage = payLearnPlanPackage;
                break;
            }
        }
        PayLearnPlanPackageVH.PayLearnPlanPackage current = this.selectedPackage;
        if (current != null) {
            // The price sets the button text and whether pay ways are enabled; for example, a
            // price of 0 shows the continue label and disables the pay ways.
            updatePayUi(getPackagePrice(current));
        }
        this.packageAdapter.setItems(packageList);
        this.emptyView.hideLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 34372, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        View view = inflater.inflate(R.layout.fragment_pay_learn_plan, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        this.emptyView = new FZEmptyView(this.mActivity);
        // Retry reloads the screen by calling subscribe on the presenter again.
        this.emptyView.setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34394, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                PayLearnPlanFragment.this.mPresenter.subscribe();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        this.emptyView.attachToContainer(this.mLayoutRoot);
        (this.packageAdapter = new CommonRecyclerAdapter<PayLearnPlanPackageVH.PayLearnPlanPackage>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<PayLearnPlanPackageVH.PayLearnPlanPackage> createItemViewHolder(int viewType) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 34395, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxy.isSupported) {
                    return (BaseViewHolder) proxy.result;
                }
                return new PayLearnPlanPackageVH();
            }
        }).setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 34396, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Walks every item so that at most one stays flagged: tapping position 2 in a list
                // of 4 flags item 2 and clears items 0, 1 and 3. Null items are skipped for
                // flagging, but the tapped slot still becomes selectedPackage, so that slot can be
                // null.
                for (int i = 0; i < PayLearnPlanFragment.this.packageAdapter.getItemCount(); i++) {
                    PayLearnPlanPackageVH.PayLearnPlanPackage payLearnPlanPackage = PayLearnPlanFragment.this.packageAdapter.getItem(i);
                    if (position == i) {
                        PayLearnPlanFragment.this.selectedPackage = payLearnPlanPackage;
                    }
                    if (payLearnPlanPackage != null) {
                        payLearnPlanPackage.setSelected(position == i);
                    }
                }
                // Full refresh, because the marker of every cell may have changed, not just the
                // tapped one.
                PayLearnPlanFragment.this.packageAdapter.notifyDataSetChanged();
                if (PayLearnPlanFragment.this.selectedPackage != null) {
                    PayLearnPlanFragment.this.updatePayUi(PayLearnPlanFragment.this.getPackagePrice(PayLearnPlanFragment.this.selectedPackage));
                }
            }
        });
        this.mRvPackage.addItemDecoration(new PackageItemDecoration());
        // The column count of 4 must match the % 4 in PackageItemDecoration, or the gaps land on
        // the wrong cells.
        this.mRvPackage.setLayoutManager(new GridLayoutManager(this.mActivity, 4));
        this.mRvPackage.setAdapter(this.packageAdapter);
        // Both dialogs are built once per created view and reused on later calls.
        this.progressDialog = new ProgressDialog(this.mActivity);
        this.alertDialog = new AlertDialog.Builder(this.mActivity).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 34397, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    return;
                }
                if (PayLearnPlanFragment.this.selectedPackage != null) {
                    // The pay way and price are read at confirmation time, so a pay-way change
                    // made while the dialog was open is used.
                    PayLearnPlanFragment.this.mPresenter.pay(PayLearnPlanFragment.this.selectedPackage, PayLearnPlanFragment.this.mLayoutPayWay.getSelectedPayWay(), PayLearnPlanFragment.this.getPackagePrice(PayLearnPlanFragment.this.selectedPackage));
                } else {
                    PayLearnPlanFragment.this.showPurchaseFailed();
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).create();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34373, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Unbinding nulls the bound view fields; the binding's unbind throws IllegalStateException
        // if it is called a second time.
        this.unbinder.unbind();
    }

    @OnClick({R.id.tv_buy})
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34374, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a selected package, nothing reaches the presenter and only the failure toast
        // appears.
        if (this.selectedPackage != null) {
            // Pay way type 0 asks for confirmation before paying
            if (this.mLayoutPayWay.getPayWayType() == 0) {
                // The price goes into the tip_deduct_vip format as a Float; for example, a package
                // priced 30.0 is passed as 30.0.
                this.alertDialog.setMessage(getString(R.string.tip_deduct_vip, Float.valueOf(getPackagePrice(this.selectedPackage))));
                this.alertDialog.show();
                return;
            }
            // Other pay way types go straight to the presenter with no confirmation.
            this.mPresenter.pay(this.selectedPackage, this.mLayoutPayWay.getSelectedPayWay(), getPackagePrice(this.selectedPackage));
            return;
        }
        showPurchaseFailed();
    }

    @Override
    public Activity getHostActivity() {
        return this.mActivity;
    }

    @Override
    public void showPayError(String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 34383, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToast(errorMsg);
        this.progressDialog.dismiss();
        // Besides the toast, the message is reported to Bugtags wrapped in an AppException.
        Bugtags.sendException(new AppException(errorMsg));
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34385, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.progressDialog.setMessage(getString(R.string.loading_main_page));
        this.progressDialog.show();
    }

    @Override
    public void showPurchasing() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34384, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.progressDialog.setMessage(getString(R.string.loding_purchasing));
        this.progressDialog.show();
    }

    /**
     * Runs after either success callback. It tracks the package name under purchase_success, marks
     * the stored user as plan VIP and saves that, posts FZEventRefreshPlan, starts
     * FZUpdateUserInfoService, and then closes the screen.
     */
    private void handlePurchaseSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34387, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PayLearnPlanPackageVH.PayLearnPlanPackage payLearnPlanPackage = this.selectedPackage;
        if (payLearnPlanPackage != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("buy", payLearnPlanPackage.getName());
            FZSensorsTrack.trackEventMap("purchase_success", params);
        }
        FZLoginManager.getInstance().getUser().setIsPlanVip(true);
        FZLoginManager.getInstance().saveCurrentUser();
        EventBus.getDefault().post(new FZEventRefreshPlan());
        FZUpdateUserInfoService.startService(this.mActivity);
        this.progressDialog.dismiss();
        // -1 is Activity.RESULT_OK, so the calling activity receives a completed result.
        this.mActivity.setResult(-1);
        finish();
    }

    private void showPurchaseFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34390, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showToast(R.string.purchase_failed_try_again);
    }

    private float getPackagePrice(PayLearnPlanPackageVH.PayLearnPlanPackage packageInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageInfo}, this, changeQuickRedirect, false, 34388, new Class[]{PayLearnPlanPackageVH.PayLearnPlanPackage.class}, Float.TYPE);
        // The price comes straight from the package; every caller here checks the package for null
        // before passing it.
        return proxy.isSupported ? ((Float) proxy.result).floatValue() : packageInfo.getPrice();
    }

    /**
     * Calls updateBalance with the price first. A price of exactly 0.0f then switches the button
     * to the continue label and disables the pay ways; any other price, for example 30.0, shows
     * purchase now and enables them.
     */
    private void updatePayUi(float price) {
        if (PatchProxy.proxy(new Object[]{new Float(price)}, this, changeQuickRedirect, false, 34389, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.mLayoutPayWay.updateBalance(price);
        if (price == 0.0f) {
            this.mTvBuy.setText(R.string.to_continue);
            this.mLayoutPayWay.setEnabled(false);
            return;
        }
        this.mTvBuy.setText(R.string.purchase_now);
        this.mLayoutPayWay.setEnabled(true);
    }

    /**
     * Puts a 5dp left gap before every item except the first of each four-column row, for example
     * 0, 5, 5, 5 dp across a row.
     */
    public static class PackageItemDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Private constructor, so only the enclosing fragment creates it.
         */
        private PackageItemDecoration() {
        }

        // Leaves a gap before every package except the first one in each row
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 34398, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                return;
            }
            super.getItemOffsets(outRect, view, parent, state);
            // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view that is
            // being removed; in Java -1 % 4 is -1, so such a view also gets the 5dp gap.
            outRect.set(parent.getChildAdapterPosition(view) % 4 == 0 ? 0 : FZScreenUtils.dp2px(view.getContext(), 5), 0, 0, 0);
        }
    }
}
