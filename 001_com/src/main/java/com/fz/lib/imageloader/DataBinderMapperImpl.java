/*
 * Data binding mapper that binds no layouts of its own: layoutIds stays empty, so both
 * getDataBinder overloads return null, getLayoutId returns 0, and the only dependency it reports
 * is the androidx base-adapters mapper.
 */
package com.fz.lib.imageloader;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {


  /**
   * Nothing is ever put into this array, so get returns 0 for any layout id and the tag checks
   * below never throw.
   */
  private static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        }
        return null;
    }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
                    // A null or empty views array returns null before views[0] is read.
                    if(views == null || views.length == 0) {
                        return null;
                    }
        //Check LayoutId is valid
                    int tag = layoutIds.get(layoutId);
                    if(tag > 0) {
                        Object objTag = views[0].getTag();
                        if(objTag == null) {
                            throw new RuntimeException("view must have a tag");
                        }
                    }
        return null;
    }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 maps to "_all"; every other id maps to null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
        {
            List<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(1);
            result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
            return result;
        }
    }
}
