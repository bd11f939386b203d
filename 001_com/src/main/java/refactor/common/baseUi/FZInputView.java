/*
 * Builds the chat input bar from view_input and drives its modes: text entry, voice mode, the
 * emoji panel and the more panel with camera, photo and work actions. A text watcher swaps the
 * send and more buttons depending on whether the field is empty. onClick toggles these modes and
 * forwards user actions to an InputViewListener, which may be null.
 */
package refactor.common.baseUi;

import com.prilavex.peiyin.R;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kpswitch.util.KPSwitchConflictUtil;
import kpswitch.util.KeyboardUtil;
import kpswitch.widget.KPSwitchPanelLinearLayout;

import refactor.common.utils.FZViewUtils;

/**
 * 消息输入界面包括 点击输入按钮展开的布局和显示切换表情，语音的布局
 */

public class FZInputView {
    private Context mContext;
    private View mRootView;
    @BindView(R.id.img_btn_audio)
    ImageButton mImgBtnAudio;
    @BindView(R.id.img_btn_emoji)
    ImageButton mImgBtnEmoji;
    @BindView(R.id.img_btn_more)
    ImageButton mImgBtnMore;
    @BindView(R.id.btn_send)
    Button mBtnSend;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_camera)
    TextView mTvCamera;
    @BindView(R.id.tv_photo)
    TextView mTvPhoto;
    @BindView(R.id.tv_work)
    TextView mTvWork;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.layout_more)
    KPSwitchPanelLinearLayout mLayoutMore;
    @BindView(R.id.lay_point)
    LinearLayout mLayoutPoint;
    @BindView(R.id.lay_emoji)
    LinearLayout mLayoutEmoji;
    private InputViewListener mListener;

    /**
     * True while voice input is showing. The audio button toggles it, and opening the emoji panel
     * forces it off.
     */
    private boolean mAudioMode = false;

    public FZInputView(Context context) {
        mContext = context;
        initView();
    }

    public View getView() {
        return mRootView;
    }

    public void setListener(InputViewListener listener) {
        mListener = listener;
    }


    private void initView() {
        // Inflated without a parent, so the caller must add getView() to its own hierarchy.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.view_input, null);
        ButterKnife.bind(this, mRootView);

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows the more button and hides send. Any text, even a single space,
                // does the reverse.
                if (s.toString().isEmpty()) {
                    mBtnSend.setVisibility(View.GONE);
                    mImgBtnMore.setVisibility(View.VISIBLE);
                } else {
                    mBtnSend.setVisibility(View.VISIBLE);
                    mImgBtnMore.setVisibility(View.GONE);
                }
            }
        });
        // Both helpers need the Activity, so a non-Activity Context fails here with a
        // ClassCastException.
        KeyboardUtil.attach((Activity) mContext, mLayoutMore);
        KPSwitchConflictUtil.attach(mLayoutMore, mImgBtnMore, mEtContent);
    }


    @OnClick({R.id.img_btn_audio,
            R.id.img_btn_emoji, R.id.img_btn_more,  R.id.btn_send, R.id.tv_camera, R.id.tv_photo,
            R.id.tv_work,R.id.et_content})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_btn_audio:
                // Leaving voice mode restores the text field and opens the keyboard. Entering
                // voice mode hides both.
                if(mAudioMode){
                    //语音切换输入文本
                    mAudioMode = false;
                    mImgBtnAudio.setBackgroundResource(R.mipmap.icon_chat_audio);
                    mEtContent.setVisibility(View.VISIBLE);
                    FZViewUtils.showSoftInput(mEtContent);
                }else {
                    //语音文本切换语音输入
                    mAudioMode = true;
                    mImgBtnAudio.setBackgroundResource(R.mipmap.icon_chat_input);
                    mEtContent.setVisibility(View.GONE);
                    FZViewUtils.hideSoftInput(mEtContent);

                }
                mLayoutMore.setVisibility(View.GONE);
                mLayoutEmoji.setVisibility(View.GONE);
                break;
            // Tapping the field hides the emoji panel, but it still reports onEmojiPanelShow to
            // the listener.
            case R.id.et_content:
                mLayoutEmoji.setVisibility(View.GONE);
                if (mListener != null) mListener.onEmojiPanelShow();
                break;
            case R.id.img_btn_emoji:
                // The panel is made visible 300 ms after the keyboard is asked to hide, not at the
                // same moment.
                FZViewUtils.hideSoftInput(mEtContent);
                mLayoutEmoji.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLayoutEmoji.setVisibility(View.VISIBLE);
                    }
                }, 300);
                // Opening emoji also leaves voice mode, restores and focuses the text field, and
                // closes the more panel.
                mAudioMode = false;
                mImgBtnAudio.setBackgroundResource(R.mipmap.icon_chat_audio);
                mEtContent.setVisibility(View.VISIBLE);
                mEtContent.requestFocus();
                mLayoutMore.setVisibility(View.GONE);
                if (mListener != null) mListener.onEmojiPanelShow();
                break;
            case R.id.img_btn_more:
                break;
            case R.id.btn_send:
                // The field is cleared only after the listener has taken the text. Without a
                // listener, the text stays in the field.
                if (mListener != null) {
                    mListener.onSendClick(mEtContent.getText().toString());
                    mEtContent.setText("");
                }
                break;
            case R.id.tv_camera:
                if (mListener != null) mListener.onCameraClick();
                break;
            case R.id.tv_photo:
                if (mListener != null) mListener.onPhotoClick();
                break;
            case R.id.tv_work:
                if (mListener != null) mListener.onWorkClick();
                break;
        }
        // Every click, handled or not, is reported to the analytics click tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * onEmojiPanelShow fires both when the emoji button opens the panel and when the text field is
     * tapped.
     */
    public interface InputViewListener {
        void onSendClick(String content);

        void onEmojiPanelShow();

        void onCameraClick();

        void onPhotoClick();

        void onWorkClick();
    }

}
