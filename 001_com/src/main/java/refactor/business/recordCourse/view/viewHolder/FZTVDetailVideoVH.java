/*
 * Wraps the player area of a course detail page: a FZVideoView and a buy panel in one layout, with
 * showVideoLayout and showBuyLayout choosing which one is visible. initView registers this holder
 * as the player's callback. From then on, player actions, status, progress and errors are passed
 * on to the TVDetailVideoListener given in the constructor. onClick turns taps on two bound views
 * into a buy call or a video action. bindData does nothing; callers reach the player through
 * getVideoView.
 */
package refactor.business.recordCourse.view.viewHolder;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.video.view.FZVideoView;

public class FZTVDetailVideoVH extends FZBaseViewHolder implements FZVideoView.FZVideoViewCallBack {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(2131302606)
    FZVideoView videoView;

    @BindView(2131298206)
    RelativeLayout layoutBuy;

    /**
     * 视频动作CallBack
     */
    TVDetailVideoListener listener;

    /**
     * @param listener video action listener.
     */
    public FZTVDetailVideoVH(TVDetailVideoListener listener) {
        // The listener is called without a null check in every callback and in onClick, so it must
        // be non-null.
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        // super.initView runs first; videoView is used right after, so the binding must already be
        // in place. The top bar is told to show action 101, the title is cleared, and this holder
        // becomes the player's callback.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43767, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        super.initView(view);
        videoView.getTopActionBar().showActionView(101);
        videoView.setVideoTitle("");
        videoView.setCallBack(this);
    }

    public interface TVDetailVideoListener {
        void onVideoAction(View v, int actionType);

        void onBuyClick();

        void onSeek(int position);

        void onPlayStateChanged(int state);

        void onError(String msg);
    }

    @Override
    public int getLayoutId() {
        return 2131493946;
    }

    @Override
    public void bindData(Object t, int position) {
    }

    public FZVideoView getVideoView() {
        return videoView;
    }

    /**
     * Makes only the whole item view visible; it leaves the video/buy choice unchanged.
     */
    public void showCover() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43770, new Class[0], Void.TYPE).isSupported)
            return;
        if (itemView != null)
            itemView.setVisibility(View.VISIBLE);
    }

    /**
     * Only videoView is checked, but layoutBuy is set and cleared together with it by the binding,
     * so both are bound or both are null.
     */
    public void showBuyLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43769, new Class[0], Void.TYPE).isSupported)
            return;
        if (videoView != null) {
            videoView.setVisibility(View.GONE);
            layoutBuy.setVisibility(View.VISIBLE);
        }
    }

    public void showVideoLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43768, new Class[0], Void.TYPE).isSupported)
            return;
        if (videoView != null) {
            videoView.setVisibility(View.VISIBLE);
            layoutBuy.setVisibility(View.GONE);
        }
    }

    /**
     * The first id goes to onBuyClick. The second goes to onVideoAction with 101, the same action
     * code the top bar was given in initView. The analytics click is recorded on every path.
     */
    @OnClick({2131300483, 2131297373})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43772, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == 2131300483) {
            listener.onBuyClick();
        } else if (v.getId() == 2131297373) {
            listener.onVideoAction(v, 101);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The player's action is passed on unchanged, with the same view and type code.
     */
    @Override
    public void onViewAction(View v, int actionType) {
        if (PatchProxy.proxy(new Object[]{v, new Integer(actionType)}, this, changeQuickRedirect, false, 43774, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        listener.onVideoAction(v, actionType);
    }

    @Override
    public void onStatusChanged(int status) {
        if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 43775, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        listener.onSeek(status);
    }

    @Override
    public void onProgress(int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 43776, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        listener.onPlayStateChanged(progress);
    }

    /**
     * The player's error text is passed on as is.
     */
    @Override
    public void onError(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 43773, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        listener.onError(message);
    }


}
