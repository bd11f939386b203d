/*
 * Binds and releases the tab bar and pager views of a SeriesListFragment. The constructor looks up
 * both views in the source view by resource id and assigns them directly into the fragment's
 * fields, failing if either is missing or of the wrong type. unbind clears them together with the
 * kept fragment reference.
 */
package refactor.business.main.seriesList;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SeriesListFragment_ViewBinding implements Unbinder {

   public static ChangeQuickRedirect changeQuickRedirect;
   private SeriesListFragment fragment;

   public SeriesListFragment_ViewBinding(SeriesListFragment fragment, View source) {
      this.fragment = fragment;
      fragment.mTabLayout = Utils.findRequiredViewAsType(source, 2131300428, "field \'mTabLayout\'", TabLayout.class);
      fragment.mViewPager = Utils.findRequiredViewAsType(source, 2131302837, "field \'mViewPager\'", ViewPager.class);
   }

   @Override
   public void unbind() {
      if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38561, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      SeriesListFragment fragment = this.fragment;
      // A second unbind finds the reference already null and throws, so each binding can be
      // released only once.
      if(fragment == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.fragment = null;
         fragment.mTabLayout = null;
         fragment.mViewPager = null;
      }
   }
}
