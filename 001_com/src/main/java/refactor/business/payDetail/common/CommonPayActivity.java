/*
 * Activity that hosts the common pay fragment. It reads the product id and redirect URL that
 * createIntent put in the intent, and creates a CommonPayPresenter bound to that fragment.
 */
package refactor.business.payDetail.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.module.common.pay.DataInjection;

import refactor.business.payDetail.base.QpyBasePayActivity;
import refactor.business.payDetail.base.QpyBasePayContract;
import refactor.service.net.FZNetManager;

/**
 * 通用支付页容器
 *
 */
public class CommonPayActivity extends QpyBasePayActivity {

    private String redirectUrl;

    /**
     * The extra keys "pid" and "redirectUrl" must match the reads in onCreate and initData.
     */
    public static Intent createIntent(Context context, String productId, String redirectUrl) {
        Intent intent = new Intent(context, CommonPayActivity.class);
        intent.putExtra("pid", productId);
        intent.putExtra("redirectUrl", redirectUrl);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        return createCommonPayFragment();
    }

    @Override
    public void initData() {
        super.initData();
        // createCommonPayFragment passes this field to the fragment, so the fragment receives
        // whatever value is stored when it is called.
        redirectUrl = getIntent().getStringExtra("redirectUrl");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pid = getIntent().getStringExtra("pid");
        // The presenter is not kept in a field here. The hosted fragment must implement
        // QpyBasePayContract.View, or the cast throws.
        new CommonPayPresenter(
                (QpyBasePayContract.View) fragment,
                DataInjection.getSchedulerProvider(),
                FZNetManager.getInstance().getRequestApi(),
                pid
        );
    }

    public CommonPayFragment createCommonPayFragment() {
        return CommonPayFragment.newInstance(redirectUrl);
    }
}
