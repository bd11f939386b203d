package com.fz.module.viparea.myGiftCard.gifted;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.R;
import com.fz.module.viparea.VipAreaDependence;
import com.fz.module.viparea.myGiftCard.BaseGiftCardListFragment;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * List screen for gift cards the user has given away. The row callbacks call the presenter, and
 * the presenter reports back through the GiftedContract.View methods below.
 */
public class GiftedFragment extends BaseGiftCardListFragment<GiftedContract.Presenter, GiftedCard> implements GiftedContract.View {

    @Autowired(name = "/dependenceVipArea/vipArea")
    VipAreaDependence mVipAreaDependence;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mVipAreaDependence from its route. Every row callback that uses it depends on this
        // running before any row exists, so it stays in onCreate after super.
        Router.getInstance().inject(this);
    }

    @Override
    public BaseViewHolder<GiftedCard> createViewHolder() {
        // The callback names do not match the presenter methods they call: take-back goes through
        // onRemindAgainClick, and remind-again goes through onGiveUserClick. Keep the mapping when
        // renaming.
        return new GiftedCardVH(new GiftedCardVH.GiftedCardListener() {
            @Override
            public void onTakeBack(GiftedCard item) {
                showRecycleDialog(item);
            }

            @Override
            public void onGiveUserClick(GiftedCard item) {
                mVipAreaDependence.showToast(item.getOwnerName());
            }

            @Override
            public void onRemindAgain(GiftedCard item) {
                // With no receiving user name the card has not been claimed yet, so the link is
                // shared again. Otherwise the receiver is reminded through the server.
                if(FZUtils.isNullOrEmpty(item.getGiveUserName())) {
                    showShareDialog(item);
                } else {
                    presenter.onGiveUserClick(item);
                }
            }
        });
    }

    private void showRecycleDialog(GiftedCard item) {
        MainDialog.Builder builder = new MainDialog.Builder(context);
        builder.setShowButtons(true);
        builder.setContentText("是否确定收回所选礼品卡？");
        builder.setLeftButton(R.string.lib_ui_cancel, null);
        // Only the confirm button calls the presenter. Cancel passes a null listener, so it just
        // closes the dialog.
        builder.setRightButton(R.string.module_viparea_sure, (v) -> {
            presenter.onRemindAgainClick(item);
        });
        builder.build().show();
    }

    private void showShareDialog(GiftedCard item) {
        ShareDialog dialog = new ShareDialog(context, new ShareDialog.ShareListener() {
            @Override
            public void onItemSelected(ShareDialog.ShareItem item1) {
                // The share type stays 0 if a ShareItem outside these three cases ever reaches
                // this switch. The dialog only adds WECHAT, QQ and DINGDING, so that does not
                // happen from here.
                int shareType = 0;
                switch (item1) {
                    case QQ:
                        shareType = 1;
                        break;
                    case WECHAT:
                        shareType = 3;
                        break;
                    case DINGDING:
                        shareType = 7;
                        break;
                }
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.title = "送你一张【" + item.getDisplayName() + "】，快去领用吧";
                shareEntity.summary = "玩配音学英语，趣味十足，随时随地，想学就学";
                // The card's subtitle holds the share URL, because the presenter passes share_url
                // into that slot.
                shareEntity.targetUrl = item.getSubtitle();
                shareEntity.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.module_viparea_ic_share_icon);
                // All three callbacks are empty, so the user gets no feedback on success, cancel
                // or error.
                ShareProxy.getInstance().share(context, shareType, shareEntity, new ShareCallback() {
                    @Override
                    public void onSuccess() {}

                    @Override
                    public void onCancel() {}

                    @Override
                    public void onError(String errorMsg, String errorCode) {}
                });
            }
        });
        dialog.addItem(ShareDialog.ShareItem.WECHAT).addItem(ShareDialog.ShareItem.QQ)
                .addItem(ShareDialog.ShareItem.DINGDING);
        dialog.show();
    }

    @Override
    public void showProgress() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRemindSent() {
        MainDialog.Builder builder = new MainDialog.Builder(context);
        builder.setShowButtons(true);
        builder.setSingleButton(R.string.module_viparea_sure, null);
        builder.setContentText("已通过小趣君消息通知您的好友！");
        builder.build().show();
    }

    @Override
    public void showTotalCount(int pos) {
        adapter.notifyItemRemoved(pos);
    }

    @Override
    public void showCount(int pos) {
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses any loading dialog still showing when the view goes away, so a request that
        // was in flight cannot leave it visible.
        hideProgress();
    }

    @Override
    public void hideProgress() {
        loadingDialog.dismiss();
    }

    @Override
    public void onItemClick(View v, int pos) {}

    @Override
    public boolean onItemLongClick(View v, int pos) {
        return false;
    }
}
