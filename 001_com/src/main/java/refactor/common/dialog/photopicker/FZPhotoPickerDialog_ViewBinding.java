/*
 * Attaches debounced click handlers to the dialog's take-photo, album and cancel views, each
 * passing the clicked view to the matching dialog method; construction fails if any of these views
 * is missing from the layout. The three views are kept in fields so unbind can detach their
 * listeners, and unbind throws if called twice.
 */
package refactor.common.dialog.photopicker;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZPhotoPickerDialog_ViewBinding implements Unbinder {
  private FZPhotoPickerDialog target;

  private View takePhotoView;

  private View albumView;

  private View cancelView;

  @UiThread
  public FZPhotoPickerDialog_ViewBinding(FZPhotoPickerDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_take_photo, "method 'onTakePhotoClick'");
    takePhotoView = view;
    // ButterKnife's debouncing listener ignores a second click delivered before it re-enables
    // itself; the dialog also runs its own fast double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakePhotoClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_album, "method 'onSelectFromAlbumClick'");
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectFromAlbumClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FZPhotoPickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
