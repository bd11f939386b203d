/*
 * Shows one cell of the home page topic grid, with an icon image and a title. initView caps the
 * title width from the screen size, and bindData casts each item to a Topic and fills the two
 * views. mTextTitle is used right after super.initView, so the bound fields must be set by then.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 首页话题item vh
 */

public class FZHomeTopicItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.imgIcon)
    ImageView mImgIcon;
    @BindView(R.id.textTitle)
    TextView mTextTitle;

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_home_topic;
    }

    @Override
    public void initView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37620, new Class[]{View.class}, Void.TYPE).isSupported) {
            super.initView(view);
            // Example: a 1080 px wide screen at density 3 gives 1080 / 2 - 270 = 270 px, so two
            // cells side by side each keep room beside the title.
            mTextTitle.setMaxWidth(FZUtils.getScreenWidth(context) / 2 - FZUtils.dp2px(context, 90));
        }
    }

    @Override
    public void bindData(Object object, int position) {
        // The object must be a Topic or null; any other type makes this cast throw.
        if (!PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 37622, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            bindTopic((FZHomeShowModuleWrapper.Topic) object, position);
        }
    }

    public void bindTopic(FZHomeShowModuleWrapper.Topic item, int position) {
        // A null item changes nothing, so the views keep what the previous item set.
        if (!PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 37621, new Class[]{FZHomeShowModuleWrapper.Topic.class, Integer.TYPE}, Void.TYPE).isSupported && item != null) {
            // One background drawable is passed for both of the loader's fallback arguments.
            FZImageLoadHelper.create().loadImage(this, this.mImgIcon, item.pic, R.drawable.bg_course_station, R.drawable.bg_course_station);
            this.mTextTitle.setText(item.title);
        }
    }
}
