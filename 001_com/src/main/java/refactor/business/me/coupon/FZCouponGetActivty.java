/*
 * Shows the details of one coupon. It requests the coupon by the id in the starting intent, then
 * replaces the progress bar with the validity dates, title and value, and posts the coupon on the
 * default EventBus. A failed request shows a dialog that cannot be cancelled; one button closes
 * the screen and the other replaces it with the coupon list. When intent_by_detail is set, using
 * the coupon returns it to the caller as a result instead of opening it through
 * FZCouponFragment.openCoupon.
 */
package refactor.business.me.coupon;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.R;

import org.greenrobot.eventbus.EventBus;

import refactor.business.commonPay.coupon.FZCoupon;
import refactor.business.event.FZEventGetCouponSuc;
import refactor.common.base.FZBaseActivity;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

@Route(path = "/master/coupon")
public class FZCouponGetActivty extends FZBaseActivity {

    @BindView(R.id.layout_info) LinearLayout mLayoutInfo;
    @BindView(R.id.text_date) TextView mTextTime;
    @BindView(R.id.text_desc) TextView mTextDesc;
    @BindView(R.id.text_coupon) TextView mTextCoupon;
    @BindView(R.id.progress_bar) ProgressBar mProgress;
    /**
     * Stays null until the detail request returns data. With a null coupon, openCoupon returns
     * without doing anything and no result is set.
     */
    FZCoupon coupon;
    @Autowired(name = "coupon_id")
    String mCouponId;

    CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Without intent_by_detail the flag reads as false, so using the coupon opens its target
     * directly.
     */
    public static Intent createIntent(Context context, String couponId) {
        Intent intent = new Intent(context, FZCouponGetActivty.class);
        intent.putExtra("coupon_id", couponId);
        return intent;
    }

    /**
     * With detail set to true, the screen hands the coupon back through setResult instead of
     * opening it.
     */
    public static Intent createDetailIntent(Context context, String couponId, boolean detail) {
        Intent intent = new Intent(context, FZCouponGetActivty.class);
        intent.putExtra("coupon_id", couponId);
        intent.putExtra("intent_by_detail", detail);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_coupon);
        // Injection runs before loadCoupon because the request is built from the @Autowired
        // mCouponId.
        Router.getInstance().inject(this);
        initBaseViews();
        // Views are bound before the request starts, since its callbacks write into them.
        ButterKnife.bind(this);

        loadCoupon();
        setImmersive(true);
        mTextCoupon.getPaint().setFakeBoldText(true);
    }

    private void loadCoupon() {
        subscriptions.add(FZNetBaseSubscription.subscribe(new FZCouponModel().getCouponDetail(mCouponId),
                new FZNetBaseSubscriber<FZResponse<FZCoupon>>() {
            @Override
            public void showToast(String message) {
                // Any exception thrown while building or showing the dialog is caught and ignored.
                try {
                    AlertDialog dialog = new AlertDialog.Builder(activity)
                            .setMessage("" + message)
                            .setNegativeButton(R.string.qx, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    finish();
                                }
                            })
                            .setPositiveButton(R.string.coupon_list, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    finish();
                                    startActivity(FZCouponActivity.createIntent(activity));
                                }
                            })
                            .setCancelable(false)
                            .create();
                    dialog.show();
                } catch (Exception e) {
                }
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZCoupon> response) {
                if(response.data != null) {
                    coupon = response.data;
                    mProgress.setVisibility(View.GONE);
                    mLayoutInfo.setVisibility(View.VISIBLE);
                    // start_time and end_time are multiplied by 1000L, treating them as seconds
                    // and turning them into milliseconds for formatDate. The long multiplier keeps
                    // the product from overflowing int; for example, 1600000000 becomes
                    // 1600000000000.
                    mTextTime.setText(FZUtils.formatDate(response.data.start_time * 1000L,
                            "yyyy.MM.dd") + " - " +
                            FZUtils.formatDate(response.data.end_time * 1000L,
                            "yyyy.MM.dd"));
                    mTextDesc.setText(response.data.title);
                    // For rate_type 1 the span starts at index 1, so everything after the "¥" sign
                    // is drawn at 23 dp and the sign keeps the normal size.
                    if (response.data.rate_type == 1) {
                        SpannableString spannableString = new SpannableString("¥" + response.data.amount);
                        spannableString.setSpan(new AbsoluteSizeSpan(23, true), 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        mTextCoupon.setText(spannableString);
                    } else {
                        // Any other rate type shows amount times ten followed by 折, and the span
                        // covers everything except that last character. Example: an amount of 0.8
                        // gives "8.0折".
                        SpannableString spannableString = new SpannableString(response.data.amount * 10.0f + "折");
                        spannableString.setSpan(new AbsoluteSizeSpan(23, true), 0, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        mTextCoupon.setText(spannableString);
                    }
                    // The event is posted only after a coupon has loaded, so subscribers always
                    // receive a non-null coupon.
                    FZEventGetCouponSuc eventGetCouponSuc = new FZEventGetCouponSuc(coupon);
                    EventBus.getDefault().post(eventGetCouponSuc);
                } else {
                    // A response without data closes the screen without any message.
                    finish();
                }
            }
            }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    @OnClick({R.id.text_get_coupon, R.id.btn_go_use, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_get_gift:
                activity.startActivity(FZCouponActivity.createIntent(activity));
                finish();
                break;
            case R.id.text_user_gift:
                // Only createDetailIntent sets this flag, and a missing flag reads as false.
                if (!getIntent().getBooleanExtra("intent_by_detail", false))
                    FZCouponFragment.openCoupon(coupon, getPageName());
                else {
                    if(coupon != null) {
                        Intent intent = new Intent();
                        // The coupon goes back under "result_coupon" with result code 100010.
                        // Putting it as an extra requires FZCoupon to be Serializable or
                        // Parcelable.
                        intent.putExtra("result_coupon", coupon);
                        setResult(100010, intent);
                    }
                }
                finish();
                break;
            case R.id.layoutRoot:
                finish();
                break;
        }
    }

    @Override
    public String getPageName() {
        return  "领取优惠券";
    }
}
