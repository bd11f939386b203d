/*
 * Binds one word row on the completion page: initView attaches a data binding to the inflated row,
 * and bindData hands each item to bind, which sets it as the binding's word item.
 */
package refactor.business.nwords;

import android.view.View;

import com.prilavex.peiyin.databinding.ItemNewWordsCompleteBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.nwords.model.bean.FZNewWordsCompleteBean;

public class NewWordsCompleteVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until initView runs, so bind must not be called before it.
     */
    private ItemNewWordsCompleteBinding binding;

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 42513, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Items must be WordListBean; anything else throws ClassCastException.
        bind((FZNewWordsCompleteBean.WordListBean) obj, i);
    }

    @Override
    public int getLayoutId() {
        return 2131494040;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 42511, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.binding = ItemNewWordsCompleteBinding.bind(view);
    }

    public void bind(FZNewWordsCompleteBean.WordListBean bean, int pos) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(pos)}, this, changeQuickRedirect, false, 42512, new Class[]{FZNewWordsCompleteBean.WordListBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.binding.setWordItem(bean);
        // Applies the binding now rather than on the next frame, so a recycled row never shows the
        // previous word.
        this.binding.executePendingBindings();
    }
}
