/*
 * Shows one avatar in a row of people. The constructor takes the row's item count, which
 * bindPerson compares with the position to pad the last item differently. bindData casts the item
 * to FZPerson and forwards it.
 */
package refactor.business.main.view.viewholder;

import android.widget.ImageView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.model.bean.FZPerson;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZSignInPersonVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Item count, compared with the bound position to find the last item.
     */
    private int count;
    @BindView(2131297662)
    ImageView mImgHead;

    public FZSignInPersonVH(int i) {
        this.count = i;
    }

    @Override
    public int getLayoutId() {
        return 2131493629;
    }

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 39755, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindPerson((FZPerson) obj, i);
    }

    public void bindPerson(FZPerson person, int i) {
        if (!PatchProxy.proxy(new Object[]{person, new Integer(i)}, this, changeQuickRedirect, false, 39754, new Class[]{FZPerson.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // the last item gets extra right padding
            if (i == 0 && i != this.count - 1) {
                this.itemView.setPadding(FZScreenUtils.dp2px(this.context, 10), 0, 0, 0);
            } else if (i == this.count - 1) {
                this.itemView.setPadding(FZScreenUtils.dp2px(this.context, 10), 0, FZScreenUtils.dp2px(this.context, 15), 0);
            } else {
                this.itemView.setPadding(FZScreenUtils.dp2px(this.context, 10), 0, 0, 0);
            }
            // The avatar loads after the padding is set, so a null person fails here with the
            // padding already applied.
            FZImageLoadHelper.create().loadAvatar(this.context, this.mImgHead, person.avatar);
        }
    }
}
