/*
 * Shows the preparation screen for one light lesson and lets the user open a WeChat mini program
 * for it. `onCreate` reads the route extras, builds the presenter with the lesson id, adds a
 * placeholder view and then asks the presenter to load the lesson check. The presenter answers
 * through `showLoading`, `showError` or `showLessonCheck`. `showLessonCheck` formats the start
 * date, reveals the content and stores the mini program id and path that the WeChat row's click
 * handler needs. The id and path are the only state shared between that callback and the click
 * handler.
 */
package com.fz.module.lightlesson.prepare;

import android.graphics.Color;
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
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.entity.LessonCheckEntity;
import com.fz.module.service.router.Router;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Route(path = "/lightLesson/prepare")
public class LightLessonPrepareActivity extends BaseActivity implements LightLessonPrepareContact.View {
    private LightLessonPrepareContact.Presenter presenter;
    @Autowired
    String title, mLightLessonId;
    private TextView startCourseDateView;
    private LinearLayout contentLayout;
    private IPlaceHolderView placeHolderView;
    private LinearLayout rootLayout;
    /**
     * Stays null until `showLessonCheck` succeeds, so taps on the WeChat row before then do
     * nothing.
     */
    private String routinePath;
    private String routineMiniId;
    private RelativeLayout contentGroup;
    private LinearLayout wechatAddLayout;

    @Override
    public void showError() {
        placeHolderView.showError();
    }

    @Override
    public void showLoading() {
        placeHolderView.showLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_lightlesson_activity_prepare);
        // Must run before the presenter is built, because the presenter takes `mLightLessonId`;
        // otherwise it would receive null.
        Router.getInstance().inject(this);
        SystemBarHelper.setupStatusBar(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0);
        rootLayout = findViewById(R.id.layout_root);
        contentGroup = findViewById(R.id.view_gourp);
        presenter = new LightLessonPreparePresenter(this,
                DataInjection.provideRepository(),
                DataInjection.provideSchedulerProvider(), mLightLessonId);
        contentLayout = findViewById(R.id.layout_content);
        // Takes the presenter, so it can only be created after the presenter exists.
        placeHolderView = Injection.createEmptyView(this, presenter);
        contentGroup.addView(placeHolderView.getView());
        wechatAddLayout = findViewById(R.id.layout_wechat_add);
        startCourseDateView = findViewById(R.id.tv_start_course_date);
        TextView titleView = findViewById(R.id.tv_title);
        ImageView leftIconView = findViewById(R.id.img_title_left);
        titleView.setText(getResources().getText(R.string.module_lightlesson_add_teacher));
        leftIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        wechatAddLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the WeChat mini program once the lesson check has supplied its id and path
                if (routineMiniId != null && routinePath != null) {
                    WechatShare wechatShare = new WechatShare();
                    wechatShare.init(LightLessonPrepareActivity.this, ShareProxy.getInstance().getConfig());
                    WechatShare.LaunchMiniProgramParams params = new WechatShare.LaunchMiniProgramParams();
                    params.path = routinePath;
                    params.userName = routineMiniId;
                    params.miniProgramType = 0;
                    wechatShare.launchMiniProgram(params);
                }
            }
        });
        // Called last because `loadLessonCheck` calls `showLoading` at once, which needs
        // `placeHolderView`. The later callbacks also need the content views found above.
        presenter.loadLessonCheck();
    }

    /**
     * Does nothing. The `presenter` field is set from the constructor in `onCreate`, so the
     * `setPresenter` call made during construction has no effect here.
     */
    public void bindPresenter(LightLessonPrepareContact.Presenter presenter) {

    }

    @Override
    public void setPresenter(LightLessonPrepareContact.Presenter presenter) {
        bindPresenter(presenter);
    }

    @Override
    public void showLessonCheck(LessonCheckEntity lessonCheckEntity) {
        if (lessonCheckEntity == null) {
            showError();
            return;
        }
        // experience_time is given in seconds
        String formatDate;
        try {
            // The seconds value is multiplied by 1000 to get milliseconds. For example,
            // "1600000000" becomes 1600000000000 and is shown as month, day and time in the device
            // time zone. A null or non-numeric value makes `parseLong` throw
            // `NumberFormatException`, which shows the error state instead.
            formatDate = formatDate(Long.parseLong(lessonCheckEntity.experience_time) * 1000, "MM月dd日HH:mm:ss");
        } catch (NumberFormatException e) {
            showError();
            return;
        }
        // Reached only after parsing succeeds, so a bad date leaves the content hidden and the id
        // and path unset.
        placeHolderView.hide();
        contentLayout.setVisibility(View.VISIBLE);
        rootLayout.setVisibility(View.VISIBLE);
        routinePath = lessonCheckEntity.routine_path;
        routineMiniId = lessonCheckEntity.routine_mini_id;
        startCourseDateView.setText("开课日期：" + formatDate);
    }

    /**
     * Treats `time` as milliseconds since the epoch and formats it with the default locale and the
     * default time zone. A new formatter is made on each call.
     */
    public static String formatDate(long time, String format) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }
}
