/*
 * Shows a feedback form where the user can type text and record an audio clip, then hands both to
 * a FeedbackListener. onCreate binds the views and wires a TextWatcher and a FeedbackRecordView
 * listener. The record callbacks keep audioPath, recordFinished and the countdown label in step,
 * and onClick reads them. Cancel and close discard the recording; confirm is ignored during a
 * recording and otherwise submits. Both paths log an "explain_feedback_click" event carrying
 * click_location and an is_feedback flag. The DubService and CompositeDisposable are only passed
 * on to the record view.
 */
package refactor.business.dub.dubbing;

import com.prilavex.peiyin.R;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.dub.DubService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

import refactor.common.baseUi.widget.FeedbackRecordView;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class ExplainFeedbackDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect; // robust 热修复补丁入口

    private ImageView closeView;
    private EditText inputEdit;
    private TextView cancelView;
    private TextView confirmView;
    private TextView countdownView;
    private FeedbackRecordView recordView;
    private TextView wordCountView;

    private DubService dubService;
    private String feedbackId;
    /**
     * Path of the last finished recording. It is null before any recording finishes and after a
     * cancel.
     */
    private String audioPath;
    /**
     * True from onRecordStart until the recording finishes or is cancelled; onClick uses it to
     * block confirm mid-recording.
     */
    private boolean recordFinished;
    private FeedbackListener listener;
    private CompositeDisposable disposables;
    private String clickLocation;

    /**
     * The constructor only stores its arguments. Views are bound later in onCreate, so no view
     * field is set before the dialog is created.
     */
    public ExplainFeedbackDialog(Context context, FeedbackListener listener, String feedbackId, CompositeDisposable disposables, DubService dubService, String clickLocation) {
        super(context, 2131886358);

        this.listener = listener;
        this.feedbackId = feedbackId;
        this.disposables = disposables;
        this.dubService = dubService;
        this.clickLocation = clickLocation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31098, new Class[]{Bundle.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31098, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(2131493107);
        // getWindow can return null, in which case the window adjustment is skipped.
        if (getWindow() != null) {
            FZScreenUtils.adjustDialogWindow(getContext(), getWindow());
        }

        closeView = findViewById(R.id.img_close);
        inputEdit = findViewById(R.id.et_content);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        countdownView = findViewById(R.id.tv_countdown);
        recordView = findViewById(R.id.fb_record);
        wordCountView = findViewById(R.id.tv_word_count);

        closeView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 31100, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 31100, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }

                // Any edit, even deleting back to empty text, enables confirm; nothing in this
                // class disables it again.
                confirmView.setEnabled(true);
                confirmView.setBackgroundResource(2131233840);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 31101, new Class[]{Editable.class}, Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 31101, new Class[]{Editable.class}, Void.TYPE);
                    return;
                }

                // Fills a format string with the current character count of the input.
                wordCountView.setText(getContext().getString(2131821502, inputEdit.getText().length()));
            }
        });

        recordView.setup(new FeedbackRecordView.FeedbackRecordListener() {

            @Override
            public void onRecordStart() {
                if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31102, new Class[0], Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31102, new Class[0], Void.TYPE);
                    return;
                }

                // Marks a recording as in progress and shows the countdown label in its normal
                // state.
                recordFinished = true;
                countdownView.setVisibility(View.VISIBLE);
                countdownView.setText(2131824226);
            }

            @Override
            public void onRecordCancelled() {
                if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31105, new Class[0], Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31105, new Class[0], Void.TYPE);
                    return;
                }

                // Clears the path so a cancelled take is never submitted.
                audioPath = null;
                recordFinished = false;
                countdownView.setVisibility(View.GONE);

            }

            @Override
            public void onRecordFinished(String filepath) {
                if(PatchProxy.isSupport(new Object[]{filepath}, this, changeQuickRedirect, false, 31103, new Class[]{String.class}, Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[]{filepath}, this, changeQuickRedirect, false, 31103, new Class[]{String.class}, Void.TYPE);
                    return;
                }

                recordFinished = false;
                countdownView.setVisibility(View.GONE);
                // Keeps the finished file so that confirm can pass it to the listener.
                audioPath = filepath;
            }

            @Override
            public void onVolumeChanged(boolean duplicate, int volume, int time) {
                if(PatchProxy.isSupport(new Object[]{duplicate ? (byte) 1 : (byte) 0, new Integer(volume), new Integer(time)}, this, changeQuickRedirect, false, 31104, new Class[]{boolean.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[]{new Byte(duplicate ? (byte) 1 : (byte) 0), new Integer(volume), new Integer(time)}, this, changeQuickRedirect, false, 31104, new Class[]{boolean.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }

                // 剩余秒数，最长录制 60 秒
                final int seconds = (60000 - time) / 1000;

                // Integer division rounds down, so the countdown text appears once fewer than 11
                // whole seconds remain.
                if (seconds <= 10) {
                    countdownView.setText(getContext().getString(2131821046, seconds));
                } else {
                    countdownView.setText(duplicate ? 2131823286 : 2131824226);
                }

                // getCompoundDrawables returns left, top, right, bottom, so index 1 is the top
                // icon, whose level tracks the volume.
                final Drawable drawable = countdownView.getCompoundDrawables()[1];

                // In the duplicate case the level is fixed at 9 instead of following the reported
                // volume.
                if (duplicate) {
                    drawable.setLevel(9);
                } else {
                    drawable.setLevel(volume);
                }


            }
        }, dubService, disposables);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Even when a patch handles the click, the Sensors click tracking still runs before
        // returning.
        if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 31099, new Class[]{View.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 31099, new Class[]{View.class}, Void.TYPE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Cancel and close stop any recording, log is_feedback as false, and dismiss without
        // calling the listener.
        if (cancelView == v || closeView == v) {

            recordView.cancel();
            Map<String, Object> properties = new HashMap<>();
            properties.put("click_location", clickLocation);
            properties.put("is_feedback", false);
            FZSensorsTrack.trackEventMap("explain_feedback_click", properties);
            dismiss();
        } else if (confirmView == v && !recordFinished) {
            recordView.cancel();
            // The recording is stopped before submitting. audioPath is null when nothing was
            // recorded, and the text may be empty.
            listener.onFeedback(feedbackId, inputEdit.getText().toString(), audioPath);
            Map<String, Object> properties = new HashMap<>();
            properties.put("click_location", clickLocation);
            properties.put("is_feedback", true);
            FZSensorsTrack.trackEventMap("explain_feedback_click", properties);

            dismiss();
        }

        // Tracks every click that gets this far, including confirm taps that were ignored.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Receives the id given to the constructor, the typed text, and the audio path or null.
     */
    public interface FeedbackListener {
        void onFeedback(String id, String desc, String audio);
    }
}
