/*
 * Top bar holding a back button, a title and two optional right actions, using FZVideoActionBar's
 * show and hide timing. setContext inflates its layout and sets its animations during
 * construction. onShow and onHide report visibility to the callback, so every show or hide,
 * including the base auto-hide, notifies it. showActionView reveals single buttons, and clicks are
 * translated into action codes for the callback.
 */
package refactor.common.baseUi.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZVideoTopActionBar extends FZVideoActionBar {

    @BindView(2131302621)
    public ImageView video_right_action1;
    @BindView(2131302622)
    public ImageView video_right_action2;
    @BindView(2131302629)
    public ImageView vieo_back;
    @BindView(2131302625)
    public TextView video_title;
    private FZVideoTopActionBarCallback callback;

    public FZVideoTopActionBar(Context context) {
        super(context);
    }

    public FZVideoTopActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZVideoTopActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FZVideoTopActionBar(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void setContext(Context context) {
        super.setContext(context);
        // Runs during the superclass constructor, so the bound fields have no initializers that
        // could overwrite them afterwards.
        inflateLayout(2131493952);
        showAnimRes = 2130772016;
        hideAnimRes = 2130772017;
        int hideDelay = FZVideoView.hideDelay;
    }

    @Override
    public void onHide() {
        // Base hide calls this just after starting the animation, so the callback hears false
        // before the bar is actually GONE.
        super.onHide();
        if (callback != null) {
            callback.onVisibilityChanged(false);
        }
    }

    @Override
    public void onShow() {
        // Base show calls this after making the bar VISIBLE and starting its animation.
        super.onShow();
        if (callback != null) {
            callback.onVisibilityChanged(true);
        }
    }

    // 101: back, 102: first right action, 103: second right action
    @Override
    public void showActionView(int actionType) {
        super.showActionView(actionType);
        // Buttons are only ever made visible here; showing the back button also centres the title.
        if (actionType == 101) {
            vieo_back.setVisibility(View.VISIBLE);
            video_title.setGravity(Gravity.CENTER);
        } else if (actionType == 102) {
            video_right_action1.setVisibility(View.VISIBLE);
        } else if (actionType == 103) {
            video_right_action2.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({2131302629, 2131302621, 2131302622})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // An unknown id sends nothing to the callback but is still tracked below.
        switch (v.getId()) {
            case 2131302629:
                if (callback != null) {
                    callback.onActionClick(v, 101);
                }
                break;
            case 2131302621:
                if (callback != null) {
                    callback.onActionClick(v, 102);
                }
                break;
            case 2131302622:
                if (callback != null) {
                    callback.onActionClick(v, 103);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setCallBack(FZVideoTopActionBarCallback callback) {
        this.callback = callback;
    }

    public void setTitle(String title) {
        // A null title keeps the current text, while an empty string clears it.
        if (title != null) {
            video_title.setText(title);
        }
    }

    public interface FZVideoTopActionBarCallback {

        void onActionClick(View v, int actionType);

        void onVisibilityChanged(boolean show);
    }
}
