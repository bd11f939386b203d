/*
 * Shows a module's avatar frames in a horizontal list and runs the flow for obtaining one. Each
 * card reports button clicks through its Callback. Logged-out users are sent to login.
 * "state_open" opens the VIP page, "state_add_package" exchanges at once, and "state_cash" first
 * asks for confirmation in a CashDialog. A successful exchange, reported back by the presenter,
 * opens a second dialog whose confirm button wears the frame. The dependence is injected in the
 * constructor, and moduleData from the last bind is used by the title click and the success
 * dialog.
 */
package com.fz.module.viparea.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.ui.helper.RecycleViewHelper;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.R;
import com.fz.module.viparea.VipAreaDependence;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.contract.IVipHomeContract;
import com.fz.module.viparea.data.javabean.ExchangeEntity;
import com.fz.module.viparea.data.javabean.VipAvatarFrameEntity;
import com.fz.module.viparea.data.javaimpl.IVipModuleDataItem;
import com.fz.module.viparea.presenter.VipHomePresenter;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.widget.CashDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VipAvatarFrameVH extends MyBaseViewHolder {

    /**
     * Filled by ARouter.inject in the constructor, looked up by this route path; opening pages
     * depends on it.
     */
    @Autowired(name = "/dependenceVipArea/vipArea")
    VipAreaDependence mDependence;

    private RecyclerView recyclerView;
    private TextView titleText;
    private CommonRecyclerAdapter adapter;
    private List<VipAvatarFrameEntity> avatarFrames;
    private IVipHomeContract.IPresenter presenter;
    private CashDialog cashDialog;
    private CashDialog exchangeDialog;
    /**
     * Last module bound with a non-empty frame list; it stays null until then, so a title click
     * before that does nothing.
     */
    private IVipModuleDataItem moduleData;

    public VipAvatarFrameVH(IVipHomeContract.IPresenter presenter) {
        avatarFrames = new ArrayList<>();
        exchangeDialog = null;
        // Injection has to happen before any listener can call mDependence.
        ARouter.getInstance().inject(this);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_avatar_frame;
    }

    @Override
    public void onBindData(Object item, int position) {
        bind((IVipModuleDataItem) item, position);
    }

    /**
     * An empty frame list, as judged by checkNotEmpty, returns early and leaves the previous list
     * and moduleData in place. Otherwise the frames are copied into avatarFrames. The adapter is
     * given that same list on creation, so later binds refill it and only call
     * notifyDataSetChanged.
     */
    public void bind(IVipModuleDataItem item, int position){

        if(!checkNotEmpty(item.getAvatarFrame())){
            return;
        }

        this.moduleData = item;
        // A fresh horizontal layout manager is set on every successful bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        avatarFrames.clear();
        avatarFrames.addAll(item.getAvatarFrame());

        if (adapter == null) {
            adapter = createAdapter();
            adapter.setItems(avatarFrames);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView(View itemView) {

        // The title opens the gift card page for the bound module's line.
        titleText = itemView.findViewById(R.id.title);
        recyclerView = itemView.findViewById(R.id.recycle_view);
        titleText.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (moduleData != null) {
                    mDependence.openGiftCard(context, moduleData.getLine());
                }
            }
        });

        // The decoration is added once here, not in bind, so repeated binds do not stack extra
        // margins. The two 12dp values are converted to pixels for the screen density.
        RecycleViewHelper.RecyclerItemDecorationMargin decoration = new RecycleViewHelper.RecyclerItemDecorationMargin(
                FZUtils.dpToPx(context, 12),
                FZUtils.dpToPx(context, 12),
                3);
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * Every card the adapter creates shares this callback logic, which works with the holder's
     * presenter, dependence and context.
     */
    private CommonRecyclerAdapter createAdapter() {
        return new CommonRecyclerAdapter() {
            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                return new VipAvatarFrameItemVH(new VipAvatarFrameItemVH.Callback() {
                    @Override
                    public void onAction(String state, final VipAvatarFrameEntity entity) {
                        // The login check comes first, so every action, including opening the VIP
                        // page, needs a logged-in user.
                        if (!ServiceProvider.getInstance().getUserService().isLogin()) {
                            Router.getInstance().openLogin(true);
                            return;
                        }
                        // Only "state_cash" falls through to the confirmation dialog with a type.
                        // Any state not listed opens the dialog with an empty type.
                        String typeStr = "";
                        switch (state) {
                            case "state_cash":
                                typeStr = "state_cash";
                                break;
                            case "state_open":
                                mDependence.startVipPage(context, 1, "会员专属头像框");
                                return;
                            case "state_add_package":
                                exchange(entity, "state_add_package");
                                return;
                        }
                        // The dialog is stored in cashDialog so its own callbacks can dismiss it.
                        // Confirming a "state_cash" dialog runs the exchange, and the dialog
                        // closes either way.
                        cashDialog = new CashDialog(context, typeStr, entity, new CashDialog.Callback() {
                            @Override
                            public void onSureClick(String type) {
                                if (type.equals("state_cash")) {
                                    exchange(entity, "state_cash");
                                }
                                cashDialog.dismiss();
                            }

                            @Override
                            public void onCancelClick(String type) {
                                // Cancel closes the dialog only for "state_wear" or "state_cash"
                                // types; for other types the dialog stays open.
                                if (type.equals("state_wear") || type.equals("state_cash")) {
                                    cashDialog.dismiss();
                                }
                            }
                        });
                        cashDialog.show();
                    }
                });
            }
        };
    }

    /**
     * Builds the voucher request from the entity, with voucher type "1" and the price as both
     * amount and name; for example, price 30 gives freeAmount "30" and voucherName "30". The type
     * is passed through and comes back as actionType on success.
     */
    private void exchange(final VipAvatarFrameEntity entity, final String type) {
        String id = entity.getId();
        String freeAmount = "" + entity.getVipPrice();
        String voucherType = "1";
        String voucherName = "" + entity.getVipPrice();
        presenter.exchangeVoucher(id, freeAmount, voucherType, voucherName, type, new VipHomePresenter.ExchangeSuccess() {
            @Override
            public void onExchangeSuccess(final ExchangeEntity exchangeEntity, String actionType) {
                String dialogType = "";
                // An add-to-package result leads to the wear prompt, and a cash exchange to the
                // success dialog. Any other action type shows nothing.
                switch (actionType) {
                    case "state_add_package":
                        dialogType = "state_wear";
                        break;
                    case "state_cash":
                        dialogType = "state_success";
                        break;
                    default:
                        return;
                }
                exchangeDialog = new CashDialog(context, dialogType, entity, new CashDialog.Callback() {
                    @Override
                    public void onCancelClick(String dialogType) {
                        if (dialogType.equals("state_wear")) {
                            exchangeDialog.dismiss();
                        } else if (dialogType.equals("state_success")) {
                            mDependence.openGiftCard(context, moduleData.getLine());
                        }
                    }

                    @Override
                    public void onSureClick(String dialogType) {
                        // Confirm in either dialog wears the frame, using the frame id returned by
                        // the exchange rather than the entity id, then closes the dialog.
                        presenter.wearAvatarFrame(exchangeEntity.getAvatarFrameId());
                        exchangeDialog.dismiss();
                    }
                });
                exchangeDialog.show();
            }
        });
    }
}
