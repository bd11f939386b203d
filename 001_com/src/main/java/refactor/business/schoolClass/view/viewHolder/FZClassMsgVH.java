/*
 * Binds a message remind item into a class message row. bindData casts the data to
 * FZMessageRemindInfo and calls bindInfo, which sets the divider, avatar, display name, formatted
 * time and content, and shows or hides a status badge.
 */
package refactor.business.schoolClass.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.message.model.bean.FZMessageRemindInfo;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZTimeUtils;
import refactor.service.db.dao.FZRemarkDao;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZClassMsgVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.msg_head_image)
    ImageView mImgHead;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.txt_name)
    TextView mTvName;
    @BindView(R.id.txt_time)
    TextView mTvTime;
    @BindView(R.id.divide_view)
    View mViewLine;
    @BindView(R.id.msg_content_text)
    TextView tvContent;
    @BindView(R.id.msg_count_system)
    TextView tvCountSystem;

    @Override
    public int getLayoutId() {
        return 2131493757;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 44880, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindInfo((FZMessageRemindInfo) data, position);
    }

    public void bindInfo(FZMessageRemindInfo item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 44879, new Class[]{FZMessageRemindInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The first row hides its divider so the list starts without a line; every later row shows
        // one. Both branches set visibility so a recycled row never keeps the old state.
        if (position == 0) {
            mViewLine.setVisibility(View.GONE);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
        }
        FZImageLoadHelper.create().loadImage(context, mImgHead, item.avatar, 2131234080, 2131234080);
        // The shown name is whatever FZRemarkDao returns for from_uid, with nickname passed as the
        // second argument.
        mTvName.setText(FZRemarkDao.getInstance().getRemarkNameById(item.from_uid, item.nickname));
        // create_time is multiplied by 1000 to get milliseconds; the long literal makes the
        // product long, so 2000000000 becomes 2000000000000 rather than overflowing int
        // arithmetic.
        mTvTime.setText(FZTimeUtils.formatTimestamp(item.create_time * 1000L, "yyyy-MM-dd HH:mm"));
        tvContent.setText(item.content);

        // Status 0 shows the badge and any other status hides it; setting both ways keeps a
        // recycled row from showing a stale badge.
        if (item.status == 0) {
            tvCountSystem.setVisibility(View.VISIBLE);
        } else {
            tvCountSystem.setVisibility(View.GONE);
        }
    }



}
