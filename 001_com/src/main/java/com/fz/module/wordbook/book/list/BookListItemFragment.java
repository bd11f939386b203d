/*
 * Shows one category's book list. The category id travels through the fragment arguments into
 * onCreateView, and the first onResume asks the item view model to load it. onViewCreated gets a
 * fragment-scoped BookListItemViewModel, links it to an activity-scoped BookListViewModel and
 * observes its LiveData: list data feeds the adapter, modal loading states drive a wait dialog,
 * and an added book or a true change result posts a BookChangeEvent and finishes the activity.
 * onCreateView must run before onViewCreated, and both before onResume, because each later step
 * uses fields the earlier one set.
 */
package com.fz.module.wordbook.book.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.module.wordbook.WordBookRouter;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.common.event.BookChangeEvent;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentBookListItemBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BookListItemFragment extends BaseFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned in onViewCreated; the adapter and the holders it creates read this and
     * activityViewModel directly.
     */
    BookListItemViewModel viewModel;
    BookListViewModel activityViewModel;

    private ModuleWordbookFragmentBookListItemBinding binding;

    private WaitDialog waitDialog;

    /**
     * Kept on the fragment instance rather than the view, so the initial load happens once even if
     * the view is destroyed and rebuilt.
     */
    private boolean refreshRequested;

    private String categoryId;

    private CommonRecyclerAdapter<BookListItem> adapter;

    /**
     * Stores the category id under the "category_id" key, which onCreateView reads back; a null id
     * is stored as is and later passed to refresh.
     */
    public static BookListItemFragment newInstance(String categoryId) {
        // PatchProxy start
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{categoryId}, null, changeQuickRedirect, true, 17030, new Class[]{String.class}, BookListItemFragment.class);
        if (proxy.isSupported) {
            return (BookListItemFragment) proxy.result;
        }
        // PatchProxy end
        Bundle args = new Bundle();
        args.putString("category_id", categoryId);
        BookListItemFragment fragment = new BookListItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // PatchProxy start
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17031, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // PatchProxy end
        binding = ModuleWordbookFragmentBookListItemBinding.inflate(inflater, container, false);
        // A new binding means a new RecyclerView, so the old adapter is dropped here and the next
        // list emission builds and attaches a fresh one.
        adapter = null;
        if(getArguments() != null) {
            categoryId = getArguments().getString("category_id");
        }

        binding.bookList.setLayoutManager(new LinearLayoutManager(activity));
        binding.bookList.setRefreshEnable(false);
        PlaceHolderView placeHolderView = new PlaceHolderView(activity);
        // The retry listener reloads the same category; it only fires on a user tap, and by then
        // onViewCreated has set viewModel.
        placeHolderView.setOnRetryListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17038, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            viewModel.refresh(categoryId);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.bookList.setPlaceHolderView(placeHolderView);

        waitDialog = new WaitDialog(activity);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // PatchProxy start
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17033, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // PatchProxy end
        super.onResume();

        // viewModel is set in onViewCreated, which runs before onResume, so it is non-null here.
        if(!refreshRequested) {
            refreshRequested = true;
            viewModel.refresh(categoryId);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // PatchProxy start
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 17032, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // PatchProxy end
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment's store, so each category page has its own item view model,
        // while the host model below is the same instance for every page in the activity.
        viewModel = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance()).get(BookListItemViewModel.class);
        // the host view model is shared with the activity
        activityViewModel = new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelFactory.getInstance()).get(BookListViewModel.class);
        viewModel.setHostViewModel(activityViewModel);

        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // The first emission creates the adapter with that list; later emissions only swap the
        // items into the existing adapter.
        viewModel.bookList.observe(getViewLifecycleOwner(), list -> {
            if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 17037, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            if(adapter == null) {
                adapter = new BookListItemAdapter(this, list);
                binding.bookList.setAdapter(adapter);
            } else {
                adapter.setItems(list);
            }
        });

        viewModel.loadingState.observe(getViewLifecycleOwner(), loadingState -> {
            if (PatchProxy.proxy(new Object[]{loadingState}, this, changeQuickRedirect, false, 17036, new Class[]{LoadingState.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only the two modal states act on the dialog; any other state is ignored here.
            switch (loadingState) {
                case MODAL_LOADING:
                    waitDialog.show();
                    break;
                case MODAL_DISMISS:
                    waitDialog.dismiss();
                    break;
            }
        });

        viewModel.addBookId.observe(getViewLifecycleOwner(), bookId -> {
            if (PatchProxy.proxy(new Object[]{bookId}, this, changeQuickRedirect, false, 17035, new Class[]{String.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackTabHost(bookId);
                return;
            }
            // The event is posted before the activity finishes, so listeners get the added book
            // id; when the activity was not opened to change a book, the first-choice route is
            // then opened for that same id.
            EventBus.getDefault().post(new BookChangeEvent(bookId));
            activity.finish();
            if(!activityViewModel.isChange()) {
                WordBookRouter.openFirstChooseBook(bookId);
            }
            SensorsDataAutoTrackHelper.trackTabHost(bookId);
        });

        viewModel.changeBook.observe(getViewLifecycleOwner(), isChange -> {
            if (PatchProxy.proxy(new Object[]{isChange}, this, changeQuickRedirect, false, 17034, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only a true value posts a change event and closes the activity; false emissions do
            // nothing.
            if(isChange) {
                EventBus.getDefault().post(new BookChangeEvent(true));
                activity.finish();
            }
        });

    }

}
