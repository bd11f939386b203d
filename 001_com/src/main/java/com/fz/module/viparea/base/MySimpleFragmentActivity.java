/*
 * Activity base that hosts a fragment, runs Router's inject on itself after the base onCreate, and
 * exposes the toolbar. Its helpers check required parameters and read where the user came from.
 */
package com.fz.module.viparea.base;

import android.os.Bundle;
import android.widget.Toast;

import com.fz.lib.base.activity.SimpleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.view.SimpleToolbar;
import com.fz.module.service.baseimpl.ITrackResource;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.data.constants.SensorsConstant;

public abstract class MySimpleFragmentActivity<F extends BaseFragment> extends SimpleFragmentActivity<F> implements ITrackResource {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
    }

    public SimpleToolbar getToolbar() {
        return toolbar;
    }

    public boolean checkNotNull(String paramName, Object param){
        if(param == null) {
            // On null, shows a long toast naming the parameter and returns false so the caller can
            // stop.
            Toast.makeText(this, paramName + "is empty", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public String getIntentJumpFrom(){
        // A missing jump_from extra falls back to the unknown-value tracking constant, so callers
        // never get null.
        String jumpFrom = getIntent().getStringExtra("jump_from");
        if(jumpFrom == null){
            jumpFrom = SensorsConstant.unknownValue;
        }
        return jumpFrom;
    }

}
