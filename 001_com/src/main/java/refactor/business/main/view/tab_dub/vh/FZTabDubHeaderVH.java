/*
 * Shows the dub tab's category header as a swipeable pager in which each page is an
 * FZTabDubHeaderPageVH grid, with an indicator that follows the current page. initView creates the
 * pager adapter once, attaches it along with a listener that moves the indicator, and sets up the
 * indicator from pages. bindPages later swaps in a new list of pages and refreshes the pager and
 * the indicator. The adapter builds page holders on demand from pages and records the live ones in
 * pageMap by position. initView must run before bindPages, which uses the adapter.
 */
package refactor.business.main.view.tab_dub.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.main.model.bean.FZBasicCategory;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZIndicatorView;
import refactor.common.utils.FZScreenUtils;

public class FZTabDubHeaderVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131302898)
    ViewPager viewPager;
    @BindView(2131297927)
    FZIndicatorView indicatorView;

    /**
     * Live page holders keyed by position. Entries are added in instantiateItem and removed in
     * destroyItem.
     */
    Map<Integer, FZTabDubHeaderPageVH> pageMap = new HashMap<>();
    PagerAdapter pagerAdapter;
    /**
     * Each inner list holds one page's categories, and the outer size is the page count. bindPages
     * replaces the whole list.
     */
    List<List<FZBasicCategory>> pages = new ArrayList<>();

    private void initAdapter() {
        // The adapter is created only once; later calls keep the existing one.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39498, new Class[0], Void.TYPE).isSupported || this.pagerAdapter != null) {
            return;
        }
        this.pagerAdapter = new PagerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getCount() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39501, new Class[0], Integer.TYPE);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                }
                return FZTabDubHeaderVH.this.pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page's root view as its key object, so an identity
                // check is enough to match a view to its page.
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // Pages are rebuilt on every data change so they show the current categories.
                return POSITION_NONE;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 39503, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                container.removeView((View) object);
                // destroyItem receives the same position that instantiateItem used, so the page's
                // map entry is dropped together with its view.
                FZTabDubHeaderVH.this.pageMap.remove(Integer.valueOf(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 39502, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
                if (proxy.isSupported) {
                    return proxy.result;
                }
                // The page is built in this order: create the holder with pageType 0, inflate its
                // layout without adding it to the container, attach the holder, add its view to
                // the container, and then bind this page's categories.
                FZTabDubHeaderPageVH viewHolder = new FZTabDubHeaderPageVH(0);
                viewHolder.attach(LayoutInflater.from(container.getContext()).inflate(viewHolder.getLayoutId(), container, false));
                container.addView(viewHolder.getItemView());
                viewHolder.bindCategories(FZTabDubHeaderVH.this.pages.get(position), position);
                FZTabDubHeaderVH.this.pageMap.put(Integer.valueOf(position), viewHolder);
                return viewHolder.getItemView();
            }
        };
    }


    @Override
    public void bindData(Object data, int index) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(index)}, this, changeQuickRedirect, false, 39499, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindPages((List<List<FZBasicCategory>>) data, index);
    }

    @Override
    public int getLayoutId() {
        return 2131493855;
    }
    @Override
    public void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 39497, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(rootView);
        initAdapter();
        viewPager.setAdapter(this.pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 39500, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                indicatorView.setSelectedIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        FZIndicatorView indicator = indicatorView;
        // The indicator is hidden when there are no pages. With three pages, for example, it is
        // visible and its count is set to 3.
        indicator.setVisibility(this.pages.size() == 0 ? View.GONE : View.VISIBLE);
        indicatorView.setCount(this.pages.size());
        // Spacing of 6 dp and radius of 2 dp, converted to pixels for the screen density.
        indicatorView.setSpacing(FZScreenUtils.dp2px(context, 6));
        indicatorView.setRadius(FZScreenUtils.dp2px(context, 2));
    }

    public void bindPages(List<List<FZBasicCategory>> newPages, int viewpager_index) {
        Object[] args = {newPages, new Integer(viewpager_index)};
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 39496, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The caller's list is kept by reference. Because getItemPosition returns POSITION_NONE,
        // notifyDataSetChanged rebuilds every page from the new list.
        this.pages = newPages;
        this.pagerAdapter.notifyDataSetChanged();
        FZIndicatorView indicator = indicatorView;
        indicator.setVisibility(this.pages.size() == 0 ? View.GONE : View.VISIBLE);
        this.indicatorView.setCount(this.pages.size());
        // viewpager_index only moves the indicator; this method does not change the pager's
        // current page.
        this.indicatorView.setSelectedIndex(viewpager_index);
    }
}
