/*
 * Round play control that draws playback progress on an FZAroundCircleView ring and shows an icon
 * for one of the integer play states 2 to 5. Every constructor inflates the layout into this view
 * and binds the two children, so setProgress and setPlayState rely on construction having
 * finished. switchPlayState maps a state to its successor and applies it through setPlayState,
 * which also resets the ring for the states that require it.
 */
package refactor.business.purchase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;

import refactor.common.baseUi.widget.FZAroundCircleView;

public class FZPlayProgressView extends RelativeLayout {


    @Bind(R.id.aroundView)
    FZAroundCircleView mAroundView;
    @Bind(R.id.img_state)
    ImageView mImgState;

    private Context context;
    private View rootView;

    /**
     * Starts at 5, the not-started state listed in setPlayState's comment.
     */
    private int playState = 5;

    public FZPlayProgressView(Context context) {
        super(context);
        initView(context);
    }

    public FZPlayProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FZPlayProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        playState = 5;
        // Passing this as root attaches the inflated layout directly as children of this
        // RelativeLayout.
        rootView = LayoutInflater.from(this.context).inflate(R.layout.fz_view_play_progress, this);
        ButterKnife.bind(this, rootView);
    }

    //设置进度
    public void setProgress(int progress) {
        mAroundView.setProgress(progress);
    }

    public int getPlayState() {
        return playState;
    }

    /**
     * @param playState 设置播放状态
     *                  PlayStatePreparing = 2;
     *                  PlayStatePlaying = 3;
     *                  PlayStatePause = 4;
     *                  PlayStateNoStart = 5;
     */
    public void setPlayState(int playState) {
        this.playState = playState;
        // Clearing first stops the spinning animation that state 2 starts, whichever state is set
        // next.
        mImgState.clearAnimation();
        if (playState == 2) {
            mImgState.setImageResource(R.drawable.guide_icon_bigloading);
            Animation animation = AnimationUtils.loadAnimation(IShowDubbingApplication.context, R.anim.fz_video_progress);
            mImgState.startAnimation(animation);
            mAroundView.setProgress(0);
        } else if (playState == 3) {
            mImgState.setImageResource(R.drawable.guide_icon_bigpause);
        } else if (playState == 4) {
            mImgState.setImageResource(R.drawable.guide_icon_bigplay);
        } else if (playState == 5) {
            mImgState.setImageResource(R.drawable.guide_icon_bigplay);
            mAroundView.setProgress(0);
        } else {
            mImgState.setImageResource(R.drawable.guide_icon_bigplay);
            mAroundView.setProgress(0);
        }

    }

    //各个状态可以切换的状态
    public void switchPlayState(int state) {
        // For example, 3 becomes 4 (play icon, progress kept), 4 becomes 3, and 5 becomes 2 with
        // the loading animation. A value of 2 leaves everything unchanged, and any other value
        // goes to 3.
        switch (state) {
            case 2:
                break;
            case 3:
                setPlayState(4);
                break;
            case 4:
                setPlayState(3);
                break;
            case 5:
                setPlayState(2);
                break;
            default:
                setPlayState(3);
                break;
        }
    }
}
