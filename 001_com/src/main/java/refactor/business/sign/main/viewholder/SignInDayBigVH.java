/*
 * Renders one day cell from an FZSignInDay: week label, day text, background, status icon or score
 * text. Taps on the whole cell go to an optional OnCallBack. SignInDayBigVH_ViewBinding assigns
 * the view fields from the layout that getLayoutId names. initView installs the cell's click
 * listener once. Each bindData call stores the day in signInDay, so the listener reports the day
 * bound last. bindData chooses the visible status views from getStatus and, after that, replaces
 * the day text for the current day.
 */
package refactor.business.sign.main.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.main.model.bean.FZSignInDay;
import refactor.common.baseUi.FZBaseViewHolder;

public class SignInDayBigVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(2131297623)
    ImageView mImgDay;
    @BindView(2131301416)
    TextView mTvDay;
    @BindView(2131302945)
    TextView mWeek;
    @BindView(2131296799)
    ConstraintLayout mDayLayout;
    @BindView(2131301418)
    TextView mTvDayStatus;
    @BindView(2131298003)
    ImageView mIvDayStatus;
    @BindView(2131298002)
    ImageView mIvDayNormalStatus;
    @BindView(2131302205)
    TextView mTvSignMultiple;
    /**
     * Last bound day, read by the click listener; it stays null until the first bind.
     */
    private FZSignInDay signInDay;
    /**
     * Null when the no-argument constructor is used, and then a tap is only tracked.
     */
    private OnCallBack callBack;

    public SignInDayBigVH(OnCallBack callBack) {
        this.callBack = callBack;
    }

    public SignInDayBigVH() {}

    @Override
    public int getLayoutId() {
        return 2131493627;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 45649, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        super.initView(view);
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45652,
                        new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // A tap before the first bind reports null, since signInDay is only set in
                // bindData.
                if (callBack != null) {
                    callBack.onDayClick(signInDay);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 45651,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // The data must be an FZSignInDay; any other type fails the cast.
        bindData((FZSignInDay) data, position);
    }

    public void bindData(FZSignInDay signInDay, int position) {
        if (PatchProxy.proxy(new Object[]{signInDay, new Integer(position)}, this, changeQuickRedirect, false, 45650,
                new Class[]{FZSignInDay.class, int.class}, void.class).isSupported) {
            return;
        }
        this.signInDay = signInDay;
        // The week label is shown when the week is set and hidden otherwise, so a recycled cell
        // does not keep the visibility it had for an earlier day.
        if (!FZUtils.isNullOrEmpty(signInDay.getWeek())) {
            mWeek.setVisibility(View.VISIBLE);
            mWeek.setText(signInDay.getWeek());
        } else {
            mWeek.setVisibility(View.GONE);
        }

        // A week-only cell hides the whole day block and shows just the week label.
        if (signInDay.getOnlyShowWeek()) {
            mDayLayout.setVisibility(View.GONE);
        } else {
            mDayLayout.setVisibility(View.VISIBLE);
        }

        signInDay.getStatus();

        // Each branch sets the visibility of the status views it uses. A status with no case falls
        // to default and leaves those views as the previous bind left them.
        switch (signInDay.getStatus()) {
            case 0:
            case 1:
                mIvDayStatus.setVisibility(View.GONE);
                // Statuses 0 and 1 share this branch. The score text appears only for a positive
                // score, and the normal status icon only for a score below 1. A score of 0 shows
                // the icon and hides the text; a score of 5 does the reverse.
                mTvDayStatus.setVisibility(signInDay.getScore() > 0 ? View.VISIBLE : View.GONE);
                mTvDay.setText(signInDay.getMonthDay());
                mTvDay.setTextColor(ContextCompat.getColor(context, 2131100092));
                mImgDay.setBackgroundResource(2131231816);

                mTvDayStatus.setText(signInDay.getSignScore());
                mTvSignMultiple.setVisibility(signInDay.getIsDouble() ? View.VISIBLE : View.GONE);
                mIvDayNormalStatus.setVisibility(signInDay.getScore() >= 1 ? View.GONE : View.VISIBLE);
                mIvDayNormalStatus.setImageResource(2131624212);
                break;
            // Status 2 picks the day background by whether the date is an activity date. If the
            // reward is drawn it shows the status icon; if not, it shows the score text, but only
            // for a positive score. The text was hidden just above, so in the drawn case it stays
            // hidden.
            case 2:
                mIvDayNormalStatus.setVisibility(View.GONE);
                mTvDayStatus.setVisibility(View.GONE);
                mTvSignMultiple.setVisibility(View.GONE);
                mTvDay.setVisibility(View.VISIBLE);
                mTvDay.setText(signInDay.getMonthDay());
                if (signInDay.isActivityDate()) {
                    mImgDay.setBackgroundResource(2131231817);
                    if (signInDay.isDraw()) { // 已领取
                        mIvDayStatus.setVisibility(View.VISIBLE);
                        mIvDayStatus.setBackgroundResource(2131624213);
                    } else { // 未领取
                        mIvDayStatus.setVisibility(View.GONE);
                        mTvDayStatus.setVisibility(signInDay.getScore() <= 0 ? View.GONE : View.VISIBLE);
                        mTvDayStatus.setBackgroundResource(2131624213);
                        mTvDayStatus.setText(signInDay.getSignScore());
                    }
                } else {
                    mImgDay.setBackgroundResource(2131231819);
                    if (signInDay.isDraw()) { // 已领取
                        mIvDayStatus.setVisibility(View.VISIBLE);
                        mIvDayStatus.setBackgroundResource(2131624214);
                    } else { // 未领取
                        mIvDayStatus.setVisibility(View.GONE);
                        mTvDayStatus.setVisibility(signInDay.getScore() <= 0 ? View.GONE : View.VISIBLE);
                        mTvDayStatus.setBackgroundResource(2131624214);
                        mTvDayStatus.setText(signInDay.getSignScore());
                    }
                }
                break;
            // Status 3 always shows the status text, set from a fixed string resource instead of
            // the score.
            case 3:
                mIvDayNormalStatus.setVisibility(View.GONE);
                mIvDayStatus.setVisibility(View.GONE);
                mTvDayStatus.setVisibility(View.VISIBLE);
                mTvSignMultiple.setVisibility(View.GONE);
                mTvDay.setText(signInDay.getMonthDay());
                mImgDay.setBackgroundResource(2131231818);

                mTvDayStatus.setText(2131821533);
                break;
            // Status 4 shows only the normal status icon, with a different image from the one
            // statuses 0 and 1 use.
            case 4:
                mTvSignMultiple.setVisibility(View.GONE);
                mIvDayStatus.setVisibility(View.GONE);
                mTvDayStatus.setVisibility(View.GONE);
                mIvDayNormalStatus.setVisibility(View.VISIBLE);
                mTvDay.setText(signInDay.getMonthDay());
                mTvDay.setTextColor(ContextCompat.getColor(context, 2131100092));
                mIvDayNormalStatus.setImageResource(2131624118);
                mImgDay.setBackgroundResource(2131231816);
                break;
            default:
                break;
        }
        // This runs after the switch, so for any status the current-day label replaces the day
        // text the branch set.
        if (signInDay.isCurrentDay()) {
            mTvDay.setText(2131823256);
        }
    }

    /**
     * Implemented by whatever owns the cells, to react to a tapped day.
     */
    public interface OnCallBack {
        void onDayClick(FZSignInDay signInDay);
    }
}
