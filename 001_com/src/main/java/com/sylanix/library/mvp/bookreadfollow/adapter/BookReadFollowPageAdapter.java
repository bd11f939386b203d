/*
 * Supplies a ViewPager with one view per loaded PageInfo plus a closing page after them, building
 * each view on demand and tearing it down when the pager drops it. addPages fills the page list,
 * sets the base directory that image and audio paths are built from, then asks the pager to
 * refresh. Live content views are kept in pageViews by position between instantiateItem and
 * destroyItem, so getPageView and showImage reach only pages the pager currently holds. Page
 * images are set apart from view creation, through showImage, which finishUpdate calls for the
 * first page.
 */
package com.sylanix.library.mvp.bookreadfollow.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.sylanix.lib_common.utils.display.DensityUtils;
import com.sylanix.library.R;
import com.sylanix.library.mvp.bookpreview.data.BookInfo;
import com.sylanix.library.mvp.bookreadfollow.customview.ReadFollowView;
import com.sylanix.library.mvp.bookreadfollow.customview.tag.TagGroup;
import com.sylanix.library.mvp.bookreadfollow.data.PageInfo;

import java.util.ArrayList;
import java.util.List;

public class BookReadFollowPageAdapter extends PagerAdapter {

    /**
     * Replaced by each addPages call; all image and audio paths are built from it.
     */
    private String basePath = null;
    private ArrayList<PageInfo> pages = new ArrayList<>();
    /**
     * Content page views the pager currently holds, keyed by page position; the closing page is
     * never stored here.
     */
    private SparseArray<ReadFollowView> pageViews = new SparseArray<>();

    private TagGroup.OnTagClickListener tagClickListener;
    /**
     * Per-page metadata read by the same position as pages; only its orientation is used, to pick
     * a layout type.
     */
    private List<BookInfo.BookpagesBean> bookPages;

    public BookReadFollowPageAdapter(List<BookInfo.BookpagesBean> bookPages) {
        this.bookPages = bookPages;
    }

    public String getAudioUrl(int position) {
        return String.format("%s/mp3/p%s.mp3", basePath, String.valueOf(position + 1));
    }

    /**
     * Appends rather than replaces, so repeated calls add up; a null list still updates basePath
     * and refreshes the pager.
     */
    public void addPages(List<PageInfo> pageInfos, String basePath) {
        if (pageInfos != null) {
            pages.addAll(pageInfos);
        }
        this.basePath = basePath;
        notifyDataSetChanged();
    }

    // One extra page after the content pages shows the closing page
    @Override
    public int getCount() {
        // With no pages the count is zero, so no lone closing page appears.
        return pages.size() > 0 ? pages.size() + 1 : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is built on every call, and the view itself is the key object that
        // isViewFromObject compares against.
        View instance = createPageView(container, position);
        container.addView(instance);
        return instance;
    }

    private View createPageView(ViewGroup container, int position) {
        // Any position past the last content page, which getCount allows only as the single extra
        // slot, gets the closing page.
        if (position >= pages.size()) {
            return createEndPage(container);
        }
        return createReadFollowView(container, position);
    }

    private ReadFollowView createReadFollowView(ViewGroup container, int position) {
        ReadFollowView view = new ReadFollowView(container.getContext(),getLayoutType(position));
        PageInfo pageInfo = pages.get(position);
        // Registered before returning so showImage can find it; destroyItem removes the entry.
        pageViews.put(position, view);
        // Only the first section of the page's text is shown, so each PageInfo needs at least one
        // section.
        view.setText(pageInfo.sections.get(0));
        view.setTagClickListener(tagClickListener);
        return view;
    }

    private int getLayoutType(int position) {
        // Orientation "3" or "4" gives layout type 1, "10" gives 2; any other code, a null
        // bookPages or a position beyond it gives 0.
        if (bookPages != null && position < bookPages.size()) {
            String orientation = bookPages.get(position).orientation;
            if (TextUtils.equals("3", orientation) || TextUtils.equals("4", orientation)) {
                return 1;
            }
            if (TextUtils.equals("10", orientation)) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * Builds the closing page in code: a full-size vertical column, centred horizontally, holding
     * a logo and two fixed text lines, with top margins of 50, 5 and 10 dp.
     */
    private View createEndPage(ViewGroup container) {
        Context context = container.getContext();

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setHorizontalGravity(Gravity.CENTER);
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView logo = new ImageView(context);
        logo.setImageResource(R.mipmap.abc_reading_ic_logo_end);
        LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        logoParams.topMargin = DensityUtils.dp2px(context,50);

        TextView libraryName = new TextView(context);
        libraryName.setText("美国小学图书馆");
        libraryName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        libraryName.setTextColor(ContextCompat.getColor(context, R.color.clr_824d23));
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = DensityUtils.dp2px(context,5);

        TextView introduce = new TextView(context);
        introduce.setText("独家引进美国原版ReadingA-Z");
        introduce.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        introduce.setTextColor(ContextCompat.getColor(context, R.color.clr_824d23));
        LinearLayout.LayoutParams introduceParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        introduceParams.topMargin = DensityUtils.dp2px(context, 10);

        layout.addView(logo, logoParams);
        layout.addView(libraryName, nameParams);
        layout.addView(introduce, introduceParams);

        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only content pages are released and unregistered; the closing page is just removed from
        // the container.
        if (object instanceof ReadFollowView) {
            ((ReadFollowView)object).release();
            pageViews.delete(position);
        }
        container.removeView((View) object);
    }

    private String getImageUrl(int position) {
        return String.format("file://%s/pic/p%s.png", basePath, String.valueOf(position + 1));
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        // After every pager update the first page's image is set again if its view is alive; other
        // pages get theirs only through explicit showImage calls.
        if (container.getContext() != null) {
            showImage(0);
        }
    }

    public void showImage(int position) {
        // Does nothing when the pager holds no view for this position.
        ReadFollowView instance = getPageView(position);
        if (instance != null) {
            instance.setImage(Uri.parse(getImageUrl(position)));
        }
    }

    public ReadFollowView getPageView(int position) {
        return pageViews.get(position);
    }

}
