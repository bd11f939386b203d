/*
 * Lets the user set how many top places get a certificate and the signature printed on it, then
 * returns both to the caller through setResult. onCreate binds the views with ButterKnife and the
 * intent extras with AptIntent before init, which needs both. init fills the edit texts from range
 * and sign and builds a preview certificate that is rebound with sample data on every signature
 * edit. Tapping the close layout checks the inputs and finishes with the KEY_NUMBER and KEY_SIGN
 * extras; with the switch off it returns 0 and null.
 */
package refactor.business.contest.ui;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.contest.data.javaimpl.IFZContestCertificateInfo;
import refactor.business.contest.ui.vh.FZContestCertificateVH;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZToast;
import refactor.common.utils.FZNumberUtils;
import refactor.common.utils.FZStringUtils;

public class FZContestCertificateSetActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used for both the incoming extra that the binder reads and the result extra set in onClick;
     * the binder repeats the same literal.
     */
    static final String KEY_NUMBER = "KEY_NUMBER_1";
    static final String KEY_SIGN = "KEY_SIGN";

    /**
     * No extras are added, so range stays 0 and init shows the default of 10 with an empty
     * signature.
     */
    public static FZOriginJump createOriginJump(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 29684, new Class[]{Context.class}, FZOriginJump.class);
        if (result.isSupported) {
            return (FZOriginJump) result.result;
        } else {

            return new FZOriginJump(context, FZContestCertificateSetActivity.class);
        }

    }
    @BindView(R.id.slip_enable)
    SlipButton mSlipEnbale;
    @BindView(R.id.layout_enable)
    ViewGroup mLayoutEnable;
    @BindView(R.id.et_range)
    EditText mEtRange;
    @BindView(R.id.et_sign)
    EditText mEtSign;
    @BindView(R.id.layout_certificate)
    ViewGroup mLayoutCertificate;

    /**
     * Created in init; the signature watcher rebinds it on each change.
     */
    FZContestCertificateVH certificateVh;

    // Filled from the intent extras by the generated binder.
    int range;
    /**
     * range 0 means no value was supplied; a positive range also prefills the signature from sign.
     */
    String sign;

    /**
     * Empty input, non-numeric text or a number outside the int range gives 0.
     */
    private int parseRange() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29688, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return FZNumberUtils.parseIntSafe(mEtRange.getText().toString());
    }

    /**
     * Returns null whenever the range text parses to 0, even if a signature was typed: range text
     * "abc" gives 0, so the result is null. Otherwise it returns the trimmed signature.
     */
    private String getSignText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29689, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (parseRange() == 0) {
            return null;
        } else {
            return FZStringUtils.trim(mEtSign.getText().toString());
        }
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29687, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mTvTitle.setText(R.string.certificate);
        // The base title bar's back control is an image, so the "cancel" label becomes its description.
        backImageView.setContentDescription(getString(R.string.cancel));
        backImageView.setVisibility(View.VISIBLE);
        // With range 5 the field shows "5" with the cursor after it, and sign is prefilled. With 0
        // the field shows "10" and sign is not applied. A negative range matches neither branch
        // and leaves both fields as the layout has them.
        if (this.range > 0) {
            String rangeText = String.valueOf(this.range);
            mEtRange.setText(rangeText);
            mEtRange.setSelection(rangeText.length());
            mEtSign.setText(this.sign);
        } else if (this.range == 0) {
            mEtRange.setText(String.valueOf(10));
            mEtRange.setSelection(mEtRange.getText().toString().length());
        }
        // The switch is turned on before its listener is registered, so this initial state is not
        // delivered to onSelectChanged.
        mSlipEnbale.setSelectState(true);
        mSlipEnbale.setChangeListener(new SlipButton.OnSelectChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelectChanged(boolean isSelect, View view) {
                if (PatchProxy.proxy(new Object[]{new Byte(isSelect ? (byte) 1 : 0), view}, this, changeQuickRedirect, false, 29692, new Class[]{Boolean.TYPE, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Turning the switch off disables both inputs and hides their layout; onClick then
                // ignores whatever they contain.
                mEtRange.setEnabled(isSelect);
                mEtSign.setEnabled(isSelect);
                mLayoutEnable.setVisibility(isSelect ? View.VISIBLE : View.GONE);
            }
        });
        certificateVh = new FZContestCertificateVH();
        certificateVh.attach(LayoutInflater.from(this).inflate(certificateVh.getLayoutId(), this.mLayoutCertificate, false));
        // The first preview uses the signature already prefilled above, so it must run after the
        // fields are set.
        certificateVh.bindCertificate(buildCertificateInfo(mEtSign.getText().toString()), 0);
        mLayoutCertificate.addView(certificateVh.getItemView());
        mEtSign.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 29693, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Rebinds with the raw, untrimmed text, so the preview shows spaces that the
                // returned signature drops.
                certificateVh.bindCertificate(FZContestCertificateSetActivity.this.buildCertificateInfo(mEtSign.getText().toString()), 0);
            }
        });
    }

    // Sample data for previewing the certificate with the entered signature.
    private IFZContestCertificateInfo buildCertificateInfo(String signText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{signText}, this, changeQuickRedirect, false, 29690, new Class[]{String.class}, IFZContestCertificateInfo.class);
        if (result.isSupported) {
            return (IFZContestCertificateInfo) result.result;
        } else {

            // Fixed sample values: rank 1, no group name, a sample nickname and a sample contest
            // title. Only the signature follows the input.
            return new IFZContestCertificateInfo() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int getRank() {
                    return 1;
                }

                @Override
                public String getSign() {
                    PatchProxyResult signResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29694, new Class[0], String.class);
                    if (signResult.isSupported) {
                        return (String) signResult.result;
                    } else if (TextUtils.isEmpty(signText)) {
                        return "奖状署名";
                    } else {
                        return signText;
                    }
                }

                @Override
                public String getGroupName() {
                    return null;
                }

                @Override
                public String getNickname() {
                    return "王小明";
                }

                @Override
                public String getContestTitle() {
                    return "示例比赛";
                }
            };
        }
    }

    @OnClick({R.id.layout_close})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29686, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Click tracking is reported on every exit path, including the patched one and each
            // validation failure.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.layout_close) {
            // Both values are read before the switch state is checked; turning the switch off then
            // forces the range to 0 and the signature to null.
            int rangeValue = parseRange();
            String signText = getSignText();
            if (mSlipEnbale.isSelected()) {
                // With the switch on, empty range text is rejected first. Text that parses to 0,
                // such as "0" or "x", is rejected next. "3" passes.
                if (TextUtils.isEmpty(mEtRange.getText())) {
                    FZToast.show(this, "名次不可为空");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                } else if (rangeValue == 0) {
                    FZToast.show(this, "请输入大于的数字");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            } else {
                rangeValue = 0;
                signText = null;
            }
            // A nonzero range needs a signature: range "3" with a blank signature stops here;
            // range 0 from the switched-off path passes with null.
            if (rangeValue != 0 && TextUtils.isEmpty(signText)) {
                FZToast.show(this, "奖状署名", 3500);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra(KEY_NUMBER, rangeValue);
            intent.putExtra(KEY_SIGN, signText);
            // -1 is Activity.RESULT_OK, and the caller reads KEY_NUMBER_1 and KEY_SIGN from this
            // intent.
            setResult(-1, intent);
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29685, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The order matters: the content view must exist before ButterKnife looks up views, and
        // both binds must finish before init reads the fields.
        setContentView(R.layout.activity_certificate_set);
        ButterKnife.bind(this);
        AptIntent.bind(this);
        init();
    }
}
