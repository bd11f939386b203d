/*
 * Screen that shows one plan achievement and offers two follow-up actions. onCreate binds the
 * views, then fills planAchievement from the launching intent through AptIntent.bind, then writes
 * total days, dub count, progress percentage and dub duration into the four text views and logs an
 * analytics event. The order matters, because the text views and planAchievement are null until
 * both bind calls have run. Taps on the retest and remake-plan buttons arrive in onViewClicked,
 * which starts the matching screen and logs a matching event.
 */
package refactor.business.learnPlan.planAchievement;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.FZIntentCreator;
import refactor.common.base.FZBaseActivity;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class PlanAchievementActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131301332)
    TextView mTvCompleteProgress;
    @BindView(2131302407)
    TextView mTvTotalDubCount;
    @BindView(2131302408)
    TextView mTvTotalDubDuration;
    @BindView(2131302410)
    TextView mTvTotalPlanDay;
    PlanAchievement planAchievement;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34540, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(2131493272);
        ButterKnife.bind(this);
        // The launching intent must carry the achievement under the "extra" key, because the reads
        // below use planAchievement without a null check.
        AptIntent.bind(this);
        this.mTvTitle.setText(2131820584);
        this.dividerView.setVisibility(View.GONE);
        TextView textView = this.mTvTotalPlanDay;
        textView.setText(String.valueOf(this.planAchievement.getTotalDay()));
        TextView textView2 = this.mTvTotalDubCount;
        textView2.setText(String.valueOf(this.planAchievement.getDubCount()));
        StringBuilder sb = new StringBuilder();
        sb.append(this.planAchievement.getProgress());
        sb.append("%");
        // The trailing "%" is drawn in a smaller text size
        SpannableString spannableString = new SpannableString(sb.toString());
        // For a progress of 75 the text is "75%" with length 3, so the span covers index 2 to 3,
        // the percent sign alone. Flag 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
        spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(2131165511)), spannableString.length() - 1, spannableString.length(), 33);
        this.mTvCompleteProgress.setText(spannableString);
        TextView textView3 = this.mTvTotalDubDuration;
        textView3.setText(String.valueOf(this.planAchievement.getDubDuration()));
        FZSensorsTrack.track("test_achievement_click", new Object[0]);
    }

    @OnClick({2131302351, 2131301409})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34541, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any view id other than the two buttons reaches the default branch and does nothing.
        switch (view.getId()) {
            case R.id.btn_remake_plan /* 2131301409 */:
                startActivity(AptIntent.create(FZIntentCreator.class).customPlanActivity(this.activity));
                FZSensorsTrack.track("test_remake_plan_click", new Object[0]);
                return;
            case R.id.btn_retest /* 2131302351 */:
                startActivity(AptIntent.create(FZIntentCreator.class).testStartActivity(this.activity, "成就记录页"));
                FZSensorsTrack.track("test_retest_click", new Object[0]);
                return;
            default:
                return;
        }
    }
}
