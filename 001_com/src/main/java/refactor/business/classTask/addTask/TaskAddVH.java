/*
 * Binds the add tile of a two-column grid. initView sizes the image to half the screen width less
 * a margin, at a fixed aspect ratio. Each bind then pads the item on its inner side by column,
 * based on its position. bindData only casts the item and passes it on; the item's content is not
 * used.
 */
package refactor.business.classTask.addTask;

import com.prilavex.peiyin.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;

public class TaskAddVH<D extends TaskAdd> extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_add)
    ImageView mImgAdd;

    @Override
    public int getLayoutId() {
        return 2131493645;
    }

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 28725, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A non-TaskAdd item fails the cast. The item is then passed to bindPadding, which uses
        // only the position.
        bindPadding((D) (TaskAdd) obj, i);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28723, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        // Worked example: a 1080px screen where 45dp is 135px gives (1080 - 135) / 2 = 472px with
        // integer division.
        int width = (FZScreenUtils.getScreenWidth(this.context) - FZScreenUtils.dp2px(this.context, 45)) / 2;
        ViewGroup.LayoutParams layoutParams = this.mImgAdd.getLayoutParams();
        layoutParams.width = width;
        // Height keeps a 96:51 width-to-height ratio; a width of 472 gives 472 * 51 / 96 = 250.75,
        // truncated to 250.
        layoutParams.height = (int) ((((float) width) * 51.0f) / 96.0f);
        this.mImgAdd.setLayoutParams(layoutParams);
    }

    public void bindPadding(D d, int i) {
        if (PatchProxy.proxy(new Object[]{d, new Integer(i)}, this, changeQuickRedirect, false, 28724, new Class[]{TaskAdd.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        View view = this.itemView;
        // Even positions sit in the left column and get 5dp of right padding. Odd positions sit in
        // the right column and get 5dp of left padding. For example, position 3 gets left 5dp and
        // right 0.
        int column = i % 2;
        view.setPadding(column == 0 ? 0 : FZScreenUtils.dp2px(this.context, 5), 0, column == 0 ? FZScreenUtils.dp2px(this.context, 5) : 0, 0);
    }
}
