/*
 * Shows the home page check-in card with consecutive and total check-in days and a sign button.
 * initView saves the button's original text and background, and bindData either shows the signed
 * look or restores those saved values. Clicks reach onClick through the generated view binding,
 * which either hands the course id to an outside listener or opens the dubbing or sign-in screen
 * itself. Guest users get no reaction from either click.
 */
package refactor.business.main.home.view.viewholder;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;

import refactor.business.FZIntentCreator;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.main.home.model.bean.FZHomeDataWrapper;
import refactor.business.main.home.model.bean.FZHomeSignWrapper;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZViewUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZHomeSignVH extends FZBaseViewHolder<FZHomeDataWrapper> {

    @BindView(R.id.text_total)
    TextView textTotal;
    @BindView(R.id.text_sign)
    TextView textSign;
    @BindView(R.id.btn_sign)
    TextView btnSign;

    OnSignClickListner listener;

    FZHomeSignWrapper signWrapper;

    /**
     * Captured from the inflated layout in initView, before any bind; bindData writes them back
     * for unsigned items.
     */
    private CharSequence unsignedText;
    private android.graphics.drawable.Drawable unsignedBackground;

    @Override
    public int getLayoutId() {
        return R.layout.home_item_sign;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Gives the button 6 dp of elevation through FZViewUtils.
        FZViewUtils.setElevationSafely(btnSign, FZUtils.dpToPx(context, 6));
        unsignedText = btnSign.getText();
        unsignedBackground = btnSign.getBackground();
    }

    @OnClick({R.id.btn_sign, R.id.click_view})
    public void onClick(View view) {
        // Guests return before signWrapper is read, so neither navigation nor tracking happens for
        // them.
        if (FZLoginManager.getInstance().isGuest()) return;
        switch (view.getId()) {
            case R.id.btn_sign:
                if (listener != null) {
                    // With a listener set, the listener alone handles the check-in; without one,
                    // this holder opens the dubbing screen for the course, marked with the
                    // check-in source label.
                    listener.onSign(signWrapper.data.course.id);
                } else {
                    FZDubbingActivityExtra extra = new FZDubbingActivityExtra();
                    extra.courseId = signWrapper.data.course.id;
                    extra.from = "打卡";
                    context.startActivity(AptIntent.create(FZIntentCreator.class).dubbingActivity(context, extra));
                }
                // Tracking runs on both paths, and any exception from it is swallowed so it cannot
                // interrupt the click.
                try {
                    FZSensorsTrack.trackEventWithPairs("start_dub", "type", "首页打卡");
                    FZSensorsTrack.trackEventWithPairs("sign_in", "from", "首页", "Accumulative_days", signWrapper.data.total_day, "lasting_days", signWrapper.data.sign_day);
                } catch (Exception e) {

                }
                break;
            case R.id.click_view:
                // The card area navigates only when no listener is set; with a listener, a tap
                // there does nothing.
                if (listener == null) {
                    context.startActivity(AptIntent.create(FZIntentCreator.class).signInActivity(context));
                }

                break;
        }
    }

    @Override
    public void bindData(FZHomeDataWrapper wrapper, int pos) {
        if (wrapper == null || !(wrapper instanceof FZHomeSignWrapper))
            return;
        signWrapper = ((FZHomeSignWrapper) wrapper);
        // Html.fromHtml colours only the day count, which is followed by the label text.
        textSign.setText(Html.fromHtml("<font color='#2bc329'>" + signWrapper.data.sign_day + "</font> 连续打卡天数"));
        textTotal.setText(Html.fromHtml("<font color='#2bc329'>" + signWrapper.data.total_day + "</font> 累计打卡天数"));
        // An unsigned item gets the button's original look back, since the holder may be recycled
        // from a signed item.
        if (signWrapper.data.is_sign >= 1) {
            showSigned();
        } else {
            btnSign.setText(unsignedText);
            btnSign.setBackgroundDrawable(unsignedBackground);
            btnSign.setEnabled(true);
        }
    }

    /**
     * Also writes is_sign = 1 into the bound data, so rebinding the same data later keeps the
     * signed look; being public, it can be called after a check-in succeeds elsewhere.
     */
    public void showSigned() {
        if (signWrapper != null && btnSign != null) {
            signWrapper.data.is_sign = 1;
            btnSign.setText(context.getString(R.string.str_signed));
            btnSign.setBackgroundResource(R.drawable.btn_signed);
        }
        btnSign.setEnabled(false);
    }

    /**
     * Receives the course id of the bound check-in when the sign button is tapped.
     */
    public interface OnSignClickListner {
        void onSign(String id);
    }
}
