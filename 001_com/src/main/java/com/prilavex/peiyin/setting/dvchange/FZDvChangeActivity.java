/*
 * Lets the user pick one of three dv_type values (0, 1 or 2) stored on the user object that
 * FZLoginManager returns. onCreate binds three tappable rows and their check-mark images, makes
 * the activity their click listener, and shows the mark for the current dv_type. onClick then
 * writes the tapped row's value into that same user object and moves the visible mark, so the
 * stored setting and the screen change in one step.
 */
package com.prilavex.peiyin.setting.dvchange;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.base.FZBaseActivity;
import refactor.common.login.FZLoginManager;

public class FZDvChangeActivity extends FZBaseActivity implements View.OnClickListener {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; whenever that call reports
     * isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Check-mark images, one for each dv_type value 0, 1 and 2.
     */
    private ImageView checkType0;
    private ImageView checkType1;
    private ImageView checkType2;
    /**
     * Rows that all send their clicks to this activity's onClick, which tells them apart only by
     * view id.
     */
    private LinearLayout layoutType0;
    private LinearLayout layoutType1;
    private LinearLayout layoutType2;

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // On the redirected path the click is still reported to the analytics helper before
        // returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26157, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Each case sets all three marks, so exactly one stays visible whatever was shown before.
        switch (view.getId()) {
            case R.id.layout_type_0 /* 2131298454 */:
                FZLoginManager.getInstance().getUser().dv_type = 0;
                this.checkType0.setVisibility(View.VISIBLE);
                this.checkType1.setVisibility(View.GONE);
                this.checkType2.setVisibility(View.GONE);
                break;
            case R.id.layout_type_1 /* 2131298455 */:
                FZLoginManager.getInstance().getUser().dv_type = 1;
                this.checkType0.setVisibility(View.GONE);
                this.checkType1.setVisibility(View.VISIBLE);
                this.checkType2.setVisibility(View.GONE);
                break;
            case R.id.layout_type_2 /* 2131298456 */:
                FZLoginManager.getInstance().getUser().dv_type = 2;
                this.checkType0.setVisibility(View.GONE);
                this.checkType1.setVisibility(View.GONE);
                this.checkType2.setVisibility(View.VISIBLE);
                break;
            // Any other id changes neither dv_type nor the marks, but the click is still tracked
            // below.
            default:
                break;
        }
        // The selected dv_type is written to the logged-in user along with the visible check mark.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        // On the redirected path the layout is never set and the view fields stay null.
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 26156, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_dv_change);
        this.layoutType0 = (LinearLayout) findViewById(R.id.layout_type_0);
        this.layoutType1 = (LinearLayout) findViewById(R.id.layout_type_1);
        this.layoutType2 = (LinearLayout) findViewById(R.id.layout_type_2);
        this.checkType0 = (ImageView) findViewById(R.id.iv_correct_0);
        this.checkType1 = (ImageView) findViewById(R.id.iv_correct_1);
        this.checkType2 = (ImageView) findViewById(R.id.iv_correct_2);
        // Listeners are attached only after all six views are found, because onClick dereferences
        // the check-mark fields.
        this.layoutType0.setOnClickListener(this);
        this.layoutType1.setOnClickListener(this);
        this.layoutType2.setOnClickListener(this);
        // Only one mark is made visible here, and the other two keep the visibility the layout
        // gives them. Any value other than 0 or 1 falls to the last branch: dv_type 5 or -1 shows
        // checkType2.
        if (FZLoginManager.getInstance().getUser().dv_type == 0) {
            this.checkType0.setVisibility(View.VISIBLE);
        } else if (FZLoginManager.getInstance().getUser().dv_type == 1) {
            this.checkType1.setVisibility(View.VISIBLE);
        } else {
            this.checkType2.setVisibility(View.VISIBLE);
        }
    }
}
