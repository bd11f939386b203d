/*
 * Wraps the inflated subject-audio layout, holding its ConstraintLayout root and three child views
 * so callers reach them without repeated lookups. inflate builds the view tree from the layout and
 * passes it to bind, which looks up each child by id and fails fast if one is absent. Both static
 * methods first offer the call to PatchProxy; when it reports isSupported, they return its result
 * instead of running their own body.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleCustomlearnViewSubjectAudioBinding {
  /**
   * The root view of this binding class.
   */
  private final ConstraintLayout rootLayout;

  public final ImageView imgAudio;

  public final LinearLayout layoutTip;

  public final TextView tvWord;

  private ModuleCustomlearnViewSubjectAudioBinding(ConstraintLayout rootLayout, ImageView imgAudio,
                                                   LinearLayout layoutTip, TextView tvWord) {
    this.rootLayout = rootLayout;
    this.imgAudio = imgAudio;
    this.layoutTip = layoutTip;
    this.tvWord = tvWord;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The inflater gets parent only so the root picks up layout params from it. Attaching is done
   * separately by addView, so with attachToParent true the parent must be non-null or addView
   * throws a NullPointerException.
   */
  public static ModuleCustomlearnViewSubjectAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 3176, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ModuleCustomlearnViewSubjectAudioBinding.class);
    if (result.isSupported){
      return (ModuleCustomlearnViewSubjectAudioBinding) result.result;
    }
    View root = inflater.inflate(R.layout.module_customlearn_view_subject_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleCustomlearnViewSubjectAudioBinding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 3177, new Class[]{View.class}, ModuleCustomlearnViewSubjectAudioBinding.class);
    if (result.isSupported){
      return (ModuleCustomlearnViewSubjectAudioBinding) result.result;
    }
    // Name of the first required view that is missing from the layout
    String missingId;
    // missingId is set just before each lookup, so breaking out of this block leaves it holding
    // the first id that was not found. For example, if layoutTip is absent, the exception message
    // ends in "layoutTip" and tvWord is never looked up.
    missing: {
      missingId = "imgAudio";
      ImageView imgAudio = (ImageView) rootView.findViewById(R.id.imgAudio);
      if (imgAudio == null) {
        break missing;
      }

      missingId = "layoutTip";
      LinearLayout layoutTip = (LinearLayout) rootView.findViewById(R.id.layoutTip);
      if (layoutTip == null) {
        break missing;
      }

      missingId = "tvWord";
      TextView tvWord = (TextView) rootView.findViewById(R.id.tvWord);
      if (tvWord == null) {
        break missing;
      }

      // rootView is cast to ConstraintLayout, so a layout with a different root type fails here
      // with a ClassCastException.
      return new ModuleCustomlearnViewSubjectAudioBinding((ConstraintLayout) rootView, imgAudio,
          layoutTip, tvWord);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
