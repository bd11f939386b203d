/*
 * Shows past word tests as a paged, pull-to-refresh list and opens a test's result page on tap.
 * initView builds the binding, adapter, refresh callbacks, placeholder and item spacing.
 * onViewCreated then fetches an activity-scoped TestRecordViewModel, feeds its dataList into the
 * adapter and starts the first refresh. Pulling down calls refresh, reaching the end calls
 * loadMore, and each LiveData update replaces the adapter's items.
 */
package com.fz.module.wordbook.test.record;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.base.fragment.ToolbarFragment;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.wordbook.Injection;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.WordBookRouter;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.complete.test.WordTestCompleteData;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentTestRecordBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class TestRecordFragment extends ToolbarFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TestRecordViewModel viewModel;
    /**
     * Created in initView and read by the dataList observer and the item click handler, so
     * initView must have run before onViewCreated starts observing the ViewModel.
     */
    private CommonRecyclerAdapter<TestRecord> adapter;

    private ModuleWordbookFragmentTestRecordBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_fragment_test_record;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18090, new Class[0], void.class).isSupported) {
            return;
        }
        titleView.setText(R.string.module_wordbook_test_record);

        // Binds to the layoutRoot view inside rootView rather than to rootView itself. The binding
        // is used again in onViewCreated.
        binding = ModuleWordbookFragmentTestRecordBinding.bind(rootView.findViewById(R.id.layoutRoot));

        (adapter = new CommonRecyclerAdapter<TestRecord>() {
            @Override
            public BaseViewHolder<TestRecord> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect,
                        false, 18095, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new TestRecordVH();
            }
        }).setOnItemClickListener((view, position) -> {
            if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 18094,
                    new Class[]{View.class, int.class}, void.class).isSupported) {
                return;
            }
            // The null check skips navigation when getItem yields no record. Only the six fields
            // below go to the result page; createTime is not passed.
            TestRecord data = adapter.getItem(position);
            if (data != null) {
                WordBookRouter.openWordTestComplete(new WordTestCompleteData(
                        data.getId(), data.getTitle(),
                        data.getBookId(), data.getExamNum(),
                        data.getRightExamNum(), data.getUseTime()));
            }
        });

        binding.recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(context, R.color.c1));
        binding.recyclerView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18096, new Class[0], void.class).isSupported) {
                    return;
                }
                // Relies on viewModel having been set in onViewCreated by the time the user pulls
                // down or scrolls.
                viewModel.refresh();
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18097, new Class[0], void.class).isSupported) {
                    return;
                }
                viewModel.loadMore();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setPlaceHolderView(Injection.createPlaceHolderView(context,
                view -> {
                    // Unlike the other handlers, this one does not return early. A patch replaces
                    // only the refresh, and the click is reported to SensorsData either way.
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18093, new Class[]{View.class},
                            void.class).isSupported) {
                        viewModel.refresh();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }));
        binding.recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        binding.recyclerView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 18098,
                        new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, void.class).isSupported) {
                    return;
                }


                // Every item gets the dpToPx(12) margin on the left, right and bottom, and only
                // the first item (adapter position 0) also gets it on top. Neighbours are
                // therefore separated by a single gap; at a density of 2, for example, that gap is
                // 24px.
                int position = parent.getChildAdapterPosition(view);
                int margin = FZUtils.dpToPx(context, 12);
                outRect.set(margin, position == 0 ? margin : 0, margin, margin);
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 18091,
                new Class[]{View.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the host activity's ViewModelStore, so the same ViewModel, with its offset and
        // list, comes back if the fragment's view is recreated while the activity lives.
        viewModel = new ViewModelProvider(requireActivity().getViewModelStore(),
                ViewModelFactory.getInstance()).get(TestRecordViewModel.class);

        binding.setViewModel(viewModel);
        // The view lifecycle owner lets the binding observe the LiveData it reads, tied to the
        // view rather than to the fragment.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // The ViewModel appends to and re-posts the same list instance, so each emission is the
        // whole accumulated list, not one page.
        viewModel.dataList.observe(getViewLifecycleOwner(), testRecords ->  {
            if (PatchProxy.proxy(new Object[]{testRecords}, this, changeQuickRedirect, false, 18092, new Class[]{List.class},
                    void.class).isSupported) {
                return;
            }
            adapter.setItems(testRecords);
        });
        // Every new view starts from offset 0, so a retained ViewModel is reloaded from the first
        // page rather than resumed.
        viewModel.refresh();
    }
}
