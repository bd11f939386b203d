/*
 * Renders one circle tab as a titled block of group rows, or as an empty-state panel when the tab
 * has no groups. bindData casts the item to FZCircleTabInfo and keeps it in tabInfo for the
 * see-more handler. It then builds one FZGroupVH per group into layGroupList, and each row's tap
 * opens a group detail screen chosen by gtype. The view fields are filled by
 * FZCircleGroupVH_ViewBinding, so binding must run before bindData or onSeeMoreClick.
 */
package refactor.business.circle.main.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.GroupSimpleDetailAcitity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Collections;

import refactor.business.circle.main.bean.FZCircleTabInfo;
import refactor.business.group.activity.FZGroupListByModuleActivity;
import refactor.business.group.activity.FZGroupSimpleDetailActivity;
import refactor.business.group.model.bean.FZGroupModuleInfo;
import refactor.business.group.model.bean.FZPersonGroup;
import refactor.business.group.view.viewholder.FZGroupVH;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZListUtils;
import refactor.common.utils.FZViewUtils;

public class FZCircleGroupVH extends FZBaseViewHolder<Object> {
    /**
     * Static redirect read by every PatchProxy guard in this class; when a guard reports
     * isSupported, the normal method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Tab from the latest bindData; onSeeMoreClick reads it and does nothing while it is null.
     */
    FZCircleTabInfo tabInfo;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_see_more)
    TextView tvSeeMore;
    @BindView(R.id.lay_group_list)
    ViewGroup layGroupList;
    @BindView(R.id.tv_group_empty)
    TextView tvGroupEmpty;
    @BindView(R.id.lay_group_empty)
    ViewGroup layGroupEmpty;
    /**
     * Passed unchanged to every FZGroupVH built in bindData.
     */
    private int sourceType;

    public FZCircleGroupVH(int sourceType) {
        this.sourceType = sourceType;
    }

    @OnClick(R.id.tv_see_more)
    public void onSeeMoreClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28207, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (tabInfo != null) {
            FZGroupModuleInfo groupModuleInfo = new FZGroupModuleInfo();
            groupModuleInfo.name = tabInfo.title;
            // isSameCity is true only for the areaGroup module, and category_id is set to -1 only
            // for officialGroup; other modules leave category_id unset here.
            groupModuleInfo.isSameCity = ("areaGroup".equals(tabInfo.module));
            if (tabInfo.module.equals("officialGroup")) {
                groupModuleInfo.category_id = -1;
            }
            groupModuleInfo.module = tabInfo.module;
            context.startActivity(FZGroupListByModuleActivity.createIntent(context, groupModuleInfo));
        }
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, position}, this, changeQuickRedirect, false, 28205, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        tabInfo = (FZCircleTabInfo) item;
        if (item == null) return;
        // The list is reversed in place once per tab object, and isReverse stops a rebind from
        // flipping it again. Each row is then inserted at index 0, so the two reversals cancel:
        // [A,B,C] becomes [C,B,A], and adding C, B, A at the front shows A, B, C.
        if (!tabInfo.isReverse) {
            tabInfo.isReverse = true;
            Collections.reverse(tabInfo.groupList);
        }

        tvTitle.setText(tabInfo.title);
        // Clears rows from the previous bind so a recycled holder does not pile them up.
        layGroupList.removeAllViews();
        if (!FZListUtils.isEmpty(tabInfo.groupList)) {
            layGroupList.setVisibility(View.VISIBLE);
            layGroupEmpty.setVisibility(View.GONE);
            for (FZPersonGroup.FZPersonGroupItem item1 : tabInfo.groupList) {
                FZGroupVH groupVH = new FZGroupVH(sourceType);
                // attachToRoot is false, so the row only takes layGroupList's layout params; the
                // addView below is what inserts it.
                groupVH.attach(LayoutInflater.from(context).inflate(groupVH.getLayoutId(),  layGroupList, false));
                groupVH.bindData(item1, 0);
                layGroupList.addView(groupVH.getItemView(), 0);
                FZViewUtils.bindClickListener(groupVH.getItemView(), new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The click is tracked on both exits, so a skipped body is still recorded.
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28208, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // gtype 1 opens FZGroupSimpleDetailActivity through setGroupId; any other
                        // value opens GroupSimpleDetailAcitity with the id in a group_id string
                        // extra.
                        if (item1.gtype != 1) {
                            FZOriginJump intent = GroupSimpleDetailAcitity.createJump(context);
                            intent.putString("group_id", item1.id);
                            intent.start();
                        } else {
                            FZOriginJump intent = FZGroupSimpleDetailActivity.createJump(context);
                            intent.setGroupId(item1.id);
                            intent.start();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        } else {
            // Empty or null group list: the rows are hidden and the message is a fixed prefix
            // joined to the tab title.
            layGroupEmpty.setVisibility(View.VISIBLE);
            layGroupList.setVisibility(View.GONE);
            tvGroupEmpty.setText("暂无" + tabInfo.title);
        }
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 28206, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_circle_group;
    }
}
