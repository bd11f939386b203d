/*
 * Runs a play/pause overlay with a control layer that hides itself. attachView inflates the layout
 * and adds it to a parent. show makes the overlay visible and flips the play state, and the bound
 * clicks route to togglePlay or hide. A tap on the root view toggles the control layer
 * (layoutRootPlay with layoutBack). The holder itself is the Runnable posted to auto-hide that
 * layer, so toggleControls and run share it through removeCallbacks and postDelayed. The playing
 * flag holds the play state: togglePlay reports each flip through onPlay or onPause, and
 * updatePlayButton mirrors it on the icon and label.
 */
package refactor.business.learn.collation.collationHome.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZResourceUtils;

public class FZCollationHomeLoopActionVH extends FZBaseViewHolder implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131297450)
    ImageView imgPlay;
    /**
     * Set once in the constructor and called without a null check, so a null listener fails on the
     * first toggle, show or hide.
     */
    CollationHomeLoopActionListener listener;
    @BindView(2131298200)
    RelativeLayout layoutBack;
    @BindView(2131298296)
    RelativeLayout layoutRootPlay;
    /**
     * Starts false and is set true only by togglePlay. The next togglePlay or hide clears it, so
     * the first show after construction or after hide reports onPlay.
     */
    boolean playing;
    @BindView(2131300556)
    TextView textPlay;

    public interface CollationHomeLoopActionListener {
        void onHide();

        void onHideControls();

        void onPause();

        void onPlay();

        void onShowControls();
    }

    public FZCollationHomeLoopActionVH(CollationHomeLoopActionListener listener) {
        this.listener = listener;
    }

    public void attachView(ViewGroup viewGroup) {
        if (!PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 33255, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            // The parent is passed only for layout parameters, with attachToRoot false. The view
            // is added explicitly on the next line, after attach has processed it.
            attach(LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), viewGroup, false));
            viewGroup.addView(getItemView());
        }
    }

    @Override // refactor.common.baseUi.FZBaseViewHolder
    public void bindData(Object data, int position) {
    }

    @Override // refactor.common.baseUi.FZBaseViewHolder
    public int getLayoutId() {
        return 2131493759;
    }

    @Override // refactor.common.baseUi.FZBaseViewHolder
    public void initView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33251, new Class[]{View.class}, Void.TYPE).isSupported) {
            super.initView(view);
            // A tap anywhere on the whole item view, rather than on one of the bound children,
            // shows or hides the control layer.
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                @SensorsDataInstrumented
                public void onClick(View clickedView) {
                    if (!PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 33261, new Class[]{View.class}, Void.TYPE).isSupported) {
                        FZCollationHomeLoopActionVH.this.toggleControls();
                    }
                    // Click tracking sits outside the hook check, so it runs even when the patch
                    // handled the click.
                    SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
                }
            });
        }
    }

    public boolean isShown() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33252, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only VISIBLE counts as shown; INVISIBLE and GONE both return false.
        if (itemView.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    void toggleControls() {
        // Does nothing until the views are bound, because layoutRootPlay stays null until then.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33259, new Class[0], Void.TYPE).isSupported && this.layoutRootPlay != null) {
            // The visibility of layoutRootPlay alone decides the direction, and layoutBack is set
            // to match it in both branches.
            if (this.layoutRootPlay.getVisibility() == View.VISIBLE) {
                this.layoutRootPlay.setVisibility(View.GONE);
                this.layoutBack.setVisibility(View.GONE);
                this.listener.onHideControls();
                // Drops the pending auto-hide so that run does not report onHideControls a second
                // time for controls already hidden.
                this.layoutRootPlay.removeCallbacks(this);
                return;
            }
            this.layoutRootPlay.setVisibility(View.VISIBLE);
            this.layoutBack.setVisibility(View.VISIBLE);
            this.listener.onShowControls();
            // Removing before posting keeps at most one auto-hide pending. Repeated opens
            // therefore restart the delay instead of stacking callbacks.
            this.layoutRootPlay.removeCallbacks(this);
            // hide the controls again after five seconds
            this.layoutRootPlay.postDelayed(this, 5000);
        }
    }

    void togglePlay() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33254, new Class[0], Void.TYPE).isSupported) {
            // On play the listener hears onPlay before the flag is set; on pause the flag is
            // cleared before onPause. Either way the button is then redrawn from the new value.
            if (!this.playing) {
                this.listener.onPlay();
                this.playing = true;
            } else {
                this.playing = false;
                this.listener.onPause();
            }
            updatePlayButton();
        }
    }

    void updatePlayButton() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33258, new Class[0], Void.TYPE).isSupported) {
            // Both states use the same text colour resource; only the icon and the label differ.
            if (!this.playing) {
                this.imgPlay.setImageResource(2131233938);
                this.textPlay.setTextColor(FZResourceUtils.getColor(2131099714));
                this.textPlay.setText("播放");
                return;
            }
            this.imgPlay.setImageResource(2131233937);
            this.textPlay.setTextColor(FZResourceUtils.getColor(2131099714));
            this.textPlay.setText("暂停");
        }
    }

    public void show() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33256, new Class[0], Void.TYPE).isSupported) {
            itemView.setVisibility(View.VISIBLE);
            // playing is false after construction or hide, so show normally starts playback.
            // Calling show while already playing pauses instead.
            togglePlay();
        }
    }

    @OnClick({2131298317, 2131298283, 2131297373})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33253, new Class[]{View.class}, Void.TYPE).isSupported) {
            int id = view.getId();
            // Two of the three bound IDs lead to hide and one leads to togglePlay; any other ID
            // does nothing here.
            if (id != 2131297373) {
                if (id != 2131298283) {
                    if (id == 2131298317) {
                        hide();
                    }
                } else {
                    togglePlay();
                }
            } else {
                hide();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override // java.lang.Runnable
    public void run() {
        // Posted from toggleControls, so it runs on the main thread. It hides the layer without
        // removing callbacks, since it is the pending callback itself.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33260, new Class[0], Void.TYPE).isSupported && this.layoutRootPlay != null) {
            this.layoutRootPlay.setVisibility(View.GONE);
            this.layoutBack.setVisibility(View.GONE);
            this.listener.onHideControls();
        }
    }

    public void hide() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33257, new Class[0], Void.TYPE).isSupported) {
            // Clearing playing makes the next show start from the not-playing state and report
            // onPlay. The listener hears onHide here, not onPause.
            this.playing = false;
            itemView.setVisibility(View.GONE);
            this.listener.onHide();
        }
    }
}
