/*
 * Shows a browser of course natures: a list of nature titles in titleRecyclerView, and a scroll
 * view that holds, for each nature, a title row and a three-column grid of its child natures.
 * showNatures fills the title adapter and builds the scroll content, keeping each title row in
 * sectionViews at the same index as its adapter item. Tapping a title selects it and
 * smooth-scrolls to its section. A user scroll highlights the title row that sits near the scroll
 * position, unless isScrollLocked is set. Tapping a child opens the course filter screen and
 * records an analytics event.
 */
package refactor.business.main.courseFilter.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import aptintent.lib.AptIntent;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.ItemChildNatureTitleBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.main.courseFilter.activity.FZCourseFilterActivity;
import refactor.business.main.courseFilter.contract.FZCourseNatureContract;
import refactor.business.main.courseFilter.model.bean.FZCourseNature;
import refactor.business.main.courseFilter.view.viewHolder.FZCourseNatureChildVH;
import refactor.business.main.courseFilter.view.viewHolder.FZCourseNatureVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.widget.FZObservableScrollView;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZCourseNatureFragment extends FZBaseFragment<FZCourseNatureContract.IPresenter> implements FZCourseNatureContract.IView, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    RecyclerView titleRecyclerView;
    /**
     * searchButton holds the sv_content scroll view, and backButton holds the ll_list LinearLayout
     * that showNatures fills; both are assigned in initViews.
     */
    FZObservableScrollView searchButton;
    LinearLayout backButton;
    /**
     * emptyView is the btn_back view; onClick finishes the screen when it is tapped.
     */
    View emptyView;
    CommonRecyclerAdapter<FZCourseNature> natureAdapter;
    FZEmptyView emptyStateView;
    /**
     * Set while the smooth scroll from a title tap runs, so onContentScrollChanged leaves the
     * selection alone; a touch on the scroll view clears it.
     */
    private boolean isScrollLocked;
    private String firstTitle;
    private String currentTitle;
    /**
     * Index of the highlighted title in natureAdapter. It starts at 0 to match the presenter,
     * which marks the first nature selected.
     */
    private int selectedIndex;
    TextView natureList;
    /**
     * Title rows in nature order: entry k here is the title row of item k in natureAdapter, and
     * onNatureClick and onContentScrollChanged rely on that.
     */
    private List<View> sectionViews = new ArrayList();

    @Override
    public void onVisibilityChanged(boolean z) {
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36011, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.emptyStateView.showNetworkError();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36012, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.emptyStateView.showLoading();
    }

    @Override
    public void showContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36010, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Content is revealed only by hiding the loading state; no separate content view is
        // toggled.
        this.emptyStateView.hideLoading();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // On the guarded path the click is still reported to analytics, just as on the normal
        // path.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36008, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == this.emptyView) {
            finish();
        } else if (view == this.natureList) {
            // The search screen's Intent is built by AptIntent from FZIntentCreator.
            this.mActivity.startActivity(AptIntent.create(FZIntentCreator.class).searchActivity(this.mActivity));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 36007, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The view is inflated with attachToRoot false because the fragment manager attaches the
        // returned view itself.
        ViewGroup inflate = (ViewGroup) layoutInflater.inflate(R.layout.fragment_child_course_nature, viewGroup, false);
        initViews(inflate);
        return inflate;
    }

    @Override
    public void showNatures(List<FZCourseNature> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 36009, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // get(0) below expects a non-empty list; the presenter routes an empty list to showError
        // instead, so this method is reached only with data.
        this.natureAdapter.setItems(list);
        this.firstTitle = list.get(0).nature_title;
        this.currentTitle = list.get(0).nature_title;
        // Each nature adds two children to backButton, first its title row and then its grid, so
        // nature k's title sits at child index 2k and its grid at 2k+1.
        for (FZCourseNature fZCourseNature : list) {
            ItemChildNatureTitleBinding inflate = ItemChildNatureTitleBinding.inflate(LayoutInflater.from(this.mActivity));
            inflate.titleText.setText(fZCourseNature.nature_title);
            this.sectionViews.add(inflate.getRoot());
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row and each grid spans the
            // full width and takes its own height.
            this.backButton.addView(inflate.getRoot(), -1, -2);
            final CommonRecyclerAdapter commonRecyclerAdapter = new CommonRecyclerAdapter<FZCourseNature.FZCourseNatureChild>(fZCourseNature.lists) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<FZCourseNature.FZCourseNatureChild> createItemViewHolder(int i) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 36018, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    return proxy.isSupported ? (BaseViewHolder) proxy.result : new FZCourseNatureChildVH();
                }
            };
            // Each grid's own adapter is captured, so onChildNatureClick reads the tapped child
            // from the right list.
            commonRecyclerAdapter.setOnItemClickListener((view, i) -> onChildNatureClick(commonRecyclerAdapter, view, i));
            RecyclerView recyclerView = new RecyclerView(this.mActivity);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView2, RecyclerView.State state) {
                    if (PatchProxy.proxy(new Object[]{rect, view, recyclerView2, state}, this, changeQuickRedirect, false, 36019, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Every item gets 15dp below it, and items from position 3 on also get 15dp
                    // above. With 3 columns the first row has no top gap and later rows are spaced
                    // apart; for example, position 4 in the second row gets 15dp on both the top
                    // and the bottom.
                    rect.set(0, recyclerView2.getChildAdapterPosition(view) > 2 ? FZUtils.dpToPx(FZCourseNatureFragment.this.mActivity, 15) : 0, 0, FZUtils.dpToPx(FZCourseNatureFragment.this.mActivity, 15));
                }
            });
            // Nested scrolling is off and the grid wraps its height, so the outer scroll view does
            // all the scrolling.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(this.mActivity, 3));
            recyclerView.setAdapter(commonRecyclerAdapter);
            this.backButton.addView(recyclerView, -1, -2);
        }
        this.searchButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36020, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The listener removes itself, so the spacer is added once, after the first layout
                // has given the views real heights.
                FZCourseNatureFragment.this.searchButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Space space = new Space(FZCourseNatureFragment.this.mActivity);
                // Example: a scroll view 1200px tall, a last title row 60px tall and a last grid
                // 400px tall give a 740px spacer; childCount - 1 is the last grid and childCount -
                // 2 its title row.
                int childCount = FZCourseNatureFragment.this.backButton.getChildCount();
                // pad the end so the last section can still scroll up to the top
                FZCourseNatureFragment.this.backButton.addView(space, -1, (FZCourseNatureFragment.this.searchButton.getHeight() - FZCourseNatureFragment.this.backButton.getChildAt(childCount - 1).getHeight()) - FZCourseNatureFragment.this.backButton.getChildAt(childCount - 2).getHeight());
            }
        });
    }

    private void onNatureClick(View view, int i) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 36015, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The old selection is cleared first; getItem can return null, and that is checked before
        // isSelected is touched.
        FZCourseNature item = this.natureAdapter.getItem(this.selectedIndex);
        if (item != null) {
            item.isSelected = false;
        }
        this.selectedIndex = i;
        FZCourseNature item2 = this.natureAdapter.getItem(i);
        if (item2 != null) {
            item2.isSelected = true;
            this.firstTitle = item2.nature_title;
            this.currentTitle = this.firstTitle;
            // notifyDataSetChanged rebinds every title row, so both the cleared highlight and the
            // new one are drawn.
            this.natureAdapter.notifyDataSetChanged();
        }
        View view2 = this.sectionViews.get(i);
        // The lock is set before scrolling, so the scroll callbacks fired by smoothScrollTo cannot
        // move the highlight to a section passed on the way.
        this.isScrollLocked = true;
        this.searchButton.smoothScrollTo(0, view2.getTop());
    }

    private void onChildNatureClick(CommonRecyclerAdapter commonRecyclerAdapter, View view, int i) {
        if (PatchProxy.proxy(new Object[]{commonRecyclerAdapter, view, new Integer(i)}, this, changeQuickRedirect, false, 36017, new Class[]{CommonRecyclerAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZCourseNature.FZCourseNatureChild child = (FZCourseNature.FZCourseNatureChild) commonRecyclerAdapter.getItem(i);
        if (child != null) {
            String natureTitle = child.nature_title;
            // The grid sits at child index 2k+1 of backButton, so halving gives its nature index k.
            FZCourseNature parent = this.natureAdapter.getItem(this.backButton.indexOfChild((View) view.getParent()) / 2);
            String parentTitle = parent != null ? parent.nature_title : this.firstTitle;
            // The first child in each grid is labelled with the parent nature's title instead of
            // its own title. Any other child uses its own nature_title.
            if (i == 0) {
                natureTitle = parentTitle;
            }
            Intent intent = FZCourseFilterActivity.createNatureIntent(this.mActivity, natureTitle, child.nature_id);
            intent.putExtra("nature_name", parentTitle);
            intent.putExtra("show_nature_all", true);
            intent.putExtra("from", "\u9996\u9875\u5168\u90e8\u5206\u7c7b");
            this.mActivity.startActivity(intent);
            // The event records the parent title as level one and the label chosen above as level
            // two; concatenating with an empty string turns a null title into the text "null".
            FZSensorsTrack.trackEventWithPairs("classify_screen", "level_one", "" + parentTitle, "level_two", "" + natureTitle);
        }
    }

    private void onRetryClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36016, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Retry calls start() again, which goes back through loadNatures and showLoading.
        this.mPresenter.start();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private boolean onContentTouch(View view, MotionEvent motionEvent) {
        // Any touch, including the one that starts a fling, hands selection back to the scroll
        // listener; returning false lets the scroll view still handle the event.
        this.isScrollLocked = false;
        return false;
    }

    private void onContentScrollChanged(FZObservableScrollView fZObservableScrollView, int i, int i2, int i3, int i4) {
        if (PatchProxy.proxy(new Object[]{fZObservableScrollView, new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)}, this, changeQuickRedirect, false, 36014, new Class[]{FZObservableScrollView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Title rows are checked in order, and the first whose top lies within 30 pixels of i2
        // wins. For tops of 0, 400 and 900 and an i2 of 420, row 1 matches because |400 - 420| =
        // 20. When no row matches, the selection stays as it was.
        if (!this.isScrollLocked) {
            int i5 = 0;
            while (true) {
                if (i5 >= this.sectionViews.size()) {
                    return;
                }
                if (Math.abs(this.sectionViews.get(i5).getTop() - i2) <= 30) {
                    FZCourseNature item = this.natureAdapter.getItem(this.selectedIndex);
                    if (item != null) {
                        item.isSelected = false;
                    }
                    // Only the two affected rows are notified here, while onNatureClick rebinds
                    // all rows.
                    this.natureAdapter.notifyItemChanged(this.selectedIndex);
                    FZCourseNature item2 = this.natureAdapter.getItem(i5);
                    if (item2 != null) {
                        item2.isSelected = true;
                    }
                    this.natureAdapter.notifyItemChanged(i5);
                    this.selectedIndex = i5;
                    return;
                }
                i5++;
            }
        }
    }

    private void initViews(ViewGroup viewGroup) {
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 36013, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        this.titleRecyclerView = (RecyclerView) viewGroup.findViewById(R.id.rv_nature_title);
        this.searchButton = (FZObservableScrollView) viewGroup.findViewById(R.id.sv_content);
        this.backButton = (LinearLayout) viewGroup.findViewById(R.id.ll_list);
        this.emptyView = viewGroup.findViewById(R.id.btn_back);
        this.emptyView.setOnClickListener(this);
        this.natureList = (TextView) viewGroup.findViewById(R.id.tv_search);
        this.natureList.setOnClickListener(this);
        this.emptyStateView = new FZEmptyView(this.mActivity);
        // Retry taps go to onRetryClick, which starts the presenter again.
        this.emptyStateView.setOnRetryListener(this::onRetryClick);
        this.emptyStateView.attachToContainer(viewGroup);
        this.natureAdapter = new CommonRecyclerAdapter<FZCourseNature>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZCourseNature> createItemViewHolder(int i) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 36021, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                return proxy.isSupported ? (BaseViewHolder) proxy.result : new FZCourseNatureVH();
            }
        };
        this.natureAdapter.setOnItemClickListener(this::onNatureClick);
        this.titleRecyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
        this.titleRecyclerView.setAdapter(this.natureAdapter);
        ((SimpleItemAnimator) this.titleRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Touch unlocks the scroll, and scroll changes drive the title highlight through
        // onContentScrollChanged.
        this.searchButton.setOnTouchListener(this::onContentTouch);
        this.searchButton.setScrollViewListener(this::onContentScrollChanged);
    }
}
