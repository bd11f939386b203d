/*
 * Runs a mock-exam entry screen. On creation it shows a wait dialog and requests FZGalneRexInfo
 * through FZLearnModel, with an anonymous FZNetBaseSubscriber handling the reply. If that
 * subscriber reports a toast, the dialog is dismissed and the activity finishes. The resumedOnce
 * flag makes the activity finish itself the second time it resumes.
 */
package refactor.business.main.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.learn.model.FZLearnModel;
import refactor.business.learn.model.bean.FZGalneRexInfo;
import refactor.common.base.FZBaseActivity;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * Description:仿真考试跳转界面
 */
public class FZIntentMockExamActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * False until the first onResume; any later onResume sees true and finishes the activity.
     */
    private boolean resumedOnce;

    private void loadMockExam() {
        // When PatchProxy reports this call as supported, the body below is skipped; the same
        // guard opens every method in these files.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36608, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This dialog is closed in showToast or in onBackPressed.
        showWaitDialog();
        // A fresh FZLearnModel is created per request; only the toast and mini-dialog callbacks
        // are overridden here.
        FZNetBaseSubscription.subscribe(new FZLearnModel().getGalneRexInfo(), new FZNetBaseSubscriber<FZResponse<FZGalneRexInfo>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 36611, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(str);
                FZIntentMockExamActivity.this.dismissWaitDialog();
                FZIntentMockExamActivity.this.finish();
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZGalneRexInfo> fZResponse) {
            }
        });
    }

    public static Intent createIntent(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 36606, new Class[]{Context.class}, Intent.class);
        // Builds a plain explicit intent with no extras, because the activity reads no input from
        // it.
        return proxy.isSupported ? (Intent) proxy.result : new Intent(context, FZIntentMockExamActivity.class);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36610, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog is dismissed before closing, so the wait dialog opened by loadMockExam does
        // not outlive the activity.
        dismissWaitDialog();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 36607, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // The request starts right after super.onCreate, so it runs once per activity instance.
        loadMockExam();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36609, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // The first resume follows onCreate and only sets the flag. A later resume, which happens
        // after another screen covered this one, finishes it.
        if (this.resumedOnce) {
            finish();
        } else {
            this.resumedOnce = true;
        }
    }
}
