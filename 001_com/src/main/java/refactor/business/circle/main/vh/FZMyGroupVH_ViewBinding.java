/*
 * Connects FZMyGroupVH to its views. The constructor looks up the required views by id, stores
 * them in the holder's fields, and attaches debounced click listeners to the create-group layout
 * and the add icon, both of which call onCreateGroupClick. unbind undoes this exactly once by
 * clearing the holder's fields and the listeners. Each click handler and unbind first asks the
 * patch proxy whether a patch takes the call, and returns early if one does.
 */
package refactor.business.circle.main.vh;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMyGroupVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  private FZMyGroupVH target;

  /**
   * Both view references are kept only so unbind can remove their listeners.
   */
  private View layCreateGroupView;
  private View createGroupButtonView;

  public FZMyGroupVH_ViewBinding(final FZMyGroupVH target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layGroupTop = Utils.findRequiredViewAsType(source, R.id.lay_group_top, "field 'layGroupTop'", ViewGroup.class);
    View view;
    // findRequiredView throws, naming the field and method, if the layout lacks this id, so the
    // layout must contain it.
    view = Utils.findRequiredView(source, R.id.lay_create_group, "field 'layCreateGroup' and method 'onCreateGroupClick'");
    target.layCreateGroup = Utils.castView(view, R.id.lay_create_group, "field 'layCreateGroup'", ViewGroup.class);
    layCreateGroupView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {

                // When the proxy result reports isSupported, a patch has handled the click and the
                // holder's method is skipped.
                if (PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false,28244,new Class[]{View.class},Void.TYPE).isSupported){
            return;
        }
        target.onCreateGroupClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onCreateGroupClick'");
    createGroupButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {

                if (PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false,28245,new Class[]{View.class},Void.TYPE).isSupported){
            return;
        }
        target.onCreateGroupClick();
      }
    });
  }

  @Override
  public void unbind() {

      if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,28243,new Class[0],Void.TYPE).isSupported){
            return;
        }
    FZMyGroupVH target = this.target;
    // Guards against unbinding twice, since the views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layGroupTop = null;
    target.layCreateGroup = null;

    // Removing the listeners drops the views' references to the target holder.
    layCreateGroupView.setOnClickListener(null);
    layCreateGroupView = null;
    createGroupButtonView.setOnClickListener(null);
    createGroupButtonView = null;
  }
}
