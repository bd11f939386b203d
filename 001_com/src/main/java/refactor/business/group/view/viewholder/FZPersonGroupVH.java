/*
 * Shows one popular-group entry in a list row. bindData fills the head image, name, introduction,
 * member count against the limit and weekly activity from a FZPersonGroupItem, and sets the
 * divider by position. getLayoutId names the row layout and getRootView exposes the holder's
 * itemView.
 */
package refactor.business.group.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.group.model.bean.FZPersonGroup;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 人气小组的viewHolder
 */
public class FZPersonGroupVH extends FZBaseViewHolder<FZPersonGroup.FZPersonGroupItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_head)
    ImageView mImgHead;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;

    @BindView(R.id.tv_limit)
    TextView mTvLimit;

    @BindView(R.id.tv_week_liveness)
    TextView mTvWeekLiveness;

    @BindView(R.id.view_line)
    View mViewLine;

    @Override
    public void bindData(FZPersonGroup.FZPersonGroupItem item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 32827, new Class[]{FZPersonGroup.FZPersonGroupItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The first row hides its divider and every other row shows it. Both branches are needed
        // because a recycled holder keeps the visibility set for its previous position.
        if (position == 0) {
            mViewLine.setVisibility(View.GONE);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
        }
        if (item != null) {
            // The image is requested with the publish image height as its size value. The same
            // rounded background drawable is passed for both drawable arguments.
            FZImageLoadHelper.create().loadWithTransform(context, mImgHead,
                    item.image, context.getResources().getDimensionPixelSize(R.dimen.fz_publish_img_height),
                    R.drawable.bg_radius_2, R.drawable.bg_radius_2);
            mTvName.setText(item.name);
            mTvIntroduce.setText(item.info);
            // The two counts fill the arguments of my_group_limit in order: current members first,
            // then the limit.
            mTvLimit.setText(context.getString(R.string.my_group_limit, item.cur_num, item.limit_num));
            mTvWeekLiveness.setText(item.weekliveness);
        }
    }

    public View getRootView() {
        return itemView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_rv_person_group;
    }
}
