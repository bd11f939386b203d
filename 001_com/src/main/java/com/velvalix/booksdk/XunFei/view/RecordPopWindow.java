/*
 * Shows a popup for practising one word. It displays the first entry's phonetic text, plays the
 * word through XFSynthesize when the speaker icon is tapped, and lets the user record through
 * RecordButton, which drives XFEvaluate. XFEvaluate reports back through the EvaluateResult
 * methods here, which write the score or failure text and pass volume levels to the button's
 * dialog. The constructor dims the activity window, and dismissing the popup restores it and
 * releases both engines.
 */
package com.velvalix.booksdk.XunFei.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velvalix.booksdk.R;
import com.velvalix.booksdk.XunFei.XFEvaluate;
import com.velvalix.booksdk.XunFei.XFSynthesize;
import com.velvalix.booksdk.XunFei.callback.EvaluateResult;
import com.velvalix.booksdk.event.Cmd;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class RecordPopWindow extends PopupWindow implements View.OnClickListener, EvaluateResult{
    private final View contentView;
    private final int width;
    private Activity activity;
    private ImageView speek;
    private RecordButton record;
    private List<Cmd.words> wordList;

    private XFEvaluate xfEvaluate;
    private final XFSynthesize xfSynthesize;
    private TextView wordText;
    private TextView score;

    private String pinYin,word;



    public RecordPopWindow(Activity activity,List<Cmd.words> wordList){
        this.activity=activity;
        // Screen width in pixels; setValues makes the popup eight ninths of it, so 1080 gives 960.
        width = activity.getWindowManager().getDefaultDisplay().getWidth();
        contentView = activity.getLayoutInflater().inflate(R.layout.layout_record_pop_layout,null);
        this.wordList = wordList;
        setContentView(contentView);
        xfEvaluate = new XFEvaluate(activity);
        xfSynthesize = new XFSynthesize(activity);
        // initView must run before initData and initListener, which use the views it looks up.
        initView();
        initData();
        initListener();
        setValues();
    }

    private void initView(){
        wordText = contentView.findViewById(R.id.str);
        speek = contentView.findViewById(R.id.speek_iv);
        record = contentView.findViewById(R.id.record_tv);
        score = contentView.findViewById(R.id.score_tv);
    }
    private void initData(){
        // Only the first entry is read, so wordList must hold at least one item.
        wordText.setText(wordList.get(0).phoneticize);
        pinYin = wordList.get(0).spell;
        word = wordList.get(0).word;
        record.setEvaluateText(word,pinYin);
    }

    private void initListener(){
        speek.setOnClickListener(this);
        // The evaluator serves as the button's strategy and also sends its results back to this
        // popup, which closes the loop between press and score.
        record.setRecordStrategy(xfEvaluate);
        xfEvaluate.setOnEvaluateResult(this);
    }
    private void setValues(){
        setWidth(width*8/9);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setOutsideTouchable(true);//响应outside的touch事件，点击外部消失
        setFocusable(true);//获取焦点，不可点击下方的控件

        setAnimationStyle(R.style.ClickRecordPopMenuStyle);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));

        setOnDismissListener(dismissListener);
        //设置window透明度 ---范围0.0f -1.0f 0.0f为完全透明
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // The activity window is dimmed here, when the popup is constructed rather than when it is
        // shown; onDismiss sets the alpha back to 1.0.
        layoutParams.alpha=0.4f;
        activity.getWindow().setAttributes(layoutParams);
    }

    public void showPopupWindow(){
        // The method toggles: calling it while the popup is showing dismisses it, which runs
        // dismissListener.
        if(!isShowing()){
            showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER,0,0);
        }else{
            this.dismiss();
        }
    }
    /**
    * 展示评测文本
     * 分数不低于80，恭喜您！
    * 分数不低于60，再接再厉！
    * 其余，加油！付出练习一定有回报！
    **/
    @Override
    public void showResult(float res) {
        String result;
        // Both thresholds include their bound. 80.0 and above congratulates, 60.0 up to 80 asks to
        // keep going, and anything lower encourages. The float prints with a decimal, as in
        // "85.0分！恭喜您！".
        if(res>=80f){
            result = res+"分！恭喜您！";
        }else if(res>=60f){
            result = res+"分！再接再厉！";
        }else {
            result = res+"分！加油！付出练习一定有回报！";
        }
        score.setText(result);

    }

    /**
    * 设置Dialog图像
    **/
    @Override
    public void setDialogImg(int val) {
        record.setDialogImage(val);
    }

    /**
    * 设置评测失败提示语
    **/
    @Override
    public void setEvaluateFailerText(String mText) {
        score.setText(mText);
    }

    PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            //设置window透明度 ---范围0.0f -1.0f 0.0f为完全透明
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            layoutParams.alpha=1.0f;
            activity.getWindow().setAttributes(layoutParams);
            // Both engines are destroyed on every dismissal, including one caused by
            // showPopupWindow toggling.
            if(xfSynthesize!=null){
                xfSynthesize.destroyTts();
            }
            if(xfEvaluate!=null){
                xfEvaluate.destroyIse();
            }
        }
    };

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.speek_iv) {
            xfSynthesize.startSynthesize(word,pinYin);
        }
        // The analytics click is recorded for any view routed here, not only the speaker icon.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    public void onDestroy(){
        if(xfEvaluate!=null){
            xfEvaluate.destroyIse();
        }
        if(xfSynthesize!=null){
            xfSynthesize.destroyTts();
        }
    }
}
