/*
 * Shows the member birthday gift popup in stages. A shaking gift animation plays first. Tapping it
 * swaps in an opening animation, tracks a click and notifies the listener. When that animation
 * ends, showContent scales in the content panel, which holds the coupon list, title and icon, and
 * the name with the avatar frame. The coupons, the two optional display values and the listener
 * all arrive through the constructor and are bound once in onCreate. Each method first asks
 * PatchProxy whether a patch handles the call and, if it reports isSupported, returns without
 * running its own body.
 */
package refactor.business.main.dialog.vipbirthgift;

import com.prilavex.peiyin.R;
import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.widget.AvatarView;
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

import refactor.business.login.model.FZUser;
import refactor.business.main.dialog.vipbirthgift.model.SingleHeadFrame;
import refactor.business.main.dialog.vipbirthgift.model.SingleInteger;
import refactor.business.main.dialog.vipbirthgift.model.SingleVipCoupon;
import refactor.business.main.dialog.vipbirthgift.vh.VipGiftCouponVH;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Desc 会员生日礼物弹窗
 */

public class VipGifListDialog extends Dialog {

    /**
     * Patch redirect passed to every PatchProxy.proxy call in this class, including those inside
     * the anonymous listeners and adapter.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Callbacks to the dialog's owner: dismiss comes from this dialog's dismiss and from the close
     * button, and onGiftOpened comes from tapping the shaking gift.
     */
    public interface GifDialogListener {
        void dismiss();

        void onGiftOpened();
    }

    /**
     * Handed directly to the coupon adapter in onCreate, one row per element.
     */
    private List<SingleVipCoupon> coupons;
    /**
     * Optional; when null the title text and icon are left as the layout defines them.
     */
    private SingleInteger singleInteger;
    /**
     * Optional; when null the name text and avatar frame are not bound.
     */
    private SingleHeadFrame singleHeadFrame;

    private GifDialogListener listener;

    public VipGifListDialog(Context context, List<SingleVipCoupon> coupons,
                            SingleInteger singleInteger, SingleHeadFrame singleHeadFrame,
                            GifDialogListener listener) {
        super(context);
        this.coupons = coupons;
        this.singleInteger = singleInteger;
        this.singleHeadFrame = singleHeadFrame;
        this.listener = listener;

        // Base image options with placeholder and error image; onCreate reuses this same object,
        // setting its URL and transformations for the icon.
        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.setPlaceholder(R.drawable.img_default).setErrorImage(R.drawable.img_default).setTransformations(
                LoaderOptions.Transformation.CIRCLE);
        this.loaderOptions = loaderOptions;
    }

    private LottieAnimationView shakingAnimation;
    private LottieAnimationView openAnimation;
    private ImageView reopenButton;
    private LinearLayout contentLayout;
    private RecyclerView couponList;
    private ImageView closeButton;
    private TextView titleView;
    private ImageView iconView;
    private TextView nameView;
    private AvatarView avatarView;

    private LoaderOptions loaderOptions;

    private CommonRecyclerAdapter<SingleVipCoupon> couponAdapter;

    /**
     * Closes the dialog first, then tells the listener; a null listener is tolerated here.
     */
    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36052,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.dismiss();
        if (listener != null) {
            listener.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                false, 36048, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        // Views are looked up only after setContentView, and the shaking animation starts playing
        // as soon as it is loaded.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_vip_gift_list);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(R.color.c13);
        }
        // Touches outside the dialog do not close it.
        this.setCanceledOnTouchOutside(false);

        shakingAnimation = (LottieAnimationView) findViewById(R.id.animation_shaking);
        openAnimation = (LottieAnimationView) findViewById(R.id.animation_open);

        shakingAnimation.setImageAssetsFolder("birthday/shaking/images");
        shakingAnimation.setAnimation("birthday/shaking/data.json");
        shakingAnimation.playAnimation();

        // Tap on the gift: show and play the opening animation in place of the shaking one, track
        // a click and call onGiftOpened, which requires a non-null listener.
        shakingAnimation.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36055,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                openAnimation.setVisibility(View.VISIBLE);
                shakingAnimation.setVisibility(View.GONE);
                trackBehavior("点击");
                openAnimation.playAnimation();
                listener.onGiftOpened();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        openAnimation.setImageAssetsFolder("birthday/open/images");
        openAnimation.setAnimation("birthday/open/data.json");
        // The content panel is revealed through showContent only after the opening animation
        // finishes.
        openAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false,
                        36056, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }

                showContent();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        reopenButton = (ImageView) findViewById(R.id.buttonReopen);
        couponList = (RecyclerView) findViewById(R.id.coupon_list);
        closeButton = (ImageView) findViewById(R.id.button_close);
        titleView = (TextView) findViewById(R.id.title_view);
        iconView = (ImageView) findViewById(R.id.icon_view);
        nameView = (TextView) findViewById(R.id.name_view);
        avatarView = (AvatarView) findViewById(R.id.avatar_view);

        couponList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every row uses VipGiftCouponVH, whatever the view type.
        couponAdapter = new CommonRecyclerAdapter<SingleVipCoupon>(coupons) {
            @Override
            public BaseViewHolder<SingleVipCoupon> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this,
                        changeQuickRedirect, false, 36057, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }

                return new VipGiftCouponVH();
            }
        };
        couponList.setAdapter(couponAdapter);

        if (singleInteger != null) {
            titleView.setText(singleInteger.text);

            ImageLoader.getInstance().load(iconView, loaderOptions.setUrl(singleInteger.picUrl)
                    .setTransformations(LoaderOptions.Transformation.CENTER_CROP,
                            LoaderOptions.Transformation.ROUND));
        }

        if (singleHeadFrame != null) {
            nameView.setText(singleHeadFrame.text);

            // Needs a logged-in user, since getUser's result is used directly; its avatar is
            // passed to AvatarView together with the frame picture URL.
            FZUser user = FZLoginManager.getInstance().getUser();
            avatarView.loadImages(user.avatar, singleHeadFrame.picUrl);
        }

        // Only notifies the listener and does not call this dialog's dismiss, so whether the popup
        // closes depends on the listener.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36058,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                listener.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Returns to the first stage by hiding this button and replaying the shaking animation;
        // the opening animation and content panel are not touched here.
        reopenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36059,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                reopenButton.setVisibility(View.GONE);
                shakingAnimation.setVisibility(View.VISIBLE);

                shakingAnimation.playAnimation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Exposure event, recorded once each time onCreate runs.
        trackBehavior("曝光");
    }

    /**
     * Scales the content panel from half to full size over 320 ms around its center. The pivots
     * are absolute pixels taken from its current size; for example, 600 by 800 gives a pivot of
     * 300, 400. Fill-after keeps the full size, and when the animation ends the panel is made
     * visible and the opening animation hidden.
     */
    private void showContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36049,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f,1f,0.5f,1f,
                Animation.ABSOLUTE,contentLayout.getWidth()/2f,
                Animation.ABSOLUTE,contentLayout.getHeight()/2f);

        scaleAnimation.setDuration(320);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false,
                        36060, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }

                contentLayout.setVisibility(View.VISIBLE);
                openAnimation.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        contentLayout.startAnimation(scaleAnimation);
    }

    /**
     * Sends the event member_birthday_gift_pop with the key nterbehavior set to the given type,
     * which in this class is the click label or the exposure label.
     */
    private void trackBehavior(String type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 36051,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("nterbehavior", type);
        FZSensorsTrack.trackEventMap("member_birthday_gift_pop", map);
    }

}
