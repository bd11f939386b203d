/*
 * Shows one medal through data binding. initView attaches an FzHasbeenMedalVhBinding to the row,
 * and bindMedal hands the medal and the image loader options to that binding. initView must run
 * before bindMedal, because bindMedal dereferences binding.
 */
package refactor.business.me.view.viewholder;

import android.view.View;

import com.fz.lib.imageloader.LoaderOptions;
import com.prilavex.peiyin.databinding.FzHasbeenMedalVhBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.me.model.bean.FZMedalWallBean;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZHasBeenMedalVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FzHasbeenMedalVhBinding binding;
    private LoaderOptions options;

    @Override
    public int getLayoutId() {
        return 2131493455;
    }

    @Override
    public void initView(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41913, new Class[]{View.class}, Void.TYPE).isSupported) {
            // super.initView runs before the binding is created, so the base class setup happens
            // first.
            super.initView(v);
            this.binding = FzHasbeenMedalVhBinding.bindDefault(v);
        }
    }

    @Override
    public void bindData(Object t, int position) {
        if (PatchProxy.proxy(new Object[]{t, new Integer(position)}, this, changeQuickRedirect, false, 41915, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindMedal((FZMedalWallBean.UserMedalsBean) t, position);
    }

    public void bindMedal(FZMedalWallBean.UserMedalsBean medal, int position) {
        if (!PatchProxy.proxy(new Object[]{medal, new Integer(position)}, this, changeQuickRedirect, false, 41914, new Class[]{FZMedalWallBean.UserMedalsBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // A new LoaderOptions is built on each bind, with the same resource as both
            // placeholder and error image, and is then stored in options.
            LoaderOptions loaderOptions = new LoaderOptions();
            loaderOptions.setPlaceholderResId(2131099740);
            loaderOptions.setErrorResId(2131099740);
            this.options = loaderOptions;
            this.binding.setUserMedal(medal);
            this.binding.setLoaderOptions(this.options);
            // Pushes the new variables into the views now rather than on the next frame, so a
            // recycled row does not briefly show the previous medal.
            this.binding.executePendingBindings();
        }
    }
}
