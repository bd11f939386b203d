/*
 * Renders one person as a row with an avatar and a nickname, with a divider line on every row but
 * the first. bindData casts the item to FZPerson and passes it to bindPerson. bindPerson sets the
 * divider's visibility on each call, then fills the image and the name.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.model.bean.FZPerson;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZSinglePersonListVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131297662)
    ImageView mImgHead;
    @BindView(2131301851)
    TextView mTvName;
    /**
     * Bound as a plain View, since only its visibility is changed.
     */
    @BindView(2131302794)
    View mViewLine;

    @Override
    public int getLayoutId() {
        return 2131493378;
    }

    @Override
    public void bindData(Object obj, int i) {
        if (!PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 39758, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            bindPerson((FZPerson) obj, i);
        }
    }

    public void bindPerson(FZPerson person, int i) {
        if (!PatchProxy.proxy(new Object[]{person, new Integer(i)}, this, changeQuickRedirect, false, 39757, new Class[]{FZPerson.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // no divider above the first item
            if (i == 0) {
                // GONE, so the first row also takes no space for the line. Rebinding a
                // recycled holder at another position restores it with VISIBLE.
                this.mViewLine.setVisibility(View.GONE);
            } else {
                this.mViewLine.setVisibility(View.VISIBLE);
            }
            // The avatar URL and the nickname are passed straight from the bean. A null person
            // throws at this line, after the divider is set.
            FZImageLoadHelper.create().loadAvatar(this.context, this.mImgHead, person.avatar);
            this.mTvName.setText(person.nickname);
        }
    }
}
