/*
 * Renders a vertical list of common course items inside one row of the study index. initView
 * builds the layout manager and a single adapter whose holders are always CommonCourseItemVH.
 * bindData casts the row data to StudyIndexWrapper and hands it to bindCourses, which refills that
 * adapter. Because the adapter is built in initView, bindCourses must not run before it.
 */
package refactor.business.learningCourses.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.data.javaimpl.StudyIndexCommonCourseItem;
import refactor.business.learningCourses.model.StudyIndexWrapper;

/**
 * 常见课程
 */

public class CommonCourseVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView title;
    private RecyclerView recyclerView;
    /**
     * Created once in initView and reused; each bind only swaps its items.
     */
    private CommonRecyclerAdapter<StudyIndexCommonCourseItem> adapter;

    @Override
    public void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 35029, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        title = rootView.findViewById(R.id.title);
        recyclerView = rootView.findViewById(R.id.recycler_view);

        // The one-argument LinearLayoutManager lays items out vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new CommonRecyclerAdapter<StudyIndexCommonCourseItem>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 35032, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // viewType is ignored: every row becomes a CommonCourseItemVH.
                return new CommonCourseItemVH();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return 2131494937;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 35031, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindCourses((StudyIndexWrapper) data, position);
    }

    public void bindCourses(StudyIndexWrapper data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 35030, new Class[]{StudyIndexWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The title text is set and then the view is hidden with GONE, so it takes no space in the
        // row.
        title.setText(data.title);
        title.setVisibility(View.GONE);
        // Items come from StudyIndexWrapper.obtainCommonCourseList; the position argument is not
        // used.
        adapter.setItems(StudyIndexWrapper.obtainCommonCourseList(data));
    }
}
