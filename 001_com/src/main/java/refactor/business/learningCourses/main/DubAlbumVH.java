/*
 * Shows an album row: a title and a horizontal strip of DubAlbumItemVH tiles built from the
 * wrapper's scheme_collection. initView sets up the horizontal layout once. Each bind creates a
 * fresh adapter, because every tile holder is constructed with the album title and the list size
 * taken from the wrapper of that bind.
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

import refactor.business.learningCourses.model.StudyIndexWrapper;

public class DubAlbumVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView title;
    private RecyclerView recyclerView;
    /**
     * Raw-typed and replaced on every bindAlbums call; null before the first bind.
     */
    private CommonRecyclerAdapter adapter;

    @Override
    public void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 35041, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        recyclerView = rootView.findViewById(R.id.recycler_view);
        title = rootView.findViewById(R.id.title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public int getLayoutId() {
        return 2131494027;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 35043, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindAlbums((StudyIndexWrapper) data, position);
    }

    public void bindAlbums(final StudyIndexWrapper wrapper, int position) {
        if (PatchProxy.proxy(new Object[]{wrapper, new Integer(position)}, this, changeQuickRedirect, false, 35042, new Class[]{StudyIndexWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        title.setText(wrapper.title);
        // A new adapter per bind keeps the holders' title and item count in step with the current
        // wrapper; setting it replaces the adapter from the earlier bind.
        adapter = new CommonRecyclerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 35044, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // scheme_collection.size() is read when each holder is created, so the list must
                // be non-null by then; the same value drives each tile's last-item test.
                return new DubAlbumItemVH(wrapper.title, wrapper.scheme_collection.size());
            }
        };
        recyclerView.setAdapter(adapter);
        // Items go in after the adapter is attached, and each SchemeCollectionBean reaches
        // DubAlbumItemVH.bindData; the position argument is not used.
        adapter.setItems(wrapper.scheme_collection);
    }
}
