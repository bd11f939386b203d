/*
 * Renders one row of the VIP "other ways" list: a title, and a divider that is hidden on the row
 * whose position is one less than the list size given at construction.
 */
package com.fz.module.viparea.vh.vipcenter;

import android.view.View;
import android.widget.TextView;

import com.fz.module.viparea.R;
import com.fz.module.viparea.business.center.data.OtherWayEntity;
import com.pelbelor.commonadapter.BaseViewHolder;

public class VipFuncSingleWayVH extends BaseViewHolder {
    private TextView titleView;
    private View dividerView;
    /**
     * Row count given at construction; bindEntity compares each position against it to find the
     * final row.
     */
    private int itemCount;

    public VipFuncSingleWayVH(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public void bindData(Object item, int pos) {
        bindEntity((OtherWayEntity) item, pos);
    }

    @Override
    public void initView(View convertView) {
        titleView = convertView.findViewById(R.id.tv_title);
        dividerView = convertView.findViewById(R.id.view_line);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_item_fun_single_way;
    }

    public void bindEntity(OtherWayEntity otherWayEntity, int pos) {
        titleView.setText(otherWayEntity.getTitle());
        // the last item shows no divider
        if (itemCount - 1 == pos) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }
    }
}
