/*
 * Shows a full-screen, non-cancelable dialog with the service agreement and privacy policy text.
 * Each document name in the text is a LinkSpan that opens its page in FZWebViewActivity. Agree
 * saves the consent through FZPreferenceHelper and dismisses the dialog. Exit asks the application
 * to quit, so the user cannot go on without choosing one of the two.
 */
package refactor.business.login.normalLogin;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;

import refactor.business.FZPreferenceHelper;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.utils.FZScreenUtils;

/**
 * 隐私保护弹窗
 */
public class PrivacyProtectDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Assigned in onCreate; onClick compares them by identity to find which button was pressed.
     */
    private TextView policyText;
    private TextView agreeButton;
    private TextView exitButton;

    public PrivacyProtectDialog(Context context) {
        super(context, R.style.FZFullScreenDialog);
    }

    /**
     * Opens its URL in the in-app web view when tapped and draws the text in the C17 colour with
     * no underline.
     */
    public static class LinkSpan extends ClickableSpan {
        private Context context;
        private String url;

        public LinkSpan(Context context, String url) {
            this.url = url;
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            FZWebViewActivity.intentForUrl(context, url).start();

        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setColor(ContextCompat.getColor(context ,R.color.C17));
            paint.setUnderlineText(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_privacy_protect);
        policyText = findViewById(R.id.policy_text);
        agreeButton = findViewById(R.id.agree_button);
        exitButton = findViewById(R.id.exit_button);

        FZScreenUtils.adjustDialogWindow(getContext(), getWindow());

        agreeButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);


        String serviceStr = getContext().getString(R.string.service_agreement_name);
        String privacyStr = getContext().getString(R.string.privacy_policy_name);
        // The format string takes both names; each name's position is then found in the final
        // text.
        String allStr = getContext().getString(R.string.diglog_dexc, serviceStr, privacyStr);
        SpannableString spannableString = new SpannableString(allStr);

        // Precondition: the formatted text must contain both names. indexOf returns the first
        // occurrence, so that is the one linked.
        int servicePos = allStr.indexOf(serviceStr);
        int protectPos = allStr.indexOf(privacyStr);

        // Exclusive-exclusive spans do not grow when text is inserted at their edges.
        spannableString.setSpan(new LinkSpan(getContext(), "https://wap.app.example/activity/Feedback/agreement/from/1"), servicePos, servicePos + serviceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new LinkSpan(getContext(), "https://wap.app.example/activity/yqPrivacy"), protectPos, protectPos + privacyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView ignores taps on ClickableSpans.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
        policyText.setText(spannableString);

        // Back and taps outside do not close the dialog, so only the two buttons can end it.
        setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        if (view == agreeButton) {
            FZPreferenceHelper.getInstance().setAgreePrivacy(true);
            this.dismiss();
        } else if (view == exitButton) {
            IShowDubbingApplication.getInstance().exitApp();
        }
    }
}
