/*
 * Shows TeenagerTipDialog over a full-screen, bottom-aligned window with no title and closes when
 * the user acts on it. onCreate sets up the window flags and layout, then shows the dialog
 * fragment. The confirm action posts FZEventRefreshDubMainEvent, dismisses the dialog and
 * finishes, while the settings action finishes and opens TeenagerControlActivity.
 */
package refactor.business.login.activity;

import com.prilavex.peiyin.R;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;

import refactor.business.event.FZEventRefreshDubMainEvent;
import refactor.business.main.teenagerSetting.TeenagerControlActivity;
import refactor.common.dialog.TeenagerTipDialog;

public class TeenagerDialogActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TeenagerTipDialog tipDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35187,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call comes first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KITKAT), so it is applied only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_teenager_dialog);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The layout's root child fits the system windows, so its content is padded below the
            // translucent status bar instead of sitting under it.
            ViewGroup contentView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            contentView.setFitsSystemWindows(true);
            contentView.setClipToPadding(true);
        }
        // 窗口铺满并靠底显示
        Window window = getWindow();
        // Clearing the decor padding lets the MATCH_PARENT size below reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // The dialog is kept in a field so the confirm callback can dismiss it.
        tipDialog = new TeenagerTipDialog();
        tipDialog.setOnDialogClickListener(new TeenagerTipDialog.onDialogClickListener() {
            @Override
            public void onConfirm() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35189, new Class[0],
                        void.class).isSupported) {
                    return;
                }
                EventBus.getDefault().post(new FZEventRefreshDubMainEvent());
                tipDialog.dismiss();
                finish();
            }

            @Override
            public void onGoSetting() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35188, new Class[0],
                        void.class).isSupported) {
                    return;
                }
                //前往防沉迷
                finish();
                // finish only marks this activity to close, so starting the settings screen right
                // after it still works.
                startActivity(TeenagerControlActivity.newIntent(TeenagerDialogActivity.this, true));
            }
        });
        // The dialog is shown only when a fragment manager is returned, with the tag "custom".
        if (getSupportFragmentManager() != null) {
            tipDialog.show(getSupportFragmentManager(), "custom");
        }

    }
}
