/*
 * Shows a vertical ticker of ad titles inside a list row and advances it every three seconds.
 * bindData takes the ads from the wrapper and hides the row when there are none. Otherwise it
 * installs an adapter that reports Integer.MAX_VALUE items and folds each position onto the ad
 * list with a modulo, so scrolling never runs out. LoopHandler re-posts message 1 to itself and on
 * each tick scrolls smoothly to one past the first visible row, with a fixed 300 ms step. Tapping
 * a title calls the optional listener, opens the ad and reports a views event.
 */
package refactor.common.vh;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.AdJumpHelper;

import java.lang.ref.WeakReference;
import java.util.List;

import refactor.business.advert.model.FZAdInterface;
import refactor.business.advert.model.FZAdvertModel;
import refactor.business.main.model.bean.FZHomeNotifyADWrapper;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZRecyclerScrollUtil;
import refactor.common.utils.FZListUtils;
import refactor.service.net.FZDefaultSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Desc: 通知栏广告
 */
public class FZNotifyADVH extends FZBaseViewHolder<Object> {

    /**
     * The top and bottom margins given at construction are written into the row's RecyclerView
     * layout params in initView.
     */
    private int topMargin;
    private int bottomMargin;
    public RecyclerView recyclerView;
    /**
     * Replaced on each bind and read live by the adapter, so it must hold at least one ad while
     * rows bind, because positions are taken modulo its size.
     */
    private List<FZAdInterface> adList;
    private LoopHandler loopHandler; //轮询广告

    public FZNotifyADVH(int topMargin, int bottomMargin) {
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_notify_ad;
    }

    private RecyclerView.Adapter<FZLedBannerItemVH> createAdapter() {
        return new RecyclerView.Adapter<FZLedBannerItemVH>() {
            @Override
            public void onBindViewHolder(@NonNull FZLedBannerItemVH holder, int position) {
                // The position is folded onto the ad list: with 3 ads, position 7 shows ad 1. The
                // click listener later receives that wrapped index.
                holder.bindItem(adList.get(position % adList.size()), position % adList.size());
            }

            @NonNull
            @Override
            public FZLedBannerItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_fz_ad_led, parent, false);
                return new FZLedBannerItemVH(view, viewType);
            }

            @Override
            public int getItemCount() {
                // An effectively endless count lets the ticker keep scrolling forward without
                // reaching an end.
                return Integer.MAX_VALUE;
            }
        };
    }


    /**
     * Callback for a tapped ad, given the ad and its index in the list.
     */
    public interface NotifyAdListener {
        void onAdClick(FZAdInterface data, int pos);
    }

    private NotifyAdListener adListener;

    public void setAdListener(NotifyAdListener listener) {
        this.adListener = listener;
    }


    @Override
    public void initView(View itemView) {
        super.initView(itemView);
        recyclerView = itemView.findViewById(R.id.recyclerView);
        // This layout manager is required, because LoopHandler casts to it to get the
        // fixed-duration scroll.
        recyclerView.setLayoutManager(new ScrollSpeedLinearLayoutManger(this.context));
        // The handler holds the list only weakly, so a message that arrives after the view is
        // collected does nothing.
        loopHandler = new LoopHandler(recyclerView);
        // The cast requires the item view's params to already be RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) this.itemView.getLayoutParams();
        layoutParams.topMargin = topMargin;
        layoutParams.bottomMargin = bottomMargin;
        this.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public void bindData(Object o, int pos) {
        FZHomeNotifyADWrapper wrapper = (FZHomeNotifyADWrapper) o;
        adList = wrapper.datas;
        if (FZListUtils.isEmpty(adList)) {
            // Hidden here; a later bind with data makes the item visible again.
            itemView.setVisibility(View.GONE); //数据为空时候，隐藏
        } else {
            itemView.setVisibility(View.VISIBLE);
            // A new adapter is installed on every bind so that it serves the current adList.
            recyclerView.setAdapter(createAdapter());
            // Pending ticks are removed first, so repeated binds restart a single three-second
            // loop instead of stacking several.
            loopHandler.removeMessages(1);
            loopHandler.sendEmptyMessageDelayed(1, 3000);
        }
    }

    public class FZLedBannerItemVH extends RecyclerView.ViewHolder {
        TextView titleView;
        private int position;
        private FZAdInterface adItem;
        private FZAdvertModel advertModel = new FZAdvertModel();

        FZLedBannerItemVH(View itemView, int viewType) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            // Starts at the viewType; bindItem replaces it with the bound index.
            position = viewType;
            // Clicks before any bind do nothing, because adItem is still null.
            itemView.setOnClickListener(v -> {
                if (adItem != null) {
                    if (adListener != null) {
                        adListener.onAdClick(adItem, position);
                    }
                    AdJumpHelper.jumpByFzAd(context, adItem); //跳转
                    // The views event is sent after the jump, on the io scheduler with a default
                    // subscriber; its result is not used here.
                    reportAdView(adItem.getId()); //上报views
                }
            });
        }

        private void reportAdView(String id) {
            advertModel.reportAdEvent(id, "views")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FZDefaultSubscriber());
        }

        /**
         * Called by the adapter with the wrapped index, which replaces the constructor's value and
         * is what the click listener receives.
         */
        public void bindItem(FZAdInterface data, int position) {
            adItem = data;
            this.position = position;
            titleView.setText(data.getTitle());
        }
    }

    public static class LoopHandler extends Handler {
        private final WeakReference<RecyclerView> viewRef;

        public LoopHandler(RecyclerView recyclerView) {
            viewRef = new WeakReference<>(recyclerView);
            new FZRecyclerScrollUtil();
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the list has been collected, the loop stops, since nothing re-posts the
            // message.
            RecyclerView recyclerView = viewRef.get();
            if (recyclerView == null) {
                return;
            }

            // Each tick re-posts itself before scrolling, so the loop runs until removeMessages is
            // called or the view is gone.
            if (msg.what == 1) {
                //下次轮询
                sendEmptyMessageDelayed(1, 3000); //轮询3s一次
                //广告位循环轮播
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // The target is one past the first visible row; for example, if row 4 is first
                    // visible, the scroll goes to 5. With the endless count, the target never runs
                    // past the end.
                    int start = layoutManager.findFirstVisibleItemPosition() + 1;  //自然增加，循环轮播
                    ((ScrollSpeedLinearLayoutManger) recyclerView.getLayoutManager())
                            .smoothScrollToPosition(recyclerView, new RecyclerView.State(), start);
                }
            }
        }
    }

    public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

        public ScrollSpeedLinearLayoutManger(Context context) {
            // Vertical and not reversed, so each tick moves the next title up into view.
            super(context, LinearLayoutManager.VERTICAL, false);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            // Each call creates a new scroller aimed at the given position; the passed state is
            // not used.
            CenterSmoothScroller linearSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }

        public class CenterSmoothScroller extends LinearSmoothScroller {
            CenterSmoothScroller(Context context) {
                super(context);
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // The direction comes from the enclosing layout manager, so the scroller knows
                // which way the target lies.
                return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                // Returns 300 ms for any distance dx, so every step takes the same time whatever
                // its length.
                return 300;
            }


        }
    }


}
