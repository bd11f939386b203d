/*
 * Shows a bottom sheet that lets the user pick role A, role B or, when enabled, all roles, and
 * reports the pick as an int code. The constructor stores the two roles and the showAll flag.
 * onCreate, run on first show, reads them to fill in the names and pick male or female icons. A
 * click on any of the three rows dismisses the dialog and then calls the listener.
 */
package com.fz.module.dub.originalVideo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fz.module.dub.R;
import com.fz.module.dub.originalVideo.bean.Role;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ChooseRoleDialog extends AlertDialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View allLayout;
    private View roleALayout;
    /**
     * These clickable rows are told apart in onClick by object identity, not by id.
     */
    private View roleBLayout;

    private boolean showAll;//是否显示“全部”选项
    /**
     * Both roles must be non-null by the time the dialog is created, since onCreate reads their
     * name and sex without checks.
     */
    private Role roleA;
    private Role roleB;
    private ChooseRoleListener listener;

    public ChooseRoleDialog(Context context, ChooseRoleListener listener, Role roleA, Role roleB, boolean showAll) {
        super(context, R.style.lib_ui_BottomDialog);
        this.listener = listener;
        this.roleA = roleA;
        this.roleB = roleB;
        this.showAll = showAll;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5241, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Starts at 0, so a click from any view that matches no row is reported as all roles.
        int role = 0;
        if (roleALayout == v) {
            role = 1;
        } else if (roleBLayout == v) {
            role = 2;
        } else if (allLayout == v) {
            role = 0;
        }
        // Dismiss runs before the callback, so the listener is called after the dialog has been
        // asked to close.
        dismiss();
        listener.onRoleChosen(role);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5240, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dub_dialog_choose_role);
        Window window = getWindow();
        // Sizing is skipped when the window is null. When present, the window sits at the bottom,
        // spans the full width and wraps its content height.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.lib_ui_BottomDlgAnim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        TextView roleATxt = (TextView) findViewById(R.id.tv_role_a);
        TextView roleBTxt = (TextView) findViewById(R.id.tv_role_b);
        ImageView roleAImg = (ImageView) findViewById(R.id.img_role_a);
        ImageView roleBImg = (ImageView) findViewById(R.id.img_role_b);
        ImageView roleASex = (ImageView) findViewById(R.id.img_sex_a);
        ImageView roleBSex = (ImageView) findViewById(R.id.img_sex_b);
        allLayout = findViewById(R.id.layout_role_all);
        roleALayout = findViewById(R.id.layout_role_a);
        roleBLayout = findViewById(R.id.layout_role_b);

        // With showAll false, the all-roles row is gone and cannot be clicked, so only codes 1 and
        // 2 can arise.
        allLayout.setVisibility(showAll ? View.VISIBLE : View.GONE);

        roleALayout.setOnClickListener(this);
        roleBLayout.setOnClickListener(this);
        allLayout.setOnClickListener(this);

        roleATxt.setText(roleA.name);
        roleBTxt.setText(roleB.name);

        // Sex 1 selects the male badge and the boy avatar. Any other value, such as 0 or 2, falls
        // through to the female pair.
        if (roleA.sex == 1) {
            roleASex.setImageResource(R.drawable.module_common_ic_cooperation_male);
            roleAImg.setImageResource(R.drawable.head_role_boy);

        } else {
            roleASex.setImageResource(R.drawable.module_common_ic_cooperation_female);
            roleAImg.setImageResource(R.drawable.head_role_girl);
        }

        if (roleB.sex == 1) {
            roleBSex.setImageResource(R.drawable.module_common_ic_cooperation_male);
            roleBImg.setImageResource(R.drawable.head_role_boy);

        } else {
            roleBSex.setImageResource(R.drawable.module_common_ic_cooperation_female);
            roleBImg.setImageResource(R.drawable.head_role_girl);
        }
    }

    public interface ChooseRoleListener {
        /**
         * @param role 选择角色 0:全部 1:A 2:B
         */
        void onRoleChosen(int role);
    }
}
