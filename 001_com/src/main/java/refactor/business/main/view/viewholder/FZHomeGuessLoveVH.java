/*
 * Shows a row of up to two recommended course videos on the home list. initView builds the two
 * slots once, each a FZTrackCourseVideoVH inflated into mLayoutRoot with equal weight. bindData
 * hands the FZHomeGuessLove item to bindLoves, which fills slot i from loves.get(i) and blanks any
 * slot without data. It also installs a click handler that records the video's tracking fields and
 * forwards the video to the OnHomeCourseListener. initView must run before any bind, since
 * bindLoves only walks the holders created there.
 */
package refactor.business.main.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import refactor.common.vh.BaseExposeViewHolder;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.loveReport.FZLoveReportManager;
import refactor.business.main.model.bean.FZGuessLove;
import refactor.business.main.model.bean.FZHomeGuessLove;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.utils.FZResourceUtils;
import refactor.common.utils.FZViewUtils;
import refactor.thirdParty.sensors.FZThirdData;

public class FZHomeGuessLoveVH<D extends FZHomeGuessLove> extends BaseExposeViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.layout_root)
    ViewGroup mLayoutRoot;

    /**
     * Filled once in initView, and its list order fixes each slot's index.
     */
    private List<FZTrackCourseVideoVH> videoHolders = new ArrayList<>();

    private FZHomeCourseVH2.OnHomeCourseListener listener;

    public FZHomeGuessLoveVH(FZHomeCourseVH2.OnHomeCourseListener listener, OnItemExposeListener exposeListener) {
        super(exposeListener);
        this.listener = listener;
    }

    @Override
    public void bindData(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 39657, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast to D erases to FZHomeGuessLove, so an item of another type fails with
        // ClassCastException at this call.
        bindLoves((D) obj, position);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 39654, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Binding must come first so that mLayoutRoot is set before the loop inflates into it and
        // adds to it.
        ButterKnife.bind(this, itemView);
        for (int i = 0; i < 2; i++) {
            // Each slot gets its index and shares this holder's context, which must already be set
            // when initView runs.
            FZTrackCourseVideoVH holder = new FZTrackCourseVideoVH(i);
            holder.context = this.context;
            // attachToRoot is false, so the view is added below with its own params: MATCH_PARENT,
            // WRAP_CONTENT and weight 1. Both slots therefore get equal weight in mLayoutRoot.
            View view = LayoutInflater.from(this.context).inflate(holder.getLayoutId(), this.mLayoutRoot, false);
            holder.attach(view);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.weight = 1f;
            mLayoutRoot.addView(holder.getItemView(), layoutParams);
            videoHolders.add(holder);
        }
    }

    public void bindLoves(D data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 39655, new Class[]{FZHomeGuessLove.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        List<FZGuessLove> loves = data.loves;
        // The early return hides an empty row and also skips super.bindData, so such a row is
        // never passed on to the base class.
        if (loves == null || loves.size() < 1) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        for (FZTrackCourseVideoVH holder : videoHolders) {
            // indexOf returns the holder's own slot, 0 or 1, because the two holders are distinct
            // objects.
            int index = videoHolders.indexOf(holder);
            // With a single love, slot 0 shows it and slot 1 turns INVISIBLE rather than GONE, so
            // the empty slot still takes up its space.
            if (index >= loves.size()) {
                holder.getItemView().setVisibility(View.INVISIBLE);
                continue;
            }
            holder.getItemView().setVisibility(View.VISIBLE);
            final FZICourseVideo video = data.loves.get(index);
            // The handler is replaced on every bind, so it captures the current video, slot and
            // row position. For row position 3 and slot 1, the reported position is 7.
            FZViewUtils.bindClickListener(holder.getItemView(), v -> {
                if (PatchProxy.proxy(new Object[]{video, holder, new Integer(index), v}, this, changeQuickRedirect, false, 39658,
                        new Class[]{FZICourseVideo.class, FZTrackCourseVideoVH.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                String type = video.isAlbum() ? "album" : "course";
                // The video's request, experiment, strategy, retrieve and source fields are stored
                // under its id before the click is forwarded.
                FZLoveReportManager.getInstance().putThirdData(new FZThirdData(video.getRequestId(),
                        video.getExpId(), video.getStrategyId(), video.getRetrieveId(), video.getDateFrom()),
                        video.getId(), "course");
                // two holders per page, so the item position is page * 2 + slot
                listener.onCourseClick(type, FZResourceUtils.getString(2131821292),
                        video, position * 2 + index, null);
            });
            // The slot holder is bound after its click handler is set, using the slot index as its
            // position.
            holder.bindData(video, index);
        }
        // This line is reached only when at least one love exists.
        super.bindData(data, position);
    }

    @Override
    public int getLayoutId() {
        // The row layout must contain a view with id layout_root, which the @BindView field
        // requires.
        return 2131493846;
    }
}
