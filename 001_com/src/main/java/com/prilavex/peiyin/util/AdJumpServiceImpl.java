package com.prilavex.peiyin.util;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.service.service.AdJumpService;

/**
 * Lets the modules open an ad target through the router; the work is done by AdJumpHelper.
 */
@Route(path = "/serviceAdJump/adJump")
public class AdJumpServiceImpl implements AdJumpService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void openAdJump(Activity activity, AdJumpInterface adJumpInterface) {
        AdJumpHelper.jumpByAdInfo(activity, adJumpInterface);
    }
}
