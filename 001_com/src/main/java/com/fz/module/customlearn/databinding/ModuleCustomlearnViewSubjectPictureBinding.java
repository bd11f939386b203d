/*
 * Wraps the inflated picture-subject layout, holding its ConstraintLayout root and the imgCover
 * image view. inflate builds the view tree from the layout and passes it to bind. bind looks up
 * imgCover by id and, if it is absent, throws a NullPointerException naming it. Both methods
 * return PatchProxy's result instead when it reports isSupported.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleCustomlearnViewSubjectPictureBinding {
  /**
   * The root view of this binding class.
   */
  private final ConstraintLayout rootLayout;

  public final ImageView imgCover;

  private ModuleCustomlearnViewSubjectPictureBinding(ConstraintLayout rootLayout,
                                                     ImageView imgCover) {
    this.rootLayout = rootLayout;
    this.imgCover = imgCover;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The inflater gets parent only for layout params. Attaching happens through addView, which
   * needs a non-null parent when attachToParent is true.
   */
  public static ModuleCustomlearnViewSubjectPictureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 3189, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ModuleCustomlearnViewSubjectPictureBinding.class);
    if (result.isSupported){
      return (ModuleCustomlearnViewSubjectPictureBinding) result.result;
    }
    View root = inflater.inflate(R.layout.module_customlearn_view_subject_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleCustomlearnViewSubjectPictureBinding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 3190, new Class[]{View.class}, ModuleCustomlearnViewSubjectPictureBinding.class);
    if (result.isSupported){
      return (ModuleCustomlearnViewSubjectPictureBinding) result.result;
    }
    ImageView imgCover = (ImageView) rootView.findViewById(R.id.imgCover);
    if (imgCover == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("imgCover"));
    }
    // The root is cast to ConstraintLayout, so a layout with another root type fails here with a
    // ClassCastException.
    return new ModuleCustomlearnViewSubjectPictureBinding((ConstraintLayout) rootView, imgCover);
  }
}
