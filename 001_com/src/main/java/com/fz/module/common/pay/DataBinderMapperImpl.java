/*
 * Maps the pay dialog layout to its generated binding class for data binding. A layout resource id
 * is first translated through layoutIds to a local constant, and the view's tag is then checked
 * against the expected layout tag before the binding is built. getLayoutId does the reverse
 * lookup, from a tag string to a resource id. collectDependencies returns the mappers of the base
 * adapters and image loader libraries so that their bindings are found too. Most lookups first go
 * through PatchProxy and return its result when it reports support.
 */
package com.fz.module.common.pay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.module.common.pay.databinding.ModuleCommonPayDialogBasePayBindingImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MODULECOMMONPAYDIALOGBASEPAY = 1;

  /**
   * An unknown layout id gets the SparseIntArray default of 0, which both getDataBinder variants
   * treat as not handled.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.module_common_pay_dialog_base_pay, LAYOUT_MODULECOMMONPAYDIALOGBASEPAY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    /*******patch**********/
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 2418, new Class[]{DataBindingComponent.class, View.class, int.class}, ViewDataBinding.class);
    if (proxyResult.isSupported) {
      return (ViewDataBinding)proxyResult.result;
    }
    /*******end patch**********/
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the one registered layout passes this check; any other id falls through to the null
    // return.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MODULECOMMONPAYDIALOGBASEPAY: {
          // The tag must match exactly, so a tagged view from another layout throws here instead
          // of returning null.
          if ("layout/module_common_pay_dialog_base_pay_0".equals(tag)) {
            return new ModuleCommonPayDialogBasePayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_common_pay_dialog_base_pay is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-view variant: it returns null for null or empty input and throws when the registered
   * layout's first view has no tag. In every other case it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    /*******patch**********/
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 2419, new Class[]{DataBindingComponent.class, View[].class, int.class}, ViewDataBinding.class);
    if (proxyResult.isSupported) {
      return (ViewDataBinding)proxyResult.result;
    }
    /*******end patch**********/
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is mapped, to "_all"; any other id gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new list on each call, with the two dependency mappers in the order they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    /*******patch**********/
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2422, new Class[]{}, List.class);
    if (proxyResult.isSupported) {
      return (List<DataBinderMapper>)proxyResult.result;
    }
    /*******end patch**********/
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fz.lib.imageloader.DataBinderMapperImpl());
    return result;
  }
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Holder class: the map is filled when convertBrIdToString first touches this nested class.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class: the map is filled when getLayoutId first touches this nested class.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/module_common_pay_dialog_base_pay_0", R.layout.module_common_pay_dialog_base_pay);
    }
  }
}
