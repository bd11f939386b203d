/*
 * Lets the user set the certificate rank threshold and signature for a contest, then returns them
 * to the caller. Incoming rank and sign come from the intent via AptIntent.bind and prefill the
 * fields in initViews. There a switch toggles the inputs, and a preview holder fed with sample
 * data redraws on each signature edit. The confirm button in the title bar validates the inputs
 * and finishes with RESULT_OK, putting the values under the same extra keys the binder reads, so
 * the result can be passed back in on the next launch.
 */
package refactor.business.contest_new.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.SlipButton;

import refactor.business.contest_new.javaimpl.IFZContestCertificateInfo;
import refactor.business.contest_new.vh.FZContestCertificateVH;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZToast;
import refactor.common.utils.FZNumberUtils;
import refactor.common.utils.FZStringUtils;

public class FZContestCertificateSetActivity extends FZBaseActivity {
    /**
     * Zero means no rank was passed, which makes initViews fill in a default of 10.
     */
    int rank;
    String sign;

    @BindView(R.id.mSlipEnbale) SlipButton mSlipEnbale;
    @BindView(R.id.mLayoutEnable) ViewGroup mLayoutEnable;
    @BindView(R.id.mEtRange) EditText mEtRange;
    @BindView(R.id.mEtSign) EditText mEtSign;
    @BindView(R.id.mLayoutCertificate) ViewGroup mLayoutCertificate;

    FZContestCertificateVH certificateVh;

    public static FZOriginJump jumpTo(Context context) {
        return new FZOriginJump(context, FZContestCertificateSetActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_contest_certificate_set);
        ButterKnife.bind(this);
        // Must come before initViews, which reads rank and sign.
        AptIntent.bind(this);
        initViews();
    }

    @OnClick(R.id.tv_title_right) public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                // getRange parses the field as an int, so text that is not a number, or is too
                // large for an int, gives 0 here.
                int range = getRange();
                String sign = getSign();
                // The range checks apply only when the switch is on; with it off, range is forced
                // to 0, e.g. a typed 5 with the switch off is returned as 0.
                if (mSlipEnbale.isSelected()) { // enable
                    if (TextUtils.isEmpty(mEtRange.getText())) {
                        FZToast.show(this, "名次不可为空");
                        return;
                    }
                    // Non-empty text that parses to 0, such as 0 or letters, is rejected here.
                    if (range == 0) {
                        FZToast.show(this, "请输入大于的数字");
                        return;
                    }
                } else {
                    range = 0;
                }
                // getSign was computed from the typed range, so turning the switch off also
                // yields a null sign, and this check is skipped.
                if (range != 0 && TextUtils.isEmpty(sign)) {
                    FZToast.show(this, "奖状署名");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("KEY_NUMBER_1", range);
                intent.putExtra("KEY_SIGN", sign);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void initViews() {
        mTvTitle.setText(R.string.electronic_certificate);
        mTvRight.setText(R.string.confirm);
        mTvRight.setVisibility(View.VISIBLE);
        // A negative rank leaves the range field empty while the switch still starts on.
        if (rank > 0) { // 名次大于0
            String strRank = String.valueOf(rank);
            mEtRange.setText(strRank);
            mEtRange.setSelection(strRank.length());
            mEtSign.setText(sign);
        } else if (rank == 0) { // 默认名次10
            mEtRange.setText(String.valueOf(10));
            mEtRange.setSelection(mEtRange.getText().toString().length());

        }
        // The switch starts on whatever rank came in; the listener set below is what enables or
        // hides the inputs on later changes.
        mSlipEnbale.setSelectState(true);
        mSlipEnbale.setChangeListener(new SlipButton.OnSelectChangeListener() {
            @Override public void onSelectChanged(boolean selected, View v) {
                mEtRange.setEnabled(selected);
                mEtSign.setEnabled(selected);
                mLayoutEnable.setVisibility(selected ? View.VISIBLE : View.GONE);
            }
        });

        // 获奖证书view
        certificateVh = new FZContestCertificateVH();
        certificateVh.attach(LayoutInflater.from(this).inflate(certificateVh.getLayoutId(), mLayoutCertificate, false));
        // The preview starts from the prefilled signature and is rebound with fresh sample data on
        // each edit below.
        certificateVh.bindData(createCertificateInfo(mEtSign.getText().toString()), 0);
        mLayoutCertificate.addView(certificateVh.getItemView());

        mEtSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                certificateVh.bindData(createCertificateInfo(mEtSign.getText().toString()), 0);
            }
        });
    }

    private int getRange() {
        // Reads the field on each call, so getSign, which calls it again, sees the same text at
        // the moment of the click.
        return FZNumberUtils.parseIntSafe(mEtRange.getText().toString());
    }

    private String getSign() {
        // Returns null whenever the range parses to 0, whatever the signature field holds;
        // otherwise it returns the signature text passed through FZStringUtils.trim.
        return getRange() == 0 ? null : FZStringUtils.trim(mEtSign.getText().toString());
    }

    private IFZContestCertificateInfo createCertificateInfo(final String sign) {
        // Preview-only data: the nickname, contest title and rank 1 are fixed samples, and the
        // group name is null.
        return new IFZContestCertificateInfo() {
            @Override public String getNickname() {
                return "李小雨";
            }

            @Override public String getContestTitle() {
                return "示例比赛";
            }

            @Override public String getGroupName() {
                return null;
            }

            @Override public int getRank() {
                return 1;
            }

            @Override public String getSign() {
                // An empty signature falls back to placeholder text so the preview never shows a
                // blank signature.
                return TextUtils.isEmpty(sign) ? "奖状署名" : sign;
            }
        };
    }
}
