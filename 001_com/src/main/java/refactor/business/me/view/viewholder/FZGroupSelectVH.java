/*
 * Draws one selectable group-conversation row in the same layout that FZFansFollowSelectVH uses.
 * bindData casts the item to FZGroupImConversation, and bindConversation sets the selected state,
 * the name and the head image.
 */
package refactor.business.me.view.viewholder;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.message.model.bean.FZGroupImConversation;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZIImageLoader;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZGroupSelectVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131297817)
    ImageView mImgSelect;
    @BindView(2131297662)
    ImageView mImgHead;
    @BindView(2131301851)
    TextView mTvName;

    @Override
    public int getLayoutId() {
        return 2131493498;
    }

    @Override
    public void bindData(Object t, int position) {
        // When PatchProxy reports that a patch ran, bindConversation is not called.
        if (PatchProxy.proxy(new Object[]{t, new Integer(position)}, this, changeQuickRedirect, false, 41911, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindConversation((FZGroupImConversation) t, position);
    }

    /**
     * conversation must be non-null, because its fields are read unguarded.
     */
    public void bindConversation(FZGroupImConversation conversation, int position) {
        if (!PatchProxy.proxy(new Object[]{conversation, new Integer(position)}, this, changeQuickRedirect, false, 41910, new Class[]{FZGroupImConversation.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The selected state is written on every bind, so a recycled row does not keep the
            // previous selection.
            this.mImgSelect.setSelected(conversation.isSelected());
            this.mTvName.setText(conversation.name);
            FZIImageLoader loader = FZImageLoadHelper.create();
            Context context = this.context;
            // The size argument is a dimension resource converted to pixels for the current screen
            // density, and one drawable resource is passed for both of the last two arguments.
            loader.loadWithTransform(context, this.mImgHead, conversation.headUrl, context.getResources().getDimensionPixelSize(2131165782), 2131231933, 2131231933);
        }
    }
}
