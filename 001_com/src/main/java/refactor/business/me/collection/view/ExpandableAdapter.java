/*
 * Drives a grouped RecyclerView list in which each group has one header row and, only while
 * expanded, its child rows, with no footers. The group list given to the constructor is held by
 * reference and read on every count and bind. Expanding or collapsing flips a group's flag and
 * then tells the base adapter, so counts are read again. In an expanded group the last child is
 * bound as a status row and the others as folder rows from FZDubCateBean. Clicks on a folder's add
 * control go to a Callback, which may be null.
 */
package refactor.business.me.collection.view;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import refactor.business.me.collection.model.bean.FZDubCateBean;
import refactor.business.plan.helper.PlanHelper;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZHtml5UrlRequest;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class ExpandableAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Receives add and remove requests for one folder; the adapter calls it only when a callback
     * has been set.
     */
    public interface Callback {
        void onAddPlan(FZDubCateBean cateBean);
        void onRemovePlan(FZDubCateBean cateBean);
    }

    private ArrayList<ExpandableGroupEntity<FZDubCateBean>> groups;
    /**
     * Picks the add control on folder rows: true shows the tv_add_plan button, which only ever
     * adds; false shows the ly_add toggle, which adds or removes and logs a tracking event. It is
     * read at bind time, so a change reaches visible rows only after a refresh.
     */
    public     boolean                                      showPlanButton;
    public     Callback                                     callback;
    
    public ExpandableAdapter(Context context, ArrayList<ExpandableGroupEntity<FZDubCateBean>> groups) {
        super(context);
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports no children, so its rows leave the list while its data stays
        // in the entity.
        if (!isGroupExpanded(groupPosition)) return 0;
        ArrayList<FZDubCateBean> children = groups.get(groupPosition).getChildren();
        return children != null ? children.size() : 0;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    /**
     * Every group gets a header, so each group always adds exactly one row even when collapsed or
     * empty.
     */
    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return 2131493340;
    }

    /**
     * The layout is chosen by group position, not by view type: group 0 uses one child layout and
     * every later group uses the other, for its folder rows and its status row alike.
     */
    @Override
    public int getChildLayout(int groupPosition) {
        // Child view type 0 (a folder) takes a different layout from type 1 (the status row).
        return groupPosition == 0? 2131493341 : 2131493342;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return 0;
    }

    // the last child of a group is shown as the status row
    @Override
    public int getChildViewType(int groupPosition, int childPosition) {
        // Example: an expanded group with 4 children gives type 0 at positions 0 to 2 and type 1
        // at position 3; a group with a single child has only the status row.
        return childPosition == getChildrenCount(groupPosition) - 1 ? 1 : 0;
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        // do nothing
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ExpandableGroupEntity group = groups.get(groupPosition);
        holder.setText(R.id.tv_title, group.getTitle());
        holder.setText(R.id.tv_sub_title, group.subtitle);
        ImageView icon = holder.get(R.id.iv_expand_icon);
        // The rotation is set in both branches because header holders are reused across groups and
        // would otherwise keep another group's arrow angle.
        if (group.isExpanded()) {
            icon.setRotation(180);
        } else {
            icon.setRotation(0);
        }
        TextView actionTv = holder.get(R.id.tv_ask);
        actionTv.setVisibility(group.isShowAction() ? View.VISIBLE : View.GONE);
        // Clicking the action fetches the H5 URL set and opens the folder help URL from the result
        // in a web view.
        actionTv.setOnClickListener(view -> {
            FZHtml5UrlRequest.getInstance().requestUrls(new FZHtml5UrlRequest.Html5UrlRequestListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onResult(FZHtml5UrlBean bean, String errMsg) {
                    FZWebViewActivity.intentForUrl(mContext, bean.createDubFolderHelpUrl()).start();
                }
            });
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Unlike getChildrenCount(), this does not check the expanded flag or a null children list, so
     * bad positions throw.
     */
    public FZDubCateBean getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // The type is worked out again from the position so this binding always matches what getChildViewType()
        // reported.
        int viewType = getChildViewType(groupPosition, childPosition);
        ExpandableGroupEntity group = groups.get(groupPosition);
        FZDubCateBean cateBean = (FZDubCateBean) group.getChildren().get(childPosition);
        if (viewType == 0) {
            FZImageLoadHelper.create().loadRoundImage(mContext, holder.get(R.id.sriv_cate_cover), cateBean.pic,
                    FZUtils.dpToPx(mContext, 6));
            holder.setText(R.id.tv_title, cateBean.name);
            // The subtitle joins the item count num with one of two visibility labels, chosen by
            // is_open == 1 versus any other value.
            holder.setText(R.id.tv_sub_title, String.format("%d个内容 · %s",
                            cateBean.num, (cateBean.is_open == 1 ? "公开" : "私密")));
            if (showPlanButton) {
                TextView addPlan = (TextView) holder.get(R.id.tv_add_plan);
                addPlan.setVisibility(View.VISIBLE);
                addPlan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onAddPlan(cateBean);
                        }
                    }
                });
                // PlanHelper styles the button from whether the folder is already in the plan; a
                // click still calls onAddPlan in both states.
                PlanHelper.applyAddState(mContext, addPlan, cateBean.hasAddPlan());
            } else {
                LinearLayout addLy = (LinearLayout) holder.get(R.id.ly_add);
                TextView addTv = (TextView) holder.get(R.id.tv_add);
                addLy.setVisibility(View.VISIBLE);
                addLy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            // The current hasAddPlan() picks the call: not added goes to
                            // onAddPlan, added goes to onRemovePlan. The label here changes only
                            // on a later rebind.
                            if (!cateBean.hasAddPlan()) {
                                callback.onAddPlan(cateBean);
                            } else {
                                callback.onRemovePlan(cateBean);
                            }
                        }
                        
                        // Tracking runs after the callback, and any exception it raises is
                        // swallowed so logging cannot break the click.
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put("event_type", "点击");
                            map.put("page", "点赞/收藏");
                            map.put("page_tab", "配音单");
                            map.put("elements_type", "按钮");
                            map.put("elements_content", "添加学习");
                            map.put("elements_relational_content", cateBean.id + "");
                            FZSensorsTrack.trackEventMap("app_page_click", map);
                        } catch (Exception e) {
                        }
                    }
                });
                // Both views get the selected state so their appearance follows hasAddPlan(); text
                // and colour are then set for the same two cases.
                addLy.setSelected(cateBean.hasAddPlan());
                addTv.setSelected(cateBean.hasAddPlan());
                if (cateBean.hasAddPlan()) {
                    addTv.setText("已添加");
                    addTv.setTextColor(mContext.getResources().getColor(2131099740));
                } else {
                    addTv.setText("添加学习");
                    addTv.setTextColor(mContext.getResources().getColor(2131099714));
                }
            }
        } else {
            // Status -1 and 1 show the description and hide the checkbox; 2 shows the checkbox
            // instead; any other value leaves both views as the reused holder last had them.
            switch (cateBean.status) {
                case -1:
                case 1:
                    holder.setVisible(R.id.ck_select, View.GONE);
                    holder.setVisible(R.id.tv_status_info, View.VISIBLE);
                    holder.setText(R.id.tv_status_info, cateBean.description);
                    break;
                case 2:
                    holder.setVisible(R.id.tv_status_info, View.GONE);
                    holder.setVisible(R.id.ck_select, View.VISIBLE);
                    break;
            }
        }
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    public void expandGroup(int groupPosition, boolean animate) {
        // The flag must change before notifying, since the base adapter reads getChildrenCount(),
        // which is 0 while collapsed. animate picks a per-group insert notice over a full refresh.
        groups.get(groupPosition).setExpanded(true);
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    public void collapseGroup(int groupPosition, boolean animate) {
        // Set to collapsed first so the removal notice sees a child count of 0; without animate
        // the whole list refreshes.
        groups.get(groupPosition).setExpanded(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public boolean isGroupExpanded(int groupPosition) {
        // An out-of-range position throws. A null list also throws here, unlike getGroupCount().
        return groups.get(groupPosition).isExpanded();
    }
}
