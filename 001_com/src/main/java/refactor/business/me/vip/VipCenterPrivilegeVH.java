/*
 * Shows the merged VIP privileges as a four-column grid that starts collapsed or expanded
 * according to the wrapper's isHide flag. bindData builds the grid adapter and click handler on
 * the first bind and replaces the grid items on every bind; tapping a cell opens the privilege
 * detail screen at that position. The inner PrivilegeItemVH fills each cell with a label and an
 * icon.
 */
package refactor.business.me.vip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.module.viparea.data.javabean.VipPrivilege;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.NoScrollGridView;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.ArrayList;

import refactor.business.me.activity.FZPrivilegeDetailActivity;
import refactor.business.me.model.bean.FZPrivilegeWrapper;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 会员特权item
 */
public class VipCenterPrivilegeVH<D extends FZPrivilegeWrapper> extends FZBaseViewHolder<D> {
    @BindView(R.id.gv_privilege)
    NoScrollGridView mGvPrivilege;
    @BindView(R.id.img_more_indicator)
    TextView mTvMoreExpand;
    private CommonAdapter<VipPrivilege> adapter;
    private D mPrivilegeWrapper;

    @Override
    public int getLayoutId() {
        return 2131493659;
    }

    @Override
    public void bindData(D privilegeWrapper, int position) {
        // The adapter and click listener are created only once per holder. The listener copies
        // from the wrapper most recently bound to this holder.
        mPrivilegeWrapper = privilegeWrapper;
        if (adapter == null) {
            adapter = new CommonAdapter<VipPrivilege>() {
                @Override
                public BaseViewHolder<VipPrivilege> createViewHolder(int viewType) {
                    return new PrivilegeItemVH<>();
                }
            };
            mGvPrivilege.setNumColumns(4);
            mGvPrivilege.setAdapter(adapter);
            mGvPrivilege.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The detail screen gets its own ArrayList copy, and the tapped position
                    // indexes into it the same way it does in the grid.
                    ArrayList<VipPrivilege> list = new ArrayList<VipPrivilege>(mPrivilegeWrapper.list);
                    FZPrivilegeDetailActivity.buildJump(context, position, list, false).start();
                }
            });
        }
        adapter.setItems(privilegeWrapper.list);
        // Collapsed state is 100dp tall with the more indicator visible.
        if (privilegeWrapper.isHide) {//true, isHide: 收起
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.height = FZScreenUtils.dp2px(context, 100);
            itemView.setLayoutParams(lp);
            mTvMoreExpand.setVisibility(View.VISIBLE);
            // A new listener is set on each collapsed bind and captures that bind's wrapper;
            // tapping it grows the row to 300dp and hides the indicator.
            mTvMoreExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewGroup.LayoutParams lp = itemView.getLayoutParams();
                    lp.height = FZScreenUtils.dp2px(context, 300);
                    itemView.setLayoutParams(lp);
                    // Writing false back to the wrapper keeps the row expanded when it is bound
                    // again, for example after a showList redraw.
                    privilegeWrapper.isHide = false;
                    mTvMoreExpand.setVisibility(View.GONE);
                }
            });
        } else {//false,isHide: 展开
            // Expanded state uses the full 300dp height and hides the indicator.
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.height = FZScreenUtils.dp2px(context, 300);
            itemView.setLayoutParams(lp);
            mTvMoreExpand.setVisibility(View.GONE);
        }
    }

    /**
     * Fills one grid cell, using desc as the label and loading icon into the image view.
     */
    public class PrivilegeItemVH<T extends VipPrivilege> extends FZBaseViewHolder<T> {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.img_icon)
        ImageView mImgIcon;

        @Override
        public int getLayoutId() {
            return 2131493660;
        }

        @Override
        public void bindData(T data, int position) {
            mTvTitle.setText(data.desc);
            FZImageLoadHelper.create().loadImage(context, mImgIcon, data.icon, 2131099742, 2131099742);
        }
    }
}
