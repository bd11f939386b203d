/*
 * Builds the collection picker screen as a horizontal tab strip above a ViewPager2, with both fed
 * from the category list in PlanCollectListWrapperViewModel. The ViewModel is created in onCreate,
 * then onCreateView inflates the layout, wires both widgets in initViews and only then starts
 * observing the list. Tapping a tab marks it selected in the ViewModel and moves the pager, and
 * swiping the pager marks the matching tab. Each selection posts the list again, and the observer
 * redraws the strip so the highlight follows. Each page's fragment is chosen by its category's
 * type.
 */
package refactor.business.plan;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fz.lib.utils.FZUtils;
import com.fz.module.common.ui.PlaceHolderFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.common.base.FZBaseFragment;
import refactor.common.data.CommonGradientTextViewData;
import refactor.common.vh.CommonGradientTextViewVH;

public class PlanCollectListWrapperFragment extends FZBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tab strip adapter; tab position i and pager page i both index the ViewModel's one category
     * list.
     */
    private CommonRecyclerAdapter<CommonGradientTextViewData> adapter;
    /**
     * Created in onCreate, which runs before onCreateView, so initViews and the callbacks below
     * can use it.
     */
    private PlanCollectListWrapperViewModel viewModel;
    private FragmentStateAdapter pagerAdapter;
    private RecyclerView recyclerView;
    private ViewPager2 viewPager;

    /**
     * Called after initViews because onChanged uses adapter, which initViews assigns.
     */
    private void observeCategories() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43133, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Bound to the view lifecycle, so the observer is removed with the view and never updates
        // the adapter of a destroyed view. LiveData also delivers the current list once the view
        // is started, so one redraw happens without any selection change.
        this.viewModel.categoryListLiveData.observe(getViewLifecycleOwner(), new Observer() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object obj) {
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 43141, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                onCategoriesChanged((List) obj);
            }

            public void onCategoriesChanged(List<CommonGradientTextViewData> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 43140, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only a redraw: the list is not handed to the adapter again. The new highlight
                // comes from the selected flags that setSelected changed on the category objects.
                PlanCollectListWrapperFragment.this.adapter.notifyDataSetChanged();
            }
        });
    }

    public static PlanCollectListWrapperFragment newInstance() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43129, new Class[0], PlanCollectListWrapperFragment.class);
        if (patchProxyResult.isSupported) {
            return (PlanCollectListWrapperFragment) patchProxyResult.result;
        }
        return new PlanCollectListWrapperFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 43130, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Scoped to this fragment, so the categories and the current selection outlive a
        // configuration change.
        this.viewModel = new ViewModelProvider(this).get(PlanCollectListWrapperViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 43131, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        // attachToRoot is false because the fragment framework adds the returned view to viewGroup
        // itself.
        View inflate = LayoutInflater.from(this.mActivity).inflate(2131493200, viewGroup, false);
        initViews(inflate);
        observeCategories();
        return inflate;
    }

    private void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43132, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.recyclerView = (RecyclerView) view.findViewById(2131299773);
        this.viewPager = (ViewPager2) view.findViewById(2131302837);
        CommonRecyclerAdapter<CommonGradientTextViewData> commonRecyclerAdapter = new CommonRecyclerAdapter<CommonGradientTextViewData>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<CommonGradientTextViewData> createItemViewHolder(int i) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 43134, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (patchProxyResult.isSupported) {
                    return (BaseViewHolder) patchProxyResult.result;
                }
                return new CommonGradientTextViewVH();
            }
        };
        this.adapter = commonRecyclerAdapter;
        // The ViewModel constructor has already set the list, so getValue returns the three
        // categories here rather than null.
        commonRecyclerAdapter.setItems(this.viewModel.categoryListLiveData.getValue());
        this.adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int i) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 43135, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Selection is set before the pager moves. If the page really changes,
                // onPageSelected below calls setSelected again with the same item, so one tap can
                // post the list twice.
                PlanCollectListWrapperFragment.this.viewModel.setSelected(PlanCollectListWrapperFragment.this.adapter.getItem(i));
                PlanCollectListWrapperFragment.this.viewPager.setCurrentItem(i);
            }
        });
        // Horizontal and not reversed, so tab position 0 sits at the left edge.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        this.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, 43136, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.getItemOffsets(rect, view, recyclerView, state);
                // every tab except the first gets a left gap
                if (recyclerView.getChildAdapterPosition(view) != 0) {
                    rect.left = FZUtils.dpToPx(PlanCollectListWrapperFragment.this.requireContext(), 12);
                }
            }
        });
        this.recyclerView.setAdapter(this.adapter);
        // Tied to this fragment, so pages live in its child fragment manager; createFragment
        // builds them lazily, and they may be dropped and rebuilt when offscreen.
        this.pagerAdapter = new FragmentStateAdapter(this) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Fragment createFragment(int i) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 43137, new Class[]{Integer.TYPE}, Fragment.class);
                if (patchProxyResult.isSupported) {
                    return (Fragment) patchProxyResult.result;
                }
                // The page kind follows the category's type, not its position. With the
                // ViewModel's list, position 0 (type 1) gives the dub list, 1 (type 2) the album
                // list and 2 (type 3) the FM list; any other type falls back to a
                // PlaceHolderFragment.
                CommonGradientTextViewData commonGradientTextViewData = PlanCollectListWrapperFragment.this.viewModel.categoryListLiveData.getValue().get(i);
                if (commonGradientTextViewData.getType() == PlanCollectListWrapperViewModel.TYPE_DUB_LIST) {
                    return PlanCollectDubListFragment.newInstance();
                }
                if (commonGradientTextViewData.getType() == PlanCollectListWrapperViewModel.TYPE_ALBUM) {
                    return PlanCollectAlbumListFragment.newInstance();
                }
                if (commonGradientTextViewData.getType() == PlanCollectListWrapperViewModel.TYPE_FM) {
                    return PlanCollectFMListFragment.newInstance();
                }
                return PlaceHolderFragment.newInstance(null);
            }

            @Override
            public int getItemCount() {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43138, new Class[0], Integer.TYPE);
                if (patchProxyResult.isSupported) {
                    return (Integer) patchProxyResult.result;
                }
                // Page count is read from the same list as the tab strip, so the tab count and the
                // page count match.
                return PlanCollectListWrapperFragment.this.viewModel.categoryListLiveData.getValue().size();
            }
        };
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageSelected(int i) {
                if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 43139, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onPageSelected(i);
                // Keeps the tab highlight in step with swipes; this relies on page index i and
                // adapter item i being the same category.
                PlanCollectListWrapperFragment.this.viewModel.setSelected(PlanCollectListWrapperFragment.this.adapter.getItem(i));
            }
        });
    }
}
