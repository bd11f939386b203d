/*
 * Shows a summary screen after a talk ends. createIntent packs the peer's head image, name, ids,
 * cost and duration into extras, and onCreate reads them back, fills the views and starts a
 * background request for a report URL. The report link works only once that request has stored a
 * URL. Before then, tapping it is ignored. The close button just finishes the activity.
 */
package com.prilavex.peiyin.justalk.mtc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.CustomViews.CircleImage;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.me.GetTalkReportUrlTask;
import com.prilavex.peiyin.me.TalkReportUrl;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.TimeUtil;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_teacher_talk_finish)
public class TeacherTalkFinishActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Extra keys shared by createIntent and initParams. Each must be written and read with the
     * same type: talk_money is put as a float, so reading it with getIntExtra would fall back to
     * the default.
     */
    private static final String KEY_HEAD = "head";
    private static final String KEY_NAME= "name";
    private static final String KEY_TEACHER_ID = "teacher_id";
    private static final String KEY_CALL_ID = "call_id";
    private static final String KEY_TALK_MONEY = "talk_money";
    private static final String KEY_TALK_TIME = "talk_time";

    @InjectView(R.id.img_bg)
    private ImageView imgBg;
    @InjectView(R.id.img_head)
    private CircleImage imgHead;
    @InjectView(R.id.tv_money)
    private TextView tvMoney;
    @InjectView(R.id.tv_time)
    private TextView tvTime;

    /**
     * Copies of the extras, filled once by initParams. reportUrl stays null until the report task
     * delivers a result.
     */
    private String head;
    private String name;
    private String reportUrl;
    private int teacherId;
    private long callId;
    private float talkMoney;
    private int talkTime;

    /**
     * Builds the only intent this screen reads. talkTime is passed as an int and is formatted
     * later by TimeUtil.getTalkTime.
     */
    public static Intent createIntent(Context context,String head,String name,int teacherId,long callId,float talkMoney,int talkTime){
        Intent intent = new Intent(context,TeacherTalkFinishActivity.class);
        intent.putExtra(KEY_HEAD,head);
        intent.putExtra(KEY_NAME,name);
        intent.putExtra(KEY_TEACHER_ID,teacherId);
        intent.putExtra(KEY_CALL_ID, callId);
        intent.putExtra(KEY_TALK_MONEY,talkMoney);
        intent.putExtra(KEY_TALK_TIME,talkTime);
        return intent;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initParams must run first because both initView and getData read the
        // fields it fills from the intent.
        initParams();
        initView();
        getData();
    }

    private void getData(){
        // The request takes the teacher id as a decimal string, so 12 becomes "12". The callback
        // runs after onCreate has returned, so reportUrl is set some time after the screen is
        // shown.
        new GetTalkReportUrlTask(this,teacherId+"",callId,new OnLoadFinishListener(){

            @Override
            public void OnLoadFinished(String taskName, Object result) {
                // A null result leaves reportUrl null, and the report link then does nothing.
                if (result!=null){
                    TalkReportUrl resultObj = (TalkReportUrl)result;
                    reportUrl = resultObj.report_user_url;
                }
            }
        }).execute();
    }
    private void initParams(){
        Intent intent = getIntent();
        head = intent.getStringExtra(KEY_HEAD);
        name = intent.getStringExtra(KEY_NAME);
        // Missing extras fall back to 0 (or null for strings), so a screen started without
        // createIntent shows "0.0" money and sends id 0.
        teacherId = intent.getIntExtra(KEY_TEACHER_ID,0);
        callId = intent.getLongExtra(KEY_CALL_ID,0);
        talkMoney = intent.getFloatExtra(KEY_TALK_MONEY,0);
        talkTime = intent.getIntExtra(KEY_TALK_TIME,0);
    }

    private void initView(){
        // Turns off the swipe-back gesture, so this screen is not dismissed by a swipe.
        getSwipeBackLayout().setEnableGesture(false);
        AppUtils.setViewsOnclickListener(new int[]{R.id.img_close, R.id.tv_report}, this, this);
        ImageLoadHelper.getImageLoader().loadCircleImage(this, imgHead, head);
        // Uses the same head image a second time, blurred, as the background, with transparent
        // placeholder and error colors.
        ImageLoadHelper.getImageLoader().loadBlurImage(this,imgBg,head,R.color.transparent,R.color.transparent);
        // Float-to-string conversion always shows a decimal part: 12.5f shows "12.5" and 10f shows
        // "10.0".
        tvMoney.setText(String.valueOf(talkMoney));
        String time = TimeUtil.getTalkTime(talkTime);
        // The caption joins the peer name with the formatted duration inside fixed text.
        tvTime.setText("我与"+name+"通话"+time);
    }

    @Override
    public void onClick(View v) {
        // Only the two ids registered in initView reach this switch; any other id falls through
        // and does nothing.
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_report:
                // Guards against starting the web view before the report task has produced a URL.
                if (reportUrl == null) {
                    break;
                }
                startActivity(WebViewActivity.createIntent(this, reportUrl, getString(R.string.text_set_tip)));
                break;
        }
    }
}
