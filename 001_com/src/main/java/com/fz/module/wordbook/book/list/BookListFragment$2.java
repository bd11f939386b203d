/*
 * Page-change listener that reports a browse event for each newly selected pager page.
 * onPageSelected uses position i as an index into the category list captured at construction,
 * casts that entry to BookListCategory and tracks its id under the fixed page name. The scroll
 * callbacks do nothing.
 */
package com.fz.module.wordbook.book.list;

import androidx.viewpager.widget.ViewPager;

import com.fz.module.wordbook.utils.TrackHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class BookListFragment$2 implements ViewPager.OnPageChangeListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final List categories;

  BookListFragment$2(BookListFragment fragment, List categories) {
    this.categories = categories;
  }

  @Override
  public void onPageScrolled(int i, float v, int i1) {
  }

  @Override
  public void onPageSelected(int i) {
    // A patch that handles the call skips the tracking entirely.
    if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 17020,
        new Class[]{int.class}, void.class).isSupported) {
      return;
    }
    // Index i lines up with the pager because BookAdapter builds one page per category in the same
    // order.
    TrackHelper.getInstance().trackPageBrowse("词书选择", ((BookListCategory) categories.get(i)).getId(), null, null);
  }

  @Override
  public void onPageScrollStateChanged(int i) {

  }
}
