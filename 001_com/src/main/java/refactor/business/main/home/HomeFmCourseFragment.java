/*
 * Shows the listening page as a horizontal category row above two child fragments:
 * FZNewFmAudioFragment for position 0 and one FZNewFmSingleAudioFragment reused for every other
 * position. Categories come from an activity-scoped HomeFmCourseViewModel and are fetched lazily,
 * only once the view exists and the page is user-visible, with dataRequested limiting this to one
 * request per view. LiveData observers switch the placeholder from loadingState and, on the first
 * category list, add both children and show the audio one. A click on an item moves the selected
 * flag, swaps the visible child, reloads it and sends a click event, and item exposure sends a
 * browse event.
 */
package refactor.business.main.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.FragmentHomeFmCourseBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.main.model.FZMainModel;
import refactor.business.newFm.presenter.FZNewFmMoreListPresenter;
import refactor.business.newFm.view.FZNewFmAudioFragment;
import refactor.business.newFm.view.FZNewFmSingleAudioFragment;
import refactor.common.base.FZBaseFragment;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class HomeFmCourseFragment extends FZBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CommonRecyclerAdapter<HomeCategoryVH.HomeCategory> categoryAdapter;
    private FZNewFmAudioFragment audioFragment;
    private FragmentHomeFmCourseBinding binding;
    /**
     * Set once the children have been added and never reset here, so any later category list only
     * refreshes the adapter.
     */
    private boolean childrenInitialized;
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null, and
     * that null is passed as the single fragment's subtitle.
     */
    private String fromPage;
    /**
     * dataRequested and viewCreated work as a pair: both are cleared in onDestroyView, so a new
     * view fetches again once it is visible.
     */
    private boolean dataRequested;
    private PlaceHolderView placeHolderView;
    /**
     * 0 means audioFragment is the visible child; any other value means singleAudioFragment is
     * shown with that category.
     */
    private int selectedIndex;
    private HomeFmCourseViewModel viewModel;
    private FZNewFmSingleAudioFragment singleAudioFragment;
    private boolean viewCreated;

    public HomeFmCourseFragment() {
    }

    public HomeFmCourseFragment(String str) {
        this.fromPage = str;
    }

    private void requestCategories() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36585, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The flag is set before the fetch, so another visibility change while the request runs
        // does not start a second one.
        this.dataRequested = true;
        this.viewModel.fetchCategory();
    }

    /** Requests the categories once, when the page is visible and its view exists. */
    private void tryRequestCategories() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36586, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The visibility hint can arrive before onActivityCreated, when viewModel is still null,
        // so viewCreated keeps this from calling into a missing view model.
        if (getUserVisibleHint() && !this.dataRequested && this.viewCreated) {
            requestCategories();
        }
    }

    public void refreshCurrentFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36588, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Position 0 reloads the audio fragment through reloadData, and any other position reloads
        // the single fragment through reloadPage; a child that does not exist yet, because no list
        // has arrived, is skipped.
        if (this.selectedIndex != 0) {
            FZNewFmSingleAudioFragment fZNewFmSingleAudioFragment = this.singleAudioFragment;
            if (fZNewFmSingleAudioFragment != null) {
                fZNewFmSingleAudioFragment.reloadPage();
                return;
            }
            return;
        }
        FZNewFmAudioFragment fZNewFmAudioFragment = this.audioFragment;
        if (fZNewFmAudioFragment != null) {
            fZNewFmAudioFragment.reloadData();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 36587, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityCreated(bundle);
        // The provider is scoped to the activity, so other fragments of the same activity get this
        // same instance and its LiveData.
        this.viewModel = new ViewModelProvider(requireActivity()).get(HomeFmCourseViewModel.class);
        // The type is the parameter of the category request, so it has to be set before any
        // fetchCategory call.
        this.viewModel.setType("1");
        // Observers are tied to the view lifecycle, so they detach in onDestroyView and are added
        // again on the next onActivityCreated without piling up.
        this.viewModel.loadingState.observe(getViewLifecycleOwner(), loadingState -> {
            if (PatchProxy.proxy(new Object[]{loadingState}, this, changeQuickRedirect, false, 36591, new Class[]{LoadingState.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (loadingState) {
                case LOADING:
                    this.placeHolderView.showLoading();
                    return;
                // Only this state sets the category row and course layout VISIBLE; the other
                // states change only the placeholder.
                case SHOW_CONTENT:
                    this.placeHolderView.hide();
                    this.binding.rvCategory.setVisibility(View.VISIBLE);
                    this.binding.layoutCourse.setVisibility(View.VISIBLE);
                    return;
                case EMPTY:
                    this.placeHolderView.showEmpty();
                    return;
                case ERROR:
                    this.placeHolderView.showError();
                    return;
                default:
                    return;
            }
        });
        this.viewModel.homeCategoryList.observe(getViewLifecycleOwner(), (list) -> {
            if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 36590, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            this.categoryAdapter.setItems(list);
            if (!this.childrenInitialized) {
                this.audioFragment = new FZNewFmAudioFragment();
                // The single fragment needs a second category, and it starts with list.get(1); for
                // a list of recommended, A and B it opens with A's title and id.
                if (list.size() >= 2) {
                    FZNewFmSingleAudioFragment single = new FZNewFmSingleAudioFragment(list.get(1).getTitle());
                    this.singleAudioFragment = single;
                    single.setSubtitle(this.fromPage);
                    // The presenter is only constructed and passed the single fragment; this class
                    // keeps no field for it.
                    new FZNewFmMoreListPresenter(this.singleAudioFragment, new FZMainModel(), list.get(1).getId(), 1);
                }
                // The first transaction adds both children to content_layout and the second hides
                // the single one and shows the audio one, so position 0's content is visible
                // first; commitAllowingStateLoss does not throw if state was already saved.
                FragmentTransaction b2 = getChildFragmentManager().beginTransaction();
                b2.add(R.id.content_layout, this.audioFragment);
                if (this.singleAudioFragment != null) {
                    b2.add(R.id.content_layout, this.singleAudioFragment);
                }
                b2.commit();
                FragmentTransaction b3 = getChildFragmentManager().beginTransaction();
                if (this.singleAudioFragment != null) {
                    b3.hide(this.singleAudioFragment);
                }
                b3.show(this.audioFragment);
                b3.commitAllowingStateLoss();
                this.childrenInitialized = true;
            }
        });
        // viewCreated is set after the observers are in place, so a fetch started by
        // tryRequestCategories always has a listener for its result.
        this.viewCreated = true;
        tryRequestCategories();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 36582, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        this.binding = FragmentHomeFmCourseBinding.inflate(layoutInflater, viewGroup, false);
        this.placeHolderView = new PlaceHolderView(this.mActivity);
        this.binding.layoutRoot.addView(this.placeHolderView.getView());
        // Every holder gets its own exposure listener, which looks its item up in this adapter by
        // position when a callback arrives.
        this.categoryAdapter = new CommonRecyclerAdapter<HomeCategoryVH.HomeCategory>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<HomeCategoryVH.HomeCategory> createItemViewHolder(int i) {
                PatchProxyResult result1 = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 36593, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result1.isSupported) {
                    return (BaseViewHolder) result1.result;
                }
                return new HomeCategoryVH(new OnItemExposeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    private void trackExpose(HomeCategoryVH.HomeCategory homeCategory) {
                        if (PatchProxy.proxy(new Object[]{homeCategory}, this, changeQuickRedirect, false, 36596, new Class[]{HomeCategoryVH.HomeCategory.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        Map<String, Object> hashMap = new HashMap<>();
                        hashMap.put("event_type", "\u66dd\u5149");
                        hashMap.put("page", "\u542c\u529b");
                        hashMap.put("page_tab", homeCategory.getTitle());
                        FZSensorsTrack.trackEventMap("app_page_browse", hashMap);
                    }

                    @Override
                    public void onItemVisibleChanged(boolean z, int i) {
                        HomeCategoryVH.HomeCategory homeCategory;
                        // getItem may give null for a position that no longer has an item, and the
                        // callback is then dropped.
                        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)}, this, changeQuickRedirect, false, 36594, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported || (homeCategory = (HomeCategoryVH.HomeCategory) HomeFmCourseFragment.this.categoryAdapter.getItem(i)) == null) {
                            return;
                        }
                        onExposeItemVisible(homeCategory, z, i);
                    }

                    @Override
                    public void onItemExposed(boolean z, int i) {
                        // Only the change to exposed, with z true, is tracked; leaving the screen
                        // sends nothing.
                        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)}, this, changeQuickRedirect, false, 36595, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported || !z) {
                            return;
                        }
                        HomeCategoryVH.HomeCategory homeCategory = HomeFmCourseFragment.this.categoryAdapter.getItem(i);
                        if (homeCategory != null) {
                            trackExpose(homeCategory);
                        }
                    }
                });
            }
        };
        this.categoryAdapter.setOnItemClickListener((view, i) -> {
            if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 36592, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Each item's flag becomes whether its index equals the clicked one, so exactly one
            // non-null item is selected; clicking position 2 of three gives false, false, true and
            // sets selectedIndex to 2.
            for (int i2 = 0; i2 < this.categoryAdapter.getItemCount(); i2++) {
                HomeCategoryVH.HomeCategory homeCategory = this.categoryAdapter.getItem(i2);
                if (homeCategory != null) {
                    homeCategory.setSelected(i == i2);
                    if (homeCategory.isSelected()) {
                        trackClick(homeCategory);
                        this.selectedIndex = i2;
                        // Any position other than 0 shows the shared single fragment and loads
                        // that category's id and title into it, while position 0 switches back and
                        // reloads the audio fragment; clicking the already selected item still
                        // reloads and sends the click event.
                        if (i != 0) {
                            FragmentTransaction b2 = getChildFragmentManager().beginTransaction();
                            b2.hide(this.audioFragment);
                            b2.show(this.singleAudioFragment);
                            b2.commitAllowingStateLoss();
                            this.singleAudioFragment.loadCategory(homeCategory.getId(), homeCategory.getTitle());
                        } else {
                            FragmentTransaction b3 = getChildFragmentManager().beginTransaction();
                            if (this.singleAudioFragment != null) {
                                b3.hide(this.singleAudioFragment);
                            }
                            b3.show(this.audioFragment);
                            b3.commitAllowingStateLoss();
                            this.audioFragment.reloadData();
                        }
                    }
                }
            }
            // All rows are rebound so that each one shows its new selected flag.
            this.categoryAdapter.notifyDataSetChanged();
        });
        this.binding.rvCategory.addItemDecoration(new RecyclerView.ItemDecoration() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                int dpToPx;
                if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, 36597, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Every item but the first gets an 8dp left gap, so positions 0, 1 and 2 get 0,
                // 8dp and 8dp; NO_POSITION is -1 and also gets 0.
                if (recyclerView.getChildAdapterPosition(view) > 0) {
                    dpToPx = FZUtils.dpToPx(HomeFmCourseFragment.this.mActivity, 8);
                } else {
                    dpToPx = 0;
                }
                rect.set(dpToPx, 0, 0, 0);
            }
        });
        this.binding.rvCategory.setLayoutManager(new LinearLayoutManager(this.mActivity, RecyclerView.HORIZONTAL, false));
        this.binding.rvCategory.setAdapter(this.categoryAdapter);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36583, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clearing both lets the next view request categories again once it becomes visible.
        this.viewCreated = false;
        this.dataRequested = false;
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 36584, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(z);
        // Only becoming visible does anything, and each time it runs the lazy fetch check and then
        // reloads whichever child is currently shown.
        if (z) {
            tryRequestCategories();
            refreshCurrentFragment();
        }
    }

    /**
     * Sends the same fields as the exposure event but under the app_page_click event name, with a
     * different event_type value.
     */
    private void trackClick(HomeCategoryVH.HomeCategory homeCategory) {
        if (PatchProxy.proxy(new Object[]{homeCategory}, this, changeQuickRedirect, false, 36589, new Class[]{HomeCategoryVH.HomeCategory.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("event_type", "\u70b9\u51fb");
        hashMap.put("page", "\u542c\u529b");
        hashMap.put("page_tab", homeCategory.getTitle());
        FZSensorsTrack.trackEventMap("app_page_click", hashMap);
    }
}
