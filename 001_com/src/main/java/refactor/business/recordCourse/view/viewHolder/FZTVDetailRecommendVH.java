/*
 * Shows a vertical list of recommended FZTV items under a fixed title, plus a "more" button
 * reported to a listener the caller supplies. The adapter and list are built only on the first
 * bind that has both data and a bound RecyclerView. After that, binds only store a non-empty list.
 * Tapping an item starts FZTVDetailActivity for that item's id, using the holder's context.
 */
package refactor.business.recordCourse.view.viewHolder;

import com.prilavex.peiyin.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.business.recordCourse.activity.FZTVDetailActivity;
import refactor.business.recordCourse.model.bean.FZTV;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZResourceUtils;

public class FZTVDetailRecommendVH extends FZBaseViewHolder {

    @BindView(R.id.textTitle) TextView textTitle;
    @BindView(R.id.lineView) View lineView;
    @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;

    /**
     * Holds the last non-empty list received; a null or empty list never replaces it.
     */
    List<FZTV> recommendList;
    /**
     * Cleared once the adapter is built, which stops every later bind from building the list
     * again.
     */
    boolean firstBind = true;
    CommonRecyclerAdapter<FZTV> adapter;
    /**
     * May be null, in which case the more button does nothing.
     */
    RecordCourseDetailResListener listener;

    public interface RecordCourseDetailResListener {
        void onMoreClick();
    }

    public FZTVDetailRecommendVH(RecordCourseDetailResListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_item_tv_detail_recommend;
    }


    @Override
    public void bindData(Object item, int index) {
        // This is an unchecked cast, so item must be a List of FZTV.
        bindRecommendList((List<FZTV>) item, index);
    }

    public void inflateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        this.attach(view);
        parent.addView(getItemView());
    }

    @OnClick({R.id.textMoreCourse})
    public void onClick(View view) {
        if (view.getId() == R.id.textMoreCourse && listener != null) {
            listener.onMoreClick();
        }
    }

    public void bindRecommendList(List<FZTV> listData, int listPosition) {
        if (listData != null && listData.size() > 0) {
            this.recommendList = listData;
        }

        // Example: a first call with a null list and nothing stored returns here with firstBind
        // still true, so a later call with data still builds the list. Once the list is built,
        // every call returns here.
        if (!firstBind || recommendList == null || mRecyclerView == null) {
            return;
        }
        // The holder becomes visible only once there is data, and the divider line is kept hidden.
        this.itemView.setVisibility(View.VISIBLE);
        this.lineView.setVisibility(View.GONE);

        firstBind = false;
        this.textTitle.setText(FZResourceUtils.getString(R.string.fz_tv_recommend));
        adapter = new CommonRecyclerAdapter<FZTV>(recommendList) {
            @Override
            public BaseViewHolder<FZTV> createItemViewHolder(int position) {
                return new FZTVRecommendItemVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int picPosition) {
                // The item is looked up by its adapter position, and its id is turned into a
                // String by concatenation for the intent.
                FZTV item = adapter.getItem(picPosition);
                    if (item != null) {
                        context.startActivity(FZTVDetailActivity.createIntent(context, item.id + ""));
                    }
            }
        });

        // The adapter wraps the stored recommendList, and the notify after setup makes the list
        // draw from it.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        adapter.notifyDataSetChanged();
    }

}
