/*
 * A push-to-talk image button that runs a speech evaluation through a RecordStrategy. Pressing
 * shows a recording dialog and starts evaluating the word and pinyin given to setEvaluateText.
 * Dragging upward marks the take as canceled, and lifting ends it and either cancels it or parses
 * its result. The dialog is built on the first press and reused, and setDialogImage fills its clip
 * drawable from a volume level. setRecordStrategy and setEvaluateText must be called before the
 * first touch, because the touch handler uses both directly.
 */
package com.velvalix.booksdk.XunFei.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.velvalix.booksdk.R;
import com.velvalix.booksdk.XunFei.callback.RecordStrategy;

public class RecordButton extends AppCompatImageButton{
    private Dialog mRecordDialog;
    private ImageView dialogImg;
    private ImageView dialogImg2;
    private ClipDrawable clipDrawable;
    private RecordStrategy recordStrategy;
    private Context context;
    /**
     * Y of the press, relative to this view, used as the baseline for the upward cancel drag.
     */
    private float downY;
    private boolean isCanceled=false;

    private String word;
    private String pinYin;

    public RecordButton(Context context) {
        super(context);
        init(context);
    }
    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    public void setRecordStrategy(RecordStrategy recordStrategy){
        this.recordStrategy = recordStrategy;
    }

    private void init(Context context){
        this.context = context;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                isCanceled=false;
                showVoiceDialog(0);
                downY = event.getY();
                recordStrategy.startEvaluate(word,pinYin);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getY();
                // The two bounds form a band. With downY 500, moving to 390 (110 up) cancels, 450
                // (50 up) keeps the previous state, and 485 (15 up) resumes recording.
                if(downY-moveY >= 100){
                    isCanceled=true;
                    showVoiceDialog(1);
                }
                if(downY-moveY <= 20){
                    isCanceled=false;
                    showVoiceDialog(0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A gesture taken away by the system ends like a canceled take.
                isCanceled=true;
            case MotionEvent.ACTION_UP:
                // The take is stopped before choosing between cancelEvaluate and parseResult, so
                // both outcomes see a finished recording.
                mRecordDialog.dismiss();
                recordStrategy.stopEvaluate();
                if(isCanceled){
                    recordStrategy.cancelEvaluate();
                }else {
                    recordStrategy.parseResult();
                }
                break;
        }
        // Every event is consumed, so the button keeps receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }
    private void showVoiceDialog(int state){
        // The dialog is created once; later calls only set the image and show it again.
        if(mRecordDialog==null){
            mRecordDialog = new Dialog(context, R.style.record_dialog);
            mRecordDialog.setContentView(R.layout.dialog_record);
            dialogImg = (ImageView) mRecordDialog.findViewById(R.id.record_dialog_img);
            dialogImg2 = (ImageView) mRecordDialog.findViewById(R.id.record_dialog_img2);
            clipDrawable = (ClipDrawable) dialogImg2.getDrawable();
        }
        switch (state) {
            case 0:
            case 1:
                dialogImg.setImageResource(R.drawable.micro_phone_empty);
                break;
        }
        mRecordDialog.show();
    }

    /**
     * 设置音量变化
     */
    public void setDialogImage(int level) {
        // Maps a level of 0 to 30 onto the ClipDrawable range 0 to 10000, so level 15 gives 5000
        // and shows half the image.
        clipDrawable.setLevel((int) (level * 10000.0 / 30.0));
    }

    /**
     * 设置评测文字
     * @param word
     * @param pinYin
     */
    public void setEvaluateText(String word,String pinYin){
        this.word = word;
        this.pinYin = pinYin;
    }
}
