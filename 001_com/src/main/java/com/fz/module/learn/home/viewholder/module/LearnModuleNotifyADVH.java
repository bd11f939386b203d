/*
 * Rotates a single title line through a list of notify ads on the main thread. bindData resets the
 * index and starts a repeating Runnable when there are two or more ads; the Runnable advances the
 * shared index, wraps at the end and reposts itself every 3 s. An attach listener stops the loop
 * while the view is off the window and restarts it when the view returns, and a click passes the
 * ad at the current index to the listener.
 */
package com.fz.module.learn.home.viewholder.module;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fz.module.learn.R;
import com.fz.module.learn.data.IKeep;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.List;

/**
 * The notice strip of the learn home: shows the notify ads one after another, every 3 s, and
 * reports a click on the one shown.
 */
public class LearnModuleNotifyADVH<D extends LearnModuleNotifyADVH.LearnModuleNotifyAd> extends BaseViewHolder<D> {

    private static final long TURN_MILLIS = 3000;

    private final NotifyAdClickListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView titleView;
    private List<LearnModuleNotifyAd.NotifyAd> ads;
    /**
     * Index of the ad on screen, shared by the rotation Runnable and the click handler; bindData
     * resets it to 0.
     */
    private int current;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // Wraps around: with three ads the index runs 0, 1, 2, 0. The Runnable is only posted
            // when there are at least two ads, so it never divides by zero.
            current = (current + 1) % ads.size();
            titleView.setText(ads.get(current).getTitle());
            handler.postDelayed(this, TURN_MILLIS);
        }
    };

    public LearnModuleNotifyADVH(NotifyAdClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        // The layout's list is hidden, so this holder shows only the title line.
        view.findViewById(R.id.recyclerView).setVisibility(View.GONE);
        titleView = view.findViewById(R.id.title);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing first means a repeated attach cannot queue a second loop, which would
                // make titles change twice as often. Because current is not reset here, rotation
                // resumes from the ad that was showing.
                handler.removeCallbacks(turn);
                if (ads != null && ads.size() > 1) {
                    handler.postDelayed(turn, TURN_MILLIS);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(turn);
            }
        });
        view.setOnClickListener(v -> {
            if (ads != null && !ads.isEmpty() && listener != null) {
                // Reports the ad whose title is showing at the moment of the click.
                listener.onNotifyAdClick(ads.get(current));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_notify_ad;
    }

    @Override
    public void bindData(D data, int position) {
        // Cancels the previous binding's loop before the list is replaced, so a recycled holder
        // neither rotates through stale ads nor runs two loops.
        handler.removeCallbacks(turn);
        ads = data.getNotifyAds();
        current = 0;
        // With no ads the title is cleared and no loop starts; clicks are then ignored by the
        // check in the click handler.
        if (ads == null || ads.isEmpty()) {
            titleView.setText(null);
            return;
        }
        titleView.setText(ads.get(0).getTitle());
        if (ads.size() > 1) {
            handler.postDelayed(turn, TURN_MILLIS);
        }
    }

    public interface NotifyAdClickListener {
        void onNotifyAdClick(LearnModuleNotifyAd.NotifyAd notifyAd);
    }

    public static class LearnModuleNotifyAd {

        private final List<NotifyAd> notifyAds;

        public LearnModuleNotifyAd(List<NotifyAd> notifyAds) {
            this.notifyAds = notifyAds;
        }

        public List<NotifyAd> getNotifyAds() {
            return notifyAds;
        }

        public static class NotifyAd implements IKeep {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
