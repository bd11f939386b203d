/*
 * Shows four rule rows (hot, zan, share, score) and returns the chosen rule to the caller.
 * AptIntent binds type and scale from the intent in onCreate, and type picks which row's image is
 * highlighted, with 0 treated as 1. Tapping a row or pressing back finishes with RESULT_OK, a rule
 * number under "KEY_TYPE" and the text from that rule's key view under "KEY_STRING_1". Pressing
 * back without tapping returns the incoming choice.
 */
package refactor.business.contest.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import refactor.common.baseBean.jump.FZOriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.base.FZBaseActivity;

public class FZContestRuleActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131298981)
    ImageView mImageHot;
    @BindView(2131299002)
    ImageView mImageScore;
    @BindView(2131299003)
    ImageView mImageShare;
    @BindView(2131299009)
    ImageView mImageZan;
    @BindView(2131299035)
    ViewGroup mLayoutHot;
    @BindView(2131299049)
    ViewGroup mLayoutScore;
    @BindView(2131299051)
    ViewGroup mLayoutShare;
    @BindView(2131299061)
    ViewGroup mLayoutZan;
    @BindView(2131299108)
    TextView mTvHotKey;
    @BindView(2131299136)
    TextView mTvScoreKey;
    @BindView(2131299142)
    TextView mTvShareKey;
    @BindView(2131299177)
    TextView mTvZanKey;
    String scale;
    /**
     * Rule number: 1 hot, 2 zan, 3 share, 4 score. Defaults to 1 and is overwritten when the
     * intent carries "KEY_TYPE".
     */
    int type = 1;

    /**
     * Resets all four images to the normal background first, then gives only the selected one the
     * highlight. A value outside 1 to 4 leaves none highlighted.
     */
    private void highlightTab(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 29775, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.mImageHot.setBackgroundResource(2131232251);
        this.mImageZan.setBackgroundResource(2131232251);
        this.mImageShare.setBackgroundResource(2131232251);
        this.mImageScore.setBackgroundResource(2131232251);
        if (i == 1) {
            this.mImageHot.setBackgroundResource(2131232252);
        } else if (i == 2) {
            this.mImageZan.setBackgroundResource(2131232252);
        } else if (i == 3) {
            this.mImageShare.setBackgroundResource(2131232252);
        } else if (i != 4) {
        } else {
            this.mImageScore.setBackgroundResource(2131232252);
        }
    }

    /**
     * Builds the jump with the current rule number and scale under the keys the generated binder
     * reads.
     */
    public static FZOriginJump makeJump(Context context, int i, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(i), str}, null, changeQuickRedirect, true, 29772, new Class[]{Context.class, Integer.TYPE, String.class}, FZOriginJump.class);
        return proxy.isSupported ? (FZOriginJump) proxy.result : new FZOriginJump(context, FZContestRuleActivity.class).putInt("KEY_TYPE", i).putString("KEY_SCALE", str);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29776, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Never cancels: back always returns RESULT_OK with the current type. A type outside 1 to
        // 4 is returned with no "KEY_STRING_1" extra.
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", this.type);
        int i = this.type;
        if (i == 1) {
            intent.putExtra("KEY_STRING_1", this.mTvHotKey.getText().toString());
        } else if (i == 2) {
            intent.putExtra("KEY_STRING_1", this.mTvZanKey.getText().toString());
        } else if (i == 3) {
            intent.putExtra("KEY_STRING_1", this.mTvShareKey.getText().toString());
        } else if (i == 4) {
            intent.putExtra("KEY_STRING_1", this.mTvScoreKey.getText().toString());
        }
        setResult(-1, intent);
        finish();
    }

    /**
     * Maps each row's view ID to its rule number (hot 1, zan 2, share 3, score 4), matching the
     * numbering in highlightTab and onBackPressed.
     */
    @OnClick({2131299035, 2131299061, 2131299051, 2131299049})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29774, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case 2131299035:
                intent.putExtra("KEY_TYPE", 1);
                intent.putExtra("KEY_STRING_1", this.mTvHotKey.getText().toString());
                setResult(-1, intent);
                finish();
                break;
            case 2131299049:
                intent.putExtra("KEY_TYPE", 4);
                intent.putExtra("KEY_STRING_1", this.mTvScoreKey.getText().toString());
                setResult(-1, intent);
                finish();
                break;
            case 2131299051:
                intent.putExtra("KEY_TYPE", 3);
                intent.putExtra("KEY_STRING_1", this.mTvShareKey.getText().toString());
                setResult(-1, intent);
                finish();
                break;
            case 2131299061:
                intent.putExtra("KEY_TYPE", 2);
                intent.putExtra("KEY_STRING_1", this.mTvZanKey.getText().toString());
                setResult(-1, intent);
                finish();
                break;
        }
        // Tracking still runs after finish is requested, because finish only schedules the close.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 29773, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(2131493232);
        ButterKnife.bind(this);
        // Fills type and scale from the extras before the normalization below reads type.
        AptIntent.bind(this);
        this.mTvTitle.setText(2131820940);
        // An explicit 0 in the intent is mapped to 1, so the hot row is highlighted; other
        // out-of-range values pass through unchanged.
        this.type = this.type == 0 ? 1 : this.type;
        highlightTab(this.type);
    }
}
