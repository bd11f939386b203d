/*
 * Shows the wait-receive gift card list and lets the user confirm receiving a card. The base list
 * fragment runs the list. This class supplies WaitReceiveCardVH rows, an empty-state placeholder,
 * a wait dialog for progress and short toasts. A tap on a row's status opens a confirmation
 * dialog, and its confirm button calls presenter.receiveCard. A tap on the user name passes the
 * card's share URL to mVipAreaDependence.showToast. onCreate injects mVipAreaDependence and
 * initView creates waitDialog, so both must have run before rows are tapped or progress is shown.
 */
package com.fz.module.viparea.myGiftCard.waitReceive;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.R;
import com.fz.module.viparea.VipAreaDependence;
import com.fz.module.viparea.myGiftCard.BaseGiftCardListFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class WaitReceiveFragment extends BaseGiftCardListFragment<WaitReceiveContract.Presenter, WaitReceiveCard>
        implements WaitReceiveContract.View {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created only in initView. showProgress, hideProgress and onDestroyView all call it, so
     * initView must run first.
     */
    private WaitDialog waitDialog;

    @Autowired(name = "/dependenceVipArea/vipArea")
    VipAreaDependence mVipAreaDependence;

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15889, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();

        // The dialog is built with the host activity.
        waitDialog = new WaitDialog(activity);
    }

    /**
     * A tap on the whole row does nothing. Actions come only from the holder's user name and
     * status views.
     */
    @Override
    public void onItemClick(View view, int pos) {
    }

    @Override
    public boolean onItemLongClick(View view, int pos) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    @Override
    public BaseViewHolder<WaitReceiveCard> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15890, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // Each holder gets its own listener. All of them forward to this fragment's
        // mVipAreaDependence and showReceiveConfirmDialog.
        return new WaitReceiveCardVH(new WaitReceiveCardVH.WaitReceiveCardListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGiveUserClick(WaitReceiveCard card) {
                if (PatchProxy.proxy(new Object[]{card}, this, changeQuickRedirect, false, 15901, new Class[]{WaitReceiveCard.class}, Void.TYPE).isSupported) {
                    return;
                }
                // mVipAreaDependence is null until onCreate has injected it.
                mVipAreaDependence.showToast(card.getShareUrl());
            }

            @Override
            public void onReceiveClick(WaitReceiveCard card) {
                if (PatchProxy.proxy(new Object[]{card}, this, changeQuickRedirect, false, 15900, new Class[]{WaitReceiveCard.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Receiving is not immediate: the user must confirm in the dialog first.
                showReceiveConfirmDialog(card);
            }
        });
    }

    @Override
    public PlaceHolderView createPlaceHolderView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15896, new Class[0], PlaceHolderView.class);
        if (result.isSupported) {
            return (PlaceHolderView) result.result;
        }
        PlaceHolderView placeHolderView = new PlaceHolderView(activity);
        // Shown when the list has no cards.
        placeHolderView.setEmptyText(getString(R.string.module_viparea_no_can_receive_gift_card));

        return placeHolderView;
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15892, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Lets the presenter's progress calls show the shared wait dialog.
        waitDialog.show();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15893, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Dismisses the same dialog that showProgress opened.
        waitDialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15888, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and fills mVipAreaDependence through the router, which the
        // give-user callback relies on.
        Router.getInstance().inject(this);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15891, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Closes the wait dialog along with the fragment's views, so it does not stay on screen
        // after they are gone.
        waitDialog.dismiss();
    }

    @Override
    public void showToast(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 15895, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the host activity as context, so it needs the fragment to be attached.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a new two-button dialog on every call. The cancel button has no listener, and only
     * the sure button acts.
     */
    private void showReceiveConfirmDialog(WaitReceiveCard card) {
        if (PatchProxy.proxy(new Object[]{card}, this, changeQuickRedirect, false, 15897, new Class[]{WaitReceiveCard.class}, Void.TYPE).isSupported) {
            return;
        }
        MainDialog.Builder builder = new MainDialog.Builder(activity);
        builder.setShowButtons(true);
        builder.setContentText("领取后将开始消耗会员时长\n是否确定现在领取？");
        builder.setLeftButton(R.string.lib_ui_cancel, null);
        builder.setRightButton(R.string.module_viparea_sure, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15902, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The callback holds the card object itself, not its list position, so it still
                // names the same card if the list changes while the dialog is open.
                presenter.receiveCard(card);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        builder.build().show();
    }

    @Override
    public void notifyDataChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15894, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Refreshes the whole list rather than single items.
        adapter.notifyDataSetChanged();
    }
}
