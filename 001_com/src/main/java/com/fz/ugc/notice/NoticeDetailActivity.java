/*
 * Detail screen for one notice. onCreate injects noticeId, shows it as the title, and registers an
 * observer on the view model's single-notice LiveData. Leaving the screen plays a custom exit
 * animation.
 */
package com.fz.ugc.notice;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.fz.ugc.R;
import com.fz.ugc.databinding.ModuleUgcActivityNoticeDetailBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * describe 公告页面
 **/
@Route(path = "/ugc/NoticeDetail")
public class NoticeDetailActivity extends BaseActivity implements View.OnClickListener {

    @Autowired
    String noticeId;

    private NoticeViewModel viewModel;
    private ModuleUgcActivityNoticeDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setTitle(noticeId), or the title is bound from a null field.
        Router.getInstance().inject(this);

        binding = ModuleUgcActivityNoticeDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0F);
        SystemBarHelper.setLightStatusBar(this);

        // This is a separate NoticeViewModel owned by this activity, not the list screen's
        // instance, so it starts with none of that screen's data.
        viewModel = new ViewModelProvider(this).get(NoticeViewModel.class);
        binding.setClickListener(this);
        binding.setLifecycleOwner(this);
        binding.setTitle(noticeId);

        viewModel.UGCNoticeData.observe(this, (data) -> {

        });
    }

    @Override
    public void finish() {
        super.finish();
        // Overriding finish applies the exit animation to every path that closes the screen
        // through finish, including the back image below.
        overridePendingTransition(0, R.anim.module_ugc_anim_exit);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the back image closes the screen; every click is then reported to analytics.
        if (v == binding.backImage) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
