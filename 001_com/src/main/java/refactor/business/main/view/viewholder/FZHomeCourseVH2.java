/*
 * Shows a row with exactly two course video slots, built once in initView as FZTrackCourseVideoVH
 * holders added with equal weight. bindData binds the wrapper's first two courses to those slots.
 * It routes each slot's tap to the listener, except for courses that report being held.
 */
package refactor.business.main.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.bean.FZHomeCourseWrapper;
import refactor.business.main.model.bean.FZICourseVideo;

public class FZHomeCourseVH2<D extends FZHomeCourseWrapper> extends BaseViewHolder {

    @BindView(R.id.layout_root)
    LinearLayout mLayoutRoot;
    private List<FZTrackCourseVideoVH> trackViews = new ArrayList<>();

    private OnHomeCourseListener listener;
    private FZHomeCourseWrapper wrapper;

    public FZHomeCourseVH2(OnHomeCourseListener l) {
        super();
        listener = l;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        // Always two slots, each told its index, 0 or 1.
        for (int i = 0; i < 2; i++) {
            FZTrackCourseVideoVH vh = new FZTrackCourseVideoVH(i);
            vh.loadSelectableBackground(context);
            vh.attach(LayoutInflater.from(context).inflate(vh.getLayoutId(), mLayoutRoot,
                    false));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Equal weight gives the two slots equal shares of the row.
            params.weight = 1;
            mLayoutRoot.addView(vh.getItemView(), params);
            trackViews.add(vh);
        }
    }

    @Override
    public void bindData(Object data, int position) {
        // An unchecked cast: the data must be a D, that is, an FZHomeCourseWrapper or subclass.
        bindData((D) data, position);
    }

    public void bindData(D w, int position) {
        wrapper = w;
        itemView.setVisibility(View.VISIBLE);
        for (final FZTrackCourseVideoVH vh : trackViews) {
            // indexOf returns each holder's creation order, 0 then 1.
            final int index = trackViews.indexOf(vh);
            // The wrapper's courses must hold at least two entries, or get throws. Entries past
            // the second are not shown.
            final FZICourseVideo data = wrapper.courses.get(index);
            vh.getItemView().setOnClickListener(view -> {
                // A held course keeps its display, but its taps do nothing.
                if (data.isHold()) {
                    return;
                }
                // The listener receives the wrapper's module, title and theme module with the
                // course and its index, in that order.
                listener.onCourseClick(wrapper.module, wrapper.title, data, index, wrapper.themeModule);
            });
            vh.bindCourseVideo(data, index);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_home_video_2;
    }
    public interface OnHomeCourseListener {

        /**
         * 课程点击
         * @param data
         */
        void onCourseClick(String moduleTitle, String moduleNote, FZICourseVideo data, int position, String cover);
    }
}
