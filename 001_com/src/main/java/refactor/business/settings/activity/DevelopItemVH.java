/*
 * Displays one developer menu row by putting a Menu constant's title into a text view. The holder
 * supplies the row layout, caches the title view in initView, and on bindData casts the item to
 * DevelopActivity.Menu before passing it to bindMenu.
 */
package refactor.business.settings.activity;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class DevelopItemVH extends BaseViewHolder{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by initView. bindMenu assumes that has already run, or setText would hit a null
     * reference.
     */
    TextView titleView;

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 45041, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException for anything that is not a Menu, so this holder is
        // only for adapters whose items are Menu constants.
        bindMenu((DevelopActivity.Menu) data, position);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 45039, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView= (TextView) view.findViewById(R.id.tv_title);
    }

    public void bindMenu(DevelopActivity.Menu menu,int position){
        if (PatchProxy.proxy(new Object[]{menu, new Integer(position)}, this, changeQuickRedirect, false, 45040, new Class[]{DevelopActivity.Menu.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(menu.title);
    }


    @Override
    public int getLayoutId() {
        // The layout that initView searches for R.id.tv_title.
        return R.layout.simple_text_item;
    }
}
