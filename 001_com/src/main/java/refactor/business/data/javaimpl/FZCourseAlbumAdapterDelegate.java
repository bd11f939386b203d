/*
 * A delegate is made by createDelegate from a course list, a VHProvider that builds a view holder
 * per view type and a click listener, and then supplies the adapter and layout manager for a
 * RecyclerView.
 */
package refactor.business.data.javaimpl;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.business.main.model.bean.FZICourseVideo;

/**
 * 课程专辑适配器代理接口
 */
public interface FZCourseAlbumAdapterDelegate {
    CommonRecyclerAdapter<FZICourseVideo> getAdapter();
    RecyclerView.LayoutManager obtainLayoutManager();

   interface VHProvider {
        BaseViewHolder<FZICourseVideo> createViewHolder(int type);
    }

    FZCourseAlbumAdapterDelegate createDelegate(List<FZICourseVideo> albums, VHProvider vhProvider, CommonRecyclerAdapter.OnItemClickListener listener);
}
