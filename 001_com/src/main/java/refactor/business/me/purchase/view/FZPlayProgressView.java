/*
 * Shows a play-state icon over a circular progress ring and switches icon, animation and ring
 * progress by an integer state. initView inflates the layout into this view and binds the ring and
 * icon fields through ButterKnife. Those fields must be bound before any other method runs.
 * setPlayState stores the state and redraws, setProgress moves only the ring, and updatePlayState
 * maps a given state to a next state and applies it through setPlayState. Every method first asks
 * PatchProxy whether a patch handles the call, and returns early if so.
 */
package refactor.business.me.purchase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.widget.FZAroundCircleView;

public class FZPlayProgressView extends RelativeLayout {
    /**
     * Redirect handle passed to each PatchProxy.proxy check in this class; when a check reports
     * isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private View rootView;

    @BindView(R.id.around_view)
    FZAroundCircleView mAroundView;
    @BindView(R.id.img_state)
    ImageView mImgState;

    /**
     * Starts at 5, the state that setPlayState draws with the reset image and zero progress;
     * initView sets it to 5 again.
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

    /**
     * Inflates the layout with this view as parent, so its children attach here, then binds
     * mAroundView and mImgState; setPlayState and setProgress dereference these fields, so they
     * need this call to have run.
     */
    private void initView(Context context){
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 41230, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        playState = 5;
        this.rootView = LayoutInflater.from(context).inflate(2131493893, this);
        ButterKnife.bind(this, rootView);
    }

    public int getPlayState() {
        return playState;
    }

    /*
        该方法用来控制当前这个View 随着播放进度改变的状态
     */
    public void setPlayState(int playState){
        if (PatchProxy.proxy(new Object[]{new Integer(playState)}, this, changeQuickRedirect, false, 41232, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.playState = playState;
        // Clearing first stops the state-2 animation when moving to any other state; without it
        // the icon would keep animating after the image changed.
        this.mImgState.clearAnimation();
        switch (playState) {
            // Only state 2 starts an animation, loaded from the application context, and it also
            // puts the ring back to 0.
            case 2:
                mImgState.setImageResource(2131231943);
                Animation animation = AnimationUtils.loadAnimation(IShowDubbingApplication.appContext, 2130772015);
                mImgState.startAnimation(animation);
                mAroundView.setProgress(0);
                break;
            case 3:
                mImgState.setImageResource(2131231944);
                break;
            // State 4 uses the same image as state 5 but leaves the ring progress as it was.
            case 4:
                mImgState.setImageResource(2131231946);
                break;
            case 5:
                mImgState.setImageResource(2131231946);
                mAroundView.setProgress(0);
                break;
            // Any value other than 2 to 5, for example 0 or -1, is drawn the same way as state 5.
            default:
                mImgState.setImageResource(2131231946);
                mAroundView.setProgress(0);
                break;
        }
    }

    /**
     * Passes the value to the ring unchanged, with no range check and no change to playState.
     */
    public void setProgress(int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 41231, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mAroundView.setProgress(progress);
    }

    // 根据传入的状态切换到对应的下一个播放状态，状态 2 时不做处理
    public void updatePlayState(int status) {
        if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 41233, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Worked transitions: 5 gives setPlayState(2); 3 and 4 swap with each other; 2 leaves
        // everything untouched; any other value, such as 0, gives 3.
        switch (status) {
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
