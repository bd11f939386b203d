/*
 * Finds the image and text views of an empty-comment item under a given root and holds them in
 * final fields. bind is the only way to build an instance. It looks each view up by ID and throws
 * NullPointerException naming the first view that is missing.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qiyukf.unicorn.R;

public final class FzItemFmAudioCommentEmptyBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final TextView tvEmpty;

  private FzItemFmAudioCommentEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgEmpty, @NonNull TextView tvEmpty) {
    this.imgEmpty = imgEmpty;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static FzItemFmAudioCommentEmptyBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21139,
      new Class[]{View.class}, FzItemFmAudioCommentEmptyBinding.class);
    if (result.isSupported) {
      return (FzItemFmAudioCommentEmptyBinding) result.result;
    }
    String missingId;
    // Labeled block: each failed lookup records the field name and breaks out to the throw below,
    // so only the first missing view is reported.
    missingId: {
      ImageView imgEmpty = rootView.findViewById(2131297631);
      if (imgEmpty == null) {
        missingId = "imgEmpty";
        break missingId;
      }

      TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
      if (tvEmpty == null) {
        missingId = "tvEmpty";
        break missingId;
      }

      // Casts rootView to LinearLayout, so a root of another type fails here with
      // ClassCastException.
      return new FzItemFmAudioCommentEmptyBinding((LinearLayout) rootView, imgEmpty, tvEmpty);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
