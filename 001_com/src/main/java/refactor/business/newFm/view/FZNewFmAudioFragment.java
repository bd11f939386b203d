/*
 * Shows the listening feed as one RecyclerView whose rows come from an activity-scoped
 * NewFmViewModel. onCreateView builds the binding, the adapter, the placeholder and the refresh
 * callbacks, and onViewCreated starts the first fetch and watches the loading state. The adapter
 * picks a view holder from the runtime class of each item. An exposure listener sends analytics
 * events for single-audio and multi-audio rows through FZSensorsTrack. A pull-to-refresh sets
 * refreshPending, so that once the view model reports HAVE_MORE the rows already on screen are
 * checked again; every method begins with a PatchProxy guard that returns early when a Robust
 * patch takes the call.
 */
package refactor.business.newFm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.FragmentNewFmCourseBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

import refactor.business.newFm.model.NewFmViewModel;
import refactor.business.newFm.model.bean.FZMultiFmWrapper;
import refactor.business.newFm.model.bean.FZNewFmAudio;
import refactor.business.newFm.model.bean.FZNewFmModuleTitle;
import refactor.business.newFm.model.bean.FZSingleFmWrapper;
import refactor.business.newFm.model.bean.FZTopRankFmWrapper;
import refactor.business.newFm.view.viewholder.FZNewFmModuleTitleVH;
import refactor.business.newFm.view.viewholder.FZNewFmMultiVH3;
import refactor.business.newFm.view.viewholder.FZNewFmSingleVH;
import refactor.business.newFm.view.viewholder.FZNewFmTopRankRvVH;
import refactor.common.LoadingState;
import refactor.common.baseUi.FZErrorViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZNewFmAudioFragment extends BaseFragment {
    /**
     * Robust patch hook read by the PatchProxy.proxy calls of the fragment and of its lambdas;
     * each anonymous class declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FragmentNewFmCourseBinding binding;
    private CommonRecyclerAdapter<Object> adapter;
    private NewFmViewModel viewModel;
    /**
     * Set only by pull-to-refresh and cleared by the loading-state observer; load-more and the
     * retry button never set it.
     */
    private boolean refreshPending;

    /**
     * Does nothing while viewModel is still null, that is before onCreateView has run, so an early
     * call is a no-op rather than a crash.
     */
    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42418, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        NewFmViewModel newFmViewModel = this.viewModel;
        if (newFmViewModel != null) {
            newFmViewModel.fetchData();
        }
    }

    /**
     * Public way to refetch; it goes through loadData and shares its null check, and unlike
     * pull-to-refresh it does not set refreshPending.
     */
    public void reloadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42416, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 42414, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        this.binding = FragmentNewFmCourseBinding.inflate(layoutInflater, viewGroup, false);
        // Scoped to the hosting activity, so every fragment of that activity that asks for
        // NewFmViewModel gets the same instance and the same data.
        this.viewModel = new ViewModelProvider(getActivity()).get(NewFmViewModel.class);
        Router.getInstance().inject(this);
        // Created before the adapter is assigned; it reads the adapter field only when a callback
        // fires, so positions resolve against whatever the adapter holds at that moment.
        OnItemExposeListener onItemExposeListener = new OnItemExposeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemVisibleChanged(boolean z, int i) {
                if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)}, this, changeQuickRedirect, false, 42425, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only items that implement ExposeItem are forwarded to the interface's
                // onExposeItemVisible; other row types are ignored here.
                Object item = FZNewFmAudioFragment.this.adapter.getItem(i);
                if (item instanceof OnItemExposeListener.ExposeItem) {
                    onExposeItemVisible((OnItemExposeListener.ExposeItem) item, z, i);
                }
            }

            @Override
            public void onItemExposeChanged(boolean z, int i) {
                // Only the change into the exposed state (z true) is reported; a row leaving the
                // screen sends nothing.
                if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)}, this, changeQuickRedirect, false, 42426, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported || !z) {
                    return;
                }
                Object item = FZNewFmAudioFragment.this.adapter.getItem(i);
                if (item instanceof FZSingleFmWrapper) {
                    FZNewFmAudioFragment.this.trackSingleExposure((FZSingleFmWrapper) item);
                }
                // This is not an else branch, so an item is tested against both wrapper types; a
                // multi row sends one event per non-null audio, e.g. three non-null entries in
                // audioList give three events.
                if (item instanceof FZMultiFmWrapper) {
                    FZMultiFmWrapper fZMultiFmWrapper = (FZMultiFmWrapper) item;
                    for (FZNewFmAudio.AudioBean audioBean : fZMultiFmWrapper.audioList) {
                        if (audioBean != null) {
                            FZNewFmAudioFragment.this.trackAudioExposure(audioBean);
                        }
                    }
                }
            }
        };
        this.binding.courseRecyclerView.setItemExposeListener(onItemExposeListener);
        this.adapter = new CommonRecyclerAdapter<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int i) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 42428, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxyResult.isSupported) {
                    return (BaseViewHolder) proxyResult.result;
                }
                // Maps the codes from getItemViewType: 1 gives the single holder, 2 the top-rank
                // holder, 3 the multi holder (which receives the same exposure listener), 4 the
                // module-title holder; any other code gets FZErrorViewHolder.
                return i != 1 ? i != 2 ? i != 3 ? i != 4 ? new FZErrorViewHolder<>() : new FZNewFmModuleTitleVH() : new FZNewFmMultiVH3<>(onItemExposeListener) : new FZNewFmTopRankRvVH<>() : new FZNewFmSingleVH<>();
            }

            @Override
            public int getItemViewType(int i) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 42427, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (proxyResult.isSupported) {
                    return (Integer) proxyResult.result;
                }
                // Types are chosen by class in the order single, top rank, multi, title; any other
                // class falls back to super's value, which createItemViewHolder maps to the error
                // holder unless it is 1 to 4.
                Object item = getItem(i);
                if (item instanceof FZSingleFmWrapper) {
                    return 1;
                }
                if (item instanceof FZTopRankFmWrapper) {
                    return 2;
                }
                if (item instanceof FZMultiFmWrapper) {
                    return 3;
                }
                return item instanceof FZNewFmModuleTitle ? 4 : super.getItemViewType(i);
            }
        };
        PlaceHolderView placeHolderView = new PlaceHolderView(this.mContext);
        placeHolderView.setEmptyImage(R.drawable.default_upload_no_audio);
        placeHolderView.setErrorImage(R.drawable.default_upload_no_audio);
        // Inside the lambda, this is the fragment, so the guard uses the fragment's
        // changeQuickRedirect. The click is passed to SensorsDataAutoTrackHelper on both the
        // patched and the normal path.
        placeHolderView.setOnRetryListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 42422, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.viewModel.fetchData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        this.binding.courseRecyclerView.setPlaceHolderView(placeHolderView);
        this.binding.courseRecyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.binding.courseRecyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        this.binding.courseRecyclerView.setAdapter(this.adapter);
        this.binding.courseRecyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(this.mContext, R.color.c20));
        // Pull-to-refresh fetches again and marks refreshPending; load-more only asks the view
        // model for the next page and leaves the flag alone.
        this.binding.courseRecyclerView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42429, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZNewFmAudioFragment.this.viewModel.fetchData();
                FZNewFmAudioFragment.this.refreshPending = true;
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42430, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZNewFmAudioFragment.this.viewModel.loadMore();
            }
        });
        // Gives the layout's data binding the view model; the lifecycle owner lets the binding
        // follow LiveData exposed by the view model.
        this.binding.setViewModel(this.viewModel);
        this.binding.setLifecycleOwner(this);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42417, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 42415, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        // The first fetch starts before the observer is registered; LiveData still hands its
        // latest value to the new observer once it becomes active.
        loadData();
        this.viewModel.getLoadingState().observe(getViewLifecycleOwner(), loadingState -> {
            if (PatchProxy.proxy(new Object[]{loadingState}, this, changeQuickRedirect, false, 42421, new Class[]{LoadingState.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only HAVE_MORE clears the flag; any other state leaves refreshPending set, so the
            // recheck waits for a later HAVE_MORE. The 0 passed below is RecyclerView's idle
            // scroll state.
            if (loadingState == LoadingState.HAVE_MORE && this.refreshPending) {
                this.refreshPending = false;
                // Re-check visible items after a refresh so their exposure gets reported again
                this.binding.courseRecyclerView.getRecyclerViewCheckVisibleScrollListener().onScrollStateChanged(this.binding.courseRecyclerView.getRecyclerView(), 0);
            }
        });
    }

    /**
     * Builds one home_page_course_album event from the wrapper's id and title plus fixed
     * module_name and nterbehavior values.
     */
    private void trackSingleExposure(FZSingleFmWrapper fZSingleFmWrapper) {
        if (PatchProxy.proxy(new Object[]{fZSingleFmWrapper}, this, changeQuickRedirect, false, 42419, new Class[]{FZSingleFmWrapper.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("audio_id", fZSingleFmWrapper.id);
        hashMap.put("audio_title", fZSingleFmWrapper.title);
        hashMap.put("module_name", "听力_tab");
        hashMap.put("nterbehavior", "曝光");
        FZSensorsTrack.trackEventMap("home_page_course_album", hashMap);
    }

    /**
     * Same event and fixed values as trackSingleExposure, but id and title come from one AudioBean
     * inside a multi-audio row.
     */
    private void trackAudioExposure(FZNewFmAudio.AudioBean audioBean) {
        if (PatchProxy.proxy(new Object[]{audioBean}, this, changeQuickRedirect, false, 42420, new Class[]{FZNewFmAudio.AudioBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("audio_id", audioBean.id);
        hashMap.put("audio_title", audioBean.title);
        hashMap.put("module_name", "听力_tab");
        hashMap.put("nterbehavior", "曝光");
        FZSensorsTrack.trackEventMap("home_page_course_album", hashMap);
    }
}
