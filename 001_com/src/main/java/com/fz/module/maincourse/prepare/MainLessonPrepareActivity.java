/*
 * Shows the preparation screen for one main lesson. It reads its title and lesson id from the
 * route, builds the presenter and a placeholder view, and asks the presenter to load the lesson
 * check data. The presenter reports back through showLoading, showError and showLessonInfo, which
 * switch the placeholder and fill in the start date and the mini program target. Tapping the
 * WeChat area opens that mini program once the data has arrived, tapping the back icon closes the
 * screen, and onDestroy stops any request still running.
 */
package com.fz.module.maincourse.prepare;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.WechatShare;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.maincourse.DataInjection;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.R;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 主修课预备页
 */
@Route(path = "/mainCourse/prepare")
public class MainLessonPrepareActivity extends BaseActivity implements LightLessonPrepareContact.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LightLessonPrepareContact.Presenter presenter;
    private IPlaceHolderView placeHolderView;

    private LinearLayout rootLayout;
    private LinearLayout wechatAddLayout;
    private RelativeLayout viewGroup;
    private TextView startDateText;


    @Autowired
    String title;
    @Autowired
    String mLightLessonId;


    /**
     * These two fields hold the mini program target and stay null until showLessonInfo fills them;
     * the WeChat click does nothing while either one is null.
     */
    private String routinePath;
    private String routineMiniId;

    public void attachPresenter(LightLessonPrepareContact.Presenter presenter) {
    }

    @Override
    public void setPresenter(LightLessonPrepareContact.Presenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 12302, new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        attachPresenter(presenter);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12297, new Class[0], void.class).isSupported) {
            return;
        }
        placeHolderView.showLoading();
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12299, new Class[0], void.class).isSupported) {
            return;
        }
        placeHolderView.showError();
    }

    @Override
    public void showLessonInfo(MainLessonCheckEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 12300, new Class[]{MainLessonCheckEntity.class}, void.class).isSupported) {
            return;
        }
        // The placeholder is hidden before the content is filled. experience_time is read as
        // seconds and multiplied by 1000 to give Date its milliseconds, so "90" becomes 90000 ms;
        // the result is then printed with month and day only.
        placeHolderView.hide();
        //开课时间
        String startTime = formatDate(Long.parseLong(entity.experience_time) * 1000, "MM月dd日");

        rootLayout.setVisibility(View.VISIBLE);


        //小程序
        routinePath = entity.routine_path;
        routineMiniId = entity.routine_mini_id;

        // The label text is fixed in code here and is not taken from resources.
        startDateText.setText("开课日期：" + startTime);
    }

    public static String formatDate(long time, String pattern) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time), pattern}, null, changeQuickRedirect, true, 12301, new Class[]{long.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Each call creates a new SimpleDateFormat with the device default locale, so the month
        // and day are rendered by that locale's rules.
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(date);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12296, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_maincourse_activity_prepare);
        // Injection must run before the presenter is built, because the presenter receives
        // mLightLessonId from this field.
        Router.getInstance().inject(this);

        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.tintStatusBar(this, 0xffffffff, 0.0F);

        rootLayout = (LinearLayout) findViewById(R.id.layout_root);
        viewGroup = (RelativeLayout) findViewById(R.id.view_gourp);
        // The presenter's constructor also calls setPresenter on this activity.
        presenter = new LightLessonPreparePresenter(this, DataInjection.provideRepository(),
                DataInjection.provideSchedulerProvider(), mLightLessonId);
        // The placeholder is created with the presenter and added into view_gourp, so the loading
        // and error states appear inside that group.
        placeHolderView = Injection.createPlaceHolderView(this, presenter);
        viewGroup.addView(placeHolderView.getView());

        wechatAddLayout = (LinearLayout) findViewById(R.id.layout_wechat_add);
        startDateText = (TextView) findViewById(R.id.tv_start_course_date);

        TextView titleView = (TextView) findViewById(R.id.tv_title);
        ImageView leftView = (ImageView) findViewById(R.id.img_title_left);
        titleView.setText(title);
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12304, new Class[]{View.class}, void.class).isSupported) {
                    // The click is reported to tracking on both exits of the handler, the patched
                    // one and the normal one.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        wechatAddLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12305, new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Both values come from showLessonInfo, so taps are ignored before the data has
                // loaded and whenever the response leaves either field null.
                if (routineMiniId != null && routinePath != null) {
                    WechatShare wechatShare = new WechatShare();
                    // Each tap creates a new WechatShare and initialises it with the shared
                    // config.
                    wechatShare.init(MainLessonPrepareActivity.this, ShareProxy.getInstance().getConfig());
                    WechatShare.LaunchMiniProgramParams params = new WechatShare.LaunchMiniProgramParams();
                    params.path = routinePath;
                    params.userName = routineMiniId;
                    params.miniProgramType = 0;
                    wechatShare.launchMiniProgram(params);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Loading starts only after every view the callbacks use has been looked up, because
        // showLoading and showLessonInfo touch placeHolderView and startDateText.
        presenter.subscribe();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes a lesson check still running, so its reply never reaches the closed screen.
        presenter.unsubscribe();
    }
}
