/*
 * Lets the user pick one of two private message settings and returns the pick to the caller. The
 * current choice arrives as the control extra, with 0 for textLeft and 1 for textRight, and the
 * matching row gets the check mark. A click stores the new value under the same key in a RESULT_OK
 * result, moves the mark and closes the screen.
 */
package refactor.business.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.ActivityPrivateMsgControlBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.base.FZBaseActivity;

@Route(path = "/AppRouter/privateMsgControl", extras = 1)
public class PrivateMsgControlActivity extends FZBaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ActivityPrivateMsgControlBinding binding;

    @Autowired
    int control;

    // Shows the check mark next to the currently selected option
    private void updateDrawables(int control) {
        // The icon goes in the end slot of each TextView, and 0 clears it. With control 1 only
        // textRight is marked; a value other than 0 or 1 marks neither row.
        if (PatchProxy.proxy(new Object[]{new Integer(control)}, this, changeQuickRedirect, false, 35825, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.textLeft.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, control == 0 ? R.drawable.ic_private_msg_checked : 0, 0);
        binding.textRight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, control == 1 ? R.drawable.ic_private_msg_checked : 0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35824, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_msg_control);
        // binding is built only after setContentView, and every later step, including onClick,
        // relies on it.
        binding = ActivityPrivateMsgControlBinding.bind(contentView);
        binding.setClickListener(this);
        mTvTitle.setText("谁可以给我发私信");
        // Injection runs before updateDrawables so the check mark reflects the passed value.
        Router.getInstance().inject(this);
        updateDrawables(control);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35826, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Any view other than textRight maps to 0.
        int control = v == binding.textLeft ? 0 : v == binding.textRight ? 1 : 0;
        Intent intent = new Intent();
        intent.putExtra("control", control);
        setResult(RESULT_OK, intent);
        updateDrawables(control);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
