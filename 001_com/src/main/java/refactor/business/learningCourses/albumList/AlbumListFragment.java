/*
 * Shows a list of album entries for one category, whose id comes in through the fragment
 * arguments. onCreateView inflates the binding, takes the AlbumListModel shared by the hosting
 * activity and, when arguments exist, wires up the list through setupList. The first onResume
 * triggers a refresh. Swipe-to-refresh, load-more and the empty-view retry each call the model
 * with the same category id. Each time the model posts a new value to that category's entities
 * LiveData, the whole list is pushed into the adapter.
 */
package refactor.business.learningCourses.albumList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.Injection;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.databinding.FragmentLearingAlbumListBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

/**
 * Robust patch hooks open most methods here: when a patch for that method is installed, PatchProxy
 * reports isSupported and the patched result is returned instead of running the body.
 */
public class AlbumListFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FragmentLearingAlbumListBinding binding;
    private AlbumListModel viewModel;


    /**
     * Read from the "category_id" argument in onCreateView; it stays null when the fragment has no
     * arguments, and onResume then skips the refresh.
     */
    private String categoryId;
    /**
     * Cleared on the first qualifying onResume, so later resumes of the same fragment instance do
     * not reload the list.
     */
    private boolean shouldRefresh = true;

    /**
     * The id is stored under "category_id", the same key onCreateView reads, so fragments built
     * this way always reach setupList.
     */
    public static AlbumListFragment newInstance(String categoryId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{categoryId}, null, changeQuickRedirect, true, 34990, new Class[]{String.class}, AlbumListFragment.class);
        if (proxy.isSupported) {
            return (AlbumListFragment) proxy.result;
        }
        Bundle arguments = new Bundle();
        arguments.putString("category_id", categoryId);

        AlbumListFragment fragment = new AlbumListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Needs binding, viewModel and categoryId to be set first, which is why onCreateView calls it
     * only after all three are assigned. getRankShowData returns the model's map entry, so the
     * category must already be registered by fetchRankCategory on the same shared model.
     */
    private void setupList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34995, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CommonRecyclerAdapter<AlbumListEntity> adapter = new CommonRecyclerAdapter<AlbumListEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public BaseViewHolder<AlbumListEntity> createItemViewHolder(int viewType) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 34999, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxy.isSupported){
                    return (BaseViewHolder)proxy.result;
                }
                return new AlbumListVH();
            }
        };
        adapter.setOnItemClickListener(((itemView, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, itemView, new Integer(position)}, null, changeQuickRedirect, true, 34998, new Class[]{CommonRecyclerAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            AlbumListEntity item = adapter.getItem(position);
        }));
        // Sets the swipe-refresh spinner colour from a colour resource of the app.
        binding.recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(mActivity, 2131099714));
        // Refresh makes the model reset the page to 0 and rebuild the list. Load-more advances the
        // page by 20 and appends to it.
        binding.recyclerView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35000, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                viewModel.refreshRankShowList(categoryId);
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35001, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                viewModel.fetchMoreRankShowList(categoryId);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Tapping the empty placeholder retries with a full refresh. The analytics click is
        // recorded on both paths, so it is still logged when a patch replaces the body.
        binding.recyclerView.setPlaceHolderView(Injection.createEmptyViewWithListener(mActivity, (v) -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34997, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            viewModel.refreshRankShowList(categoryId);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }));
        binding.recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        binding.recyclerView.setAdapter(adapter);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not stack observers. setItems receives the model's whole
        // accumulated list, not just the latest page.
        viewModel.getRankShowData(categoryId).getEntities().observe(getViewLifecycleOwner(), (list) -> {
            if (PatchProxy.proxy(new Object[]{adapter, list}, null, changeQuickRedirect, true, 34996, new Class[]{CommonRecyclerAdapter.class, List.class}, Void.TYPE).isSupported) {
                return;
            }
            adapter.setItems((List) list);
        });
        // Hands the same per-category data object to the layout, so bound views follow its state.
        binding.setViewModel(viewModel.getRankShowData(categoryId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34991, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Router injection runs before the view is created, so any injected fields are ready when
        // onCreateView runs.
        Router.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 34992, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }

        binding = FragmentLearingAlbumListBinding.inflate(inflater, container, false);
        binding.setFragment(this);

        // The provider is scoped to the activity, so every fragment in it shares one model and one
        // per-category data map.
        viewModel = new ViewModelProvider((FragmentActivity) mActivity).get(AlbumListModel.class);
        if (getArguments() != null) {
            categoryId = getArguments().getString("category_id");
            setupList();
        } else {
            // Without arguments there is no category to load, so the list is put into its error
            // state at once.
            binding.recyclerView.showError();
        }
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34994, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34993, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Refreshes only once per fragment instance, and only when a category id was actually
        // supplied.
        if (shouldRefresh && !FZUtils.isNullOrEmpty(categoryId)) {
            shouldRefresh = false;
            viewModel.refreshRankShowList(categoryId);
        }
    }

    /**
     * Returning false means the content is not deferred until the fragment becomes visible.
     */
    public boolean isLazyLoad() {
        return false;
    }
}
