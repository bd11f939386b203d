/*
 * Static helpers for views. One passes a list of RecycleDub into the adapter already attached to a
 * refresh list's RecyclerView, and the other sets a restore label that includes a count when it is
 * positive.
 */
package refactor.business.me.recycle;

import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import com.fz.module.dub.common.ui.MySwipeRefreshRecyclerView;

public class RecycleDubBingingAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void setItems(MySwipeRefreshRecyclerView mySwipeRefreshRecyclerView, List<RecycleDub> list) {
        if (!PatchProxy.proxy(new Object[]{mySwipeRefreshRecyclerView, list}, (Object) null, changeQuickRedirect, true, 41318, new Class[]{MySwipeRefreshRecyclerView.class, List.class}, Void.TYPE).isSupported) {
            // Only an adapter that is already attached is updated. If none is set yet, the list is
            // dropped and no adapter is created.
            CommonRecyclerAdapter commonRecyclerAdapter = (CommonRecyclerAdapter) mySwipeRefreshRecyclerView.getRecyclerView().getAdapter();
            if (commonRecyclerAdapter != null) {
                commonRecyclerAdapter.setItems(list);
            }
        }
    }

    public static void setRestoreLabel(TextView textView, int i) {
        if (!PatchProxy.proxy(new Object[]{textView, new Integer(i)}, (Object) null, changeQuickRedirect, true, 41319, new Class[]{TextView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Counts of zero or less show the bare label. For example, 3 gives "恢复(3)", while 0 or
            // -1 gives "恢复".
            if (i > 0) {
                textView.setText("恢复(" + i + ")");
                return;
            }
            textView.setText("恢复");
        }
    }
}
