/*
 * Shows a horizontal, scrollable list of episodes on a course detail page and keeps one of them
 * marked as selected. Episode lists arrive through bindData or showVideos. The first non-empty
 * list is kept in videos and backs a single adapter, which is built on the first call that finds
 * the views bound. A selection change comes either from an item tap or from a FZEventSelectTV
 * delivered by EventBus on the main thread. Both go through selectVideo, which moves the selected
 * flag and redraws, and then the RecordCourseDetailEpsListener is told. The constructor registers
 * with EventBus, so unregisterEventBus must be called when the holder is no longer used.
 */
package refactor.business.recordCourse.view.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.business.recordCourse.model.FZEventSelectTV;
import refactor.business.recordCourse.model.bean.FZTVVideo;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZResourceUtils;

public class FZTVDetailSelectionsVH extends FZBaseViewHolder {
    /**
     * Static hook read by every PatchProxy call in this class; when a loaded patch reports a call
     * as supported, the method returns right away without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(2131299779)
    RecyclerView mRecyclerView;

    @BindView(2131300604)
    TextView textTitle;
    CommonRecyclerAdapter<FZTVVideo> adapter;

    /**
     * The episode whose selected flag this class set last; selectVideo clears the flag on it
     * before flagging the next one.
     */
    public FZTVVideo selectedVideo;

    RecordCourseDetailEpsListener listener;

    /**
     * Set only once, from the first non-null, non-empty list given to showVideos; later lists are
     * ignored, and the click handler, the delayed scroll and onEvent all index into this list.
     */
    List<FZTVVideo> videos;

    LinearLayoutManager layoutManager;

    /**
     * EventBus registration happens here, before any view is attached, so onEvent can arrive while
     * no list is stored; that case ends in the exception caught inside onEvent.
     */
    public FZTVDetailSelectionsVH(RecordCourseDetailEpsListener listener) {
        this.listener = listener;
        EventBus.getDefault().register(this);
    }

    @Override
    public void bindData(Object t, int position) {
        // The Object is cast to List<FZTVVideo>; any other type throws ClassCastException here.
        if (PatchProxy.proxy(new Object[]{t, new Integer(position)}, this, changeQuickRedirect, false, 43761, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        showVideos((List<FZTVVideo>) t, position);
    }

    /**
     * Inflates without attaching to parent, so parent only supplies layout params, hands the new
     * view to attach, and only then adds it to parent.
     */
    public void inflateInto(ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 43755, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        attach(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
        parent.addView(getItemView());
    }

    /**
     * The old flag is cleared before the new one is set, then the list is redrawn; video must be
     * non-null. Example: with episodes A, B, C and A selected, choosing C leaves A unflagged and C
     * flagged, and the delayed scroll in showVideos moves to index 2.
     */
    public void selectVideo(List<FZTVVideo> courseVideo, FZTVVideo video) {
        if (PatchProxy.proxy(new Object[]{courseVideo, video}, this, changeQuickRedirect, false, 43756, new Class[]{List.class, FZTVVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        FZBaseCourseVideo previousVideo = selectedVideo;
        if (previousVideo != null) {
            previousVideo.setIsSelected(false);
        }
        selectedVideo = video;
        video.setIsSelected(true);
        showVideos(courseVideo, 0);
    }

    /**
     * If no list has ever been stored or mRecyclerView is not bound yet, it reports a count of 0
     * and returns. Otherwise it shows the view, sets the title, builds the adapter on the first
     * pass only, schedules the scroll and reports videos.size().
     */
    public void showVideos(List<FZTVVideo> get, int totalNum) {
        if (PatchProxy.proxy(new Object[]{get, new Integer(totalNum)}, this, changeQuickRedirect, false, 43757, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (get != null && get.size() > 0 && videos == null) videos = get;
        if (videos == null || mRecyclerView == null) {
            if (countListener != null) {
                countListener.onCountChanged(0);
            }
            return;
        }

        this.itemView.setVisibility(View.VISIBLE);
        textTitle.setText(FZResourceUtils.getString(2131823280));

        // The adapter and layout manager are made once, so later calls reuse them and the adapter
        // keeps showing the first stored list.
        if (adapter == null) {
            adapter = new CommonRecyclerAdapter<FZTVVideo>(videos) {
                @Override
                public BaseViewHolder<FZTVVideo> createItemViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 43762, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    return new FZTVDetailSelectionsItemVH();
                }
            };
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 43763, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported)
                        return;
                    // A tap takes the same selectVideo path as an EventBus event, then passes the
                    // newly selected episode on.
                    selectVideo(videos, videos.get(position));
                    listener.onVideoSelected(selectedVideo);
                }
            });
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
        }

        // Scroll to the selected episode once the list has been laid out
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43764, new Class[0], Void.TYPE).isSupported)
                    return;
                // The runnable reads the fields when it runs, 500 ms later, so if selectVideo ran
                // again in between, the latest selection is the one scrolled to;
                // notifyDataSetChanged then redraws every row so the changed flags show.
                layoutManager.scrollToPosition(videos.indexOf(selectedVideo));
                adapter.notifyDataSetChanged();
            }
        }, 500);


        // The count is reported right away, before the delayed scroll has run.
        if (countListener != null) {
            countListener.onCountChanged(videos.size());
        }
    }

    public interface RecordCourseDetailEpsListener {
        void onVideoSelected(FZTVVideo video);

        void onMoreClicked();
    }

    public interface OnTVVideoCountChangeListener {
        void onCountChanged(int count);
    }

    /**
     * Optional; every use checks it for null first.
     */
    private OnTVVideoCountChangeListener countListener;

    public void setCountListener(OnTVVideoCountChangeListener countListener) {
        this.countListener = countListener;
    }

    /**
     * Only the view with the bound id reaches onMoreClicked, and only when a listener was given.
     * The analytics click is recorded on both the patched and the normal path.
     */
    @OnClick(2131298299)
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43758, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == 2131298299) {
            if (listener != null) {
                listener.onMoreClicked();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getLayoutId() {
        return 2131493912;
    }

    /**
     * Pairs with the register call in the constructor; without it, EventBus keeps delivering
     * FZEventSelectTV to this holder.
     */
    public void unregisterEventBus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43760, new Class[0], Void.TYPE).isSupported)
            return;
        EventBus.getDefault().unregister(this);
    }

    /**
     * event.position indexes the stored list. Any exception, such as a position outside the list
     * or no stored list, is caught and dropped, and the listener is not told.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventSelectTV event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 43759, new Class[]{FZEventSelectTV.class}, Void.TYPE).isSupported)
            return;
        try {
            selectVideo(videos, videos.get(event.position));
            listener.onVideoSelected(selectedVideo);
        } catch (Exception e) {
        }
    }
}
