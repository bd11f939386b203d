/*
 * Maps this module's data-binding layouts to their generated binding classes and back. A layout
 * resource id is first turned into a local code 1–3 through layoutIdMap. The view's tag is then
 * checked against the expected tag string before the matching binding is built. getLayoutId goes
 * the other way, from tag to resource id, and convertBrIdToString turns variable ids into names
 * through a lazily built table. collectDependencies lists the mappers of the libraries this module
 * builds on.
 */
package com.fz.module.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.module.common.databinding.ModuleCommonDialogOptionBindingImpl;
import com.fz.module.common.databinding.ModuleCommonInputViewBindingImpl;
import com.fz.module.common.databinding.ModuleCommonItemOptionBindingImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * An id not put here reads back as 0, and every lookup below treats 0 as an unknown layout.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(3);

  static {
    layoutIdMap.put(R.layout.module_common_dialog_option, 1);
    layoutIdMap.put(R.layout.module_common_input_view, 2);
    layoutIdMap.put(R.layout.module_common_item_option, 3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // When Robust's PatchProxy reports the call as supported, its result is returned and the body
    // is skipped; every method here begins the same way.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 2362, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // Example: R.layout.module_common_input_view gives 2, so case 2 runs; a layout from another
    // module gives 0 and falls through to return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout must carry its layout tag, so an untagged view throws instead of yielding
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the _0 tag is accepted; any other tag on a known layout throws instead of
          // returning null.
          if("layout/module_common_dialog_option_0".equals(tag)) {
            return new ModuleCommonDialogOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_common_dialog_option is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/module_common_input_view_0".equals(tag)) {
            return new ModuleCommonInputViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_common_input_view is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/module_common_item_option_0".equals(tag)) {
            return new ModuleCommonItemOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_common_item_option is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 2363, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a tagged first view still reaches the null return.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 2364, new Class[]{String.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }
    // A null tag and any tag not listed below both give 0.
    if (tag == null) {
      return 0;
    }
    if(tag.equals("layout/module_common_item_option_0")) {
      return R.layout.module_common_item_option;
    }
    if(tag.equals("layout/module_common_dialog_option_0")) {
      return R.layout.module_common_dialog_option;
    }
    if(tag.equals("layout/module_common_input_view_0")) {
      return R.layout.module_common_input_view;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localId)}, this, changeQuickRedirect, false, 2365, new Class[]{Integer.TYPE}, String.class);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    // SparseArray.get gives null for ids without an entry; BR.option (37), for example, yields
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2366, new Class[0], List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    // Capacity 3 matches the three mappers added, which the data binding runtime can also consult.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fz.lib.imageloader.DataBinderMapperImpl());
    result.add(new com.fz.lib.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: sKeys is built only when InnerBrLookup is first used, on the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BR.onClickListener, "onClickListener");
    }
  }
}
