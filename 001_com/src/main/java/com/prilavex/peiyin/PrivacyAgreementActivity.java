package com.prilavex.peiyin;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import refactor.FZApplicationCompat;
import refactor.business.FZPreferenceHelper;
import refactor.business.login.normalLogin.PrivacyProtectDialog;

/**
 * Agreement screen of AppUtils.showAgreementIfNeeded: shows the privacy dialog; once the user agrees,
 * the SDKs that waited for it start and the screen that was stopped by the gate is started again. Exit in the dialog closes the app.
 */
public class PrivacyAgreementActivity extends AppCompatActivity {
    private static final String KEY_TARGET = "target_intent";

    public static Intent createIntent(Context context, Intent target) {
        return new Intent(context, PrivacyAgreementActivity.class).putExtra(KEY_TARGET, target);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FZApplicationCompat.getInstance().onActivityCreate(this);
        PrivacyProtectDialog dialog = new PrivacyProtectDialog(this);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                Intent target = getIntent().getParcelableExtra(KEY_TARGET);
                if (FZPreferenceHelper.getInstance().isAgreePrivacy()) {
                    IShowDubbingApplication.getInstance().initAgreedSdks();
                }
                if (FZPreferenceHelper.getInstance().isAgreePrivacy() && target != null) {
                    // The stopped screen comes back as the root of a fresh task.
                    startActivity(target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        FZApplicationCompat.getInstance().onActivityDestroy(this);
        super.onDestroy();
    }
}
