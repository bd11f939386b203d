/*
 * Resolves bindings for four item layouts of this module. layoutIds turns an R.layout id into a
 * local index from 1 to 4. getDataBinder checks the root view's tag against the expected layout
 * tag and then constructs the matching binding class, while getLayoutId performs the reverse
 * lookup from tag to layout id. collectDependencies returns the mappers of the packages this
 * module relies on, so data binding can resolve their layouts as well. Both getDataBinder
 * overloads and collectDependencies first offer the call to the Robust PatchProxy and return the
 * patched result when one is supported.
 */
package com.fz.module.viparea;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.module.viparea.databinding.ModuleVipareaItemLearningHistoryBindingImpl;
import com.fz.module.viparea.databinding.ModuleVipareaItemLearningWordBindingImpl;
import com.fz.module.viparea.databinding.ModuleVipareaItemVipPrivilegeBindingImpl;
import com.fz.module.viparea.databinding.ModuleVipareaItemVipPrivilegeItemBindingImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This is the patch redirect that each PatchProxy.proxy call in this class consults; while it
   * stays null, the original method bodies run.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Maps each layout resource id to a local index from 1 to 4. SparseIntArray.get returns 0 for an
   * unknown key, which the lookups below read as "not handled by this mapper".
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.module_viparea_item_learning_history, 1);
    layoutIds.put(R.layout.module_viparea_item_learning_word, 2);
    layoutIds.put(R.layout.module_viparea_item_vip_privilege, 3);
    layoutIds.put(R.layout.module_viparea_item_vip_privilege_item, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Lets an installed patch replace this method. When the proxy reports isSupported, its result
    // is returned and nothing below runs.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 15051, new Class[]{DataBindingComponent.class, View.class, int.class}, ViewDataBinding.class);

    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // For example, R.layout.module_viparea_item_learning_word yields 2 and selects case 2, while a
    // layout from another module yields 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // Every binding root must carry its layout tag. An untagged view of a known layout is
      // treated as an error rather than as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly, including the _0 suffix. A wrong tag for a known layout
          // throws instead of returning null.
          if ("layout/module_viparea_item_learning_history_0".equals(tag)) {
            return new ModuleVipareaItemLearningHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_viparea_item_learning_history is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/module_viparea_item_learning_word_0".equals(tag)) {
            return new ModuleVipareaItemLearningWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_viparea_item_learning_word is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/module_viparea_item_vip_privilege_0".equals(tag)) {
            return new ModuleVipareaItemVipPrivilegeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_viparea_item_vip_privilege is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/module_viparea_item_vip_privilege_item_0".equals(tag)) {
            return new ModuleVipareaItemVipPrivilegeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_viparea_item_vip_privilege_item is invalid. Received: " + tag);
        }
      }
    }
    // Only an id missing from layoutIds reaches this line, because every case above either returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 15052, new Class[]{DataBindingComponent.class, View[].class, int.class}, ViewDataBinding.class);

    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // A null or empty array returns null before any layout lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read here. A known layout whose first view has no tag throws,
      // and every other path returns null.
      Object tag = views[0].getTag();
      if(tag == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unmatched tag returns 0, "not ours".
    if (tag == null) {
      return 0;
    }
    // Each tag here mirrors one checked in getDataBinder. For example,
    // "layout/module_viparea_item_vip_privilege_0" returns
    // R.layout.module_viparea_item_vip_privilege.
    if (tag.equals("layout/module_viparea_item_learning_history_0")) {
      return R.layout.module_viparea_item_learning_history;
    }
    if (tag.equals("layout/module_viparea_item_learning_word_0")) {
      return R.layout.module_viparea_item_learning_word;
    }
    if (tag.equals("layout/module_viparea_item_vip_privilege_0")) {
      return R.layout.module_viparea_item_vip_privilege;
    }
    if (tag.equals("layout/module_viparea_item_vip_privilege_item_0")) {
      return R.layout.module_viparea_item_vip_privilege_item;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // sKeys holds a single name, so only id 0 yields "_all". Negative or larger ids return null
    // instead of throwing.
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[localId];
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15055, new Class[]{}, List.class);

    if (proxyResult.isSupported) {
      return (List<DataBinderMapper>) proxyResult.result;
    }
    // A new list of new mapper instances is built on each call, from the androidx baseAdapters
    // package and the com.fz lib imageloader, lib ui and module common packages.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fz.lib.imageloader.DataBinderMapperImpl());
    result.add(new com.fz.lib.ui.DataBinderMapperImpl());
    result.add(new com.fz.module.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Name table indexed by binding variable id, read only by convertBrIdToString.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
            "_all"    };
  }
}
