/*
 * Screen for giving a gift card to someone outside the app: it shows the card styled by VIP level
 * and offers three share buttons. Route extras are injected into the @Autowired fields in onCreate
 * and then read to fill the card. A share tap starts the share through ShareProxy and at the same
 * moment sends a shareGiftCard request for the card. Whatever the share callback reports, a dialog
 * then lets the user close the screen or post an event to jump to the gifted list. ShareProxy
 * receives this activity's results and new intents, and both it and the pending request are
 * released in onDestroy.
 */
package com.fz.module.viparea.myGiftCard.waitGive;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.R;
import com.fz.module.viparea.event.EventSwitchToGifted;
import com.fz.module.viparea.event.EventUpdateMyGiftCard;
import com.fz.module.viparea.net.INetApi;
import com.fz.module.viparea.net.Response;
import com.fz.module.viparea.net.SingleResponseObserver;
import com.fz.module.viparea.provider.ServiceProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

@Route(extras = 1, path = "/moduleVipArea/giveOutside")
public class GiveOutsideActivity extends BaseActivity implements View.OnClickListener {

    private ImageView titleLeftImage;
    private TextView titleText;
    private TextView shareWechatView;
    private TextView shareQqView;
    private TextView shareDingdingView;
    private TextView funDubbingVipView;
    private TextView monthText;
    private ImageView giftCardImage;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Filled by Router.inject in onCreate from the route extras; they stay null or false until
     * then, so nothing may read them earlier.
     */
    @Autowired
    String shareTitle;
    @Autowired
    String shareUrl;
    @Autowired
    String cardMonth;
    @Autowired
    boolean isVip;
    @Autowired
    String cardId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_viparea_activity_give_outside);
        SystemBarHelper.tintStatusBar(this, 0XFFFFFFFF, 0.0F);
        SystemBarHelper.setStatusBarLightMode(this);
        // Must run before cardMonth and isVip are read below, or the month label would be empty
        // and the non-VIP styling would always be chosen.
        Router.getInstance().inject(this);
        titleLeftImage = findViewById(R.id.img_title_left);
        titleText = findViewById(R.id.tv_title);
        shareWechatView = findViewById(R.id.tv_share_wechat);
        shareQqView = findViewById(R.id.tv_share_qq);
        shareDingdingView = findViewById(R.id.tv_share_dingding);
        funDubbingVipView = findViewById(R.id.tv_fun_dubbing_vip);
        monthText = findViewById(R.id.tv_month);
        giftCardImage = findViewById(R.id.img_gift_card);
        titleText.setText("赠送礼品卡");
        titleLeftImage.setOnClickListener(this);
        shareWechatView.setOnClickListener(this);
        shareQqView.setOnClickListener(this);
        shareDingdingView.setOnClickListener(this);
        monthText.setText(cardMonth);
        // Scale the card to the screen width (designed at 319 of 375) with a 319:180 aspect ratio
        ViewGroup.LayoutParams layoutParams = giftCardImage.getLayoutParams();
        // Example: a 1080-pixel-wide screen gives 1080 * 319 / 375 = 918 wide and 918 * 180 / 319
        // = 517 high, each integer division rounding down.
        layoutParams.width = FZUtils.getScreenWidth(this) * 319 / 375;
        layoutParams.height = layoutParams.width * 180 / 319;
        giftCardImage.setLayoutParams(layoutParams);
        // False selects the SVIP drawable, label and colours.
        if (isVip) {
            giftCardImage.setImageResource(R.drawable.module_viparea_vip_gift_card);
            funDubbingVipView.setText(R.string.module_viparea_fun_dubbing_vip);
            funDubbingVipView.setTextColor(ContextCompat.getColor(this, R.color.module_vipare_gift_card_vip));
            monthText.setTextColor(ContextCompat.getColor(this, R.color.module_vipare_gift_card_vip));
        } else {
            giftCardImage.setImageResource(R.drawable.module_viparea_svip_gift_card);
            funDubbingVipView.setText(R.string.module_viparea_fun_dubbing_svip);
            funDubbingVipView.setTextColor(ContextCompat.getColor(this, R.color.module_vipare_gift_card_svip));
            monthText.setTextColor(ContextCompat.getColor(this, R.color.module_vipare_gift_card_svip));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a shareGiftCard request still in flight so its reply is not handled after the
        // screen is gone.
        compositeDisposable.dispose();
        ShareProxy.getInstance().detach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to ShareProxy, which started the share from this activity.
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Results that arrive as a new intent go to the same ShareProxy entry, with request and
        // result codes of 0.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }

    @Override
    public void onClick(View v) {
        // Each share button passes its own platform code to shareCard; the back image only closes
        // the screen.
        if (titleLeftImage == v) {
            finish();
        } else if (shareWechatView == v) {
            shareCard(3);
        } else if (shareQqView == v) {
            shareCard(1);
        } else if (shareDingdingView == v) {
            shareCard(7);
        }
    }

    /**
     * Builds the share content from the injected title and URL plus a bundled icon, starts the
     * share, then sends the card request at once without waiting for the share outcome. The
     * callback shows the same dialog on success, error and cancel, so every finished share attempt
     * ends at the dialog.
     */
    private void shareCard(int platform) {
        ShareEntity entity = new ShareEntity();
        entity.title = "送你一张【" + shareTitle + "】，快去领用吧";
        entity.summary = "玩配音学英语，趣味十足，随时随地，想学就学";
        entity.targetUrl = shareUrl;
        // The icon bitmap is decoded again on every share tap.
        entity.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.module_viparea_ic_share_icon);
        ShareProxy.getInstance().share(this, platform, entity, new ShareCallback() {

            @Override
            public void onSuccess() {
                showGiveDialog();
            }

            @Override
            public void onError(String code, String message) {
                showGiveDialog();
            }

            @Override
            public void onCancel() {
                showGiveDialog();
            }
        });
        sendCard();
    }

    /**
     * Calls shareGiftCard with cardId on an IO thread and handles the reply on the main thread.
     * Only success is handled here: it posts EventUpdateMyGiftCard so subscribers can refresh
     * their card data.
     */
    private void sendCard() {
        ServiceProvider.getInstance()
                .getNetService()
                .getService(INetApi.class)
                .shareGiftCard(cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleResponseObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so onDestroy can dispose it.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void handleSuccess(Response data) {
                        EventBus.getDefault().post(new EventUpdateMyGiftCard());
                    }
                });
    }

    /**
     * Both buttons finish the activity; only the right one first posts EventSwitchToGifted for its
     * subscribers.
     */
    private void showGiveDialog() {
        MainDialog.Builder builder = new MainDialog.Builder(this);
        builder.setShowButtons(true);
        builder.setContentText("礼品卡已发出，您可以在已赠送列表\n查看好友领取状态或管理此礼品卡");
        builder.setLeftButton(R.string.module_viparea_i_know, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        builder.setRightButton(R.string.module_viparea_see_right_now, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventSwitchToGifted());
                finish();
            }
        });
        builder.build().show();
    }
}
