/*
 * Shows a section made of a title and a list of gallery cards. initView creates the nested
 * RecyclerView and an adapter that builds a GalleryItemVH for each item. bindData then sets the
 * section title and gives the section's gallery list to that adapter. Both fields are created in
 * initView, so it must run before bindData.
 */
package refactor.business.learningCourses.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.peiyin.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.learningCourses.model.GalleryWrapper;
import refactor.business.learningCourses.model.StudyIndexWrapper;

public class GalleryWrapperVH extends BaseViewHolder<StudyIndexWrapper> {


    private RecyclerView recyclerView;
    private CommonRecyclerAdapter<GalleryWrapper> adapter;
    private TextView titleView;


    @Override
    public void initView(View view) {
        titleView = view.findViewById(R.id.title);
        recyclerView = view.findViewById(R.id.rv_list);
        // A LinearLayoutManager built with only a context lays the cards out vertically, one per
        // row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CommonRecyclerAdapter<GalleryWrapper>() {
            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                return new GalleryItemVH();
            }
        };

        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return 2131494033;
    }

    @Override
    public void bindData(StudyIndexWrapper gallery, int pos) {
        titleView.setText(gallery.title);
        adapter.setItems(gallery.gallery);
    }
}
