/*
 * Shows one FZNature.ChildBean as a title in a single TextView. FZNatureVH creates one of these
 * holders per entry in its horizontal list. bindData is the adapter's entry point and forwards
 * straight to setItem.
 */
package refactor.business.dub.view.viewholder;

import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.dub.model.bean.FZNature;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZNatureItemVH extends FZBaseViewHolder{
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public int getLayoutId() {
        return 2131493882;
    }
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 31871, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This cast is unchecked, so an item that is not a FZNature.ChildBean throws
        // ClassCastException here.
        setItem( (FZNature.ChildBean ) item , position);
    }


    public void setItem(FZNature.ChildBean bean, int position){
        if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 31870, new Class[]{FZNature.ChildBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null bean leaves the TextView as it was, so a reused holder keeps showing the previous
        // item's title.
        if (bean != null){
            mTextTitle.setText(bean.nature_title);
            if(bean.type == 1){
                mTextTitle.setBackgroundResource(2131231829);
            }else{
                mTextTitle.setBackgroundResource(2131231829);
            }
        }
    }
}
