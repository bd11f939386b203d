/*
 * Renders the "my groups" card. bindData stores an FZCircleTabInfo and writes its title. With no
 * groups it shows only the create-group layout; otherwise it shows a header and a horizontal
 * RecyclerView of the groups. The adapter built in initView reads the shared tabInfo field on
 * every count and bind, so bindData must store tabInfo before calling notifyDataSetChanged. Rows
 * are built in code by createItemView and found again by id in MyVH. A row tap opens group chat,
 * and the add icon or the empty-state layout goes through onCreateGroupClick, which stops guests
 * and then acts on type.
 */
package refactor.business.circle.main.vh;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.wrapper.GroupChatWrapperActivity;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;

import refactor.business.circle.main.bean.FZCircleTabInfo;
import refactor.business.circle.main.bean.FZCircleTabItemInfo;
import refactor.business.group.activity.FZCreateGroupActivity;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZRoundImageView;
import refactor.common.dialog.ToastDialog;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZListUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZMyGroupVH extends FZBaseViewHolder<Object> {
    /**
     * Built once in initView and kept for the life of the holder. bindData only notifies it, so
     * initView must have run before the first bind.
     */
    RecyclerView.Adapter<MyVH> adapter;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.lay_group_top) ViewGroup layGroupTop;
    @BindView(R.id.lay_create_group) ViewGroup layCreateGroup;
    /**
     * The last bound tab data, which the adapter reads each time it counts or binds, so rows
     * follow the most recent bindData. It is null until the first bind, and getItemCount reports
     * zero rows in that case.
     */
    private FZCircleTabInfo tabInfo;
    /**
     * Set by the caller at construction. A value of 0 sends the create-group action to a toast
     * dialog; any other value opens the create-group screen.
     */
    private int type;

    public FZMyGroupVH(int type) {
        this.type = type;
    }

    @Override
    public void bindData(Object o, int position) {
        // Assumes the outer adapter only gives this holder FZCircleTabInfo items; any other type
        // throws ClassCastException here.
        tabInfo = (FZCircleTabInfo) o;
        setTextById(R.id.tv_label, tabInfo.title);
        // With no groups, the list and its header are hidden and only the create-group prompt
        // shows, so the adapter is not refreshed in this branch.
        if (FZListUtils.isEmpty(tabInfo.list)) {
            layCreateGroup.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            layGroupTop.setVisibility(View.GONE);
        } else {
            layCreateGroup.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            layGroupTop.setVisibility(View.VISIBLE);
            // Needed because the adapter's data is the tabInfo field just replaced, not a list
            // held by the adapter itself.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_circle_group_vh;
    }

    @OnClick({R.id.iv_add, R.id.lay_create_group})
    public void onCreateGroupClick() {
        // A guest only gets the login check and the method returns, whatever type is.
        if (FZLoginManager.getInstance().isGuest()) {
            FZLoginManager.getInstance().checkGuestLogin();
            return;
        }
        if (type == 0) {
            showCreateGroupToast();
        } else {
            context.startActivity(FZCreateGroupActivity.createIntent(context));
            // Any exception from tracking is caught here, so the create-group screen that was
            // already started is unaffected.
            try {
                FZSensorsTrack.trackEventWithPairs("Circle_Action", "创建小组", "Module_Visit", "我的小组");
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void initView(View itemView) {
        super.initView(itemView);
        // The anonymous adapter belongs to this holder, so it uses the holder's context and
        // whatever tabInfo currently holds.
        adapter = new RecyclerView.Adapter<MyVH>() {
            @Override
            public MyVH onCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyVH(createItemView());
            }

            @Override
            public void onBindViewHolder(MyVH holder, int position) {
                bindItem(holder, position);
            }

            @Override
            public int getItemCount() {
                // The RecyclerView can lay out before bindData has run, and returning zero keeps
                // it from touching a null tabInfo.
                if (tabInfo == null) {
                    return 0;
                }
                return FZListUtils.isEmpty(tabInfo.list) ? 0 : tabInfo.list.size();
            }

            public void bindItem(MyVH holder, int i) {
                // i is below the size that getItemCount reported from this same list, provided
                // tabInfo was not replaced without a notify.
                FZCircleTabItemInfo info = tabInfo.list.get(i);
                holder.nameView.setText(info.name);
                // Loads the group image with 4dp rounded corners and the default classify drawable
                // as its placeholder.
                FZImageLoadHelper.create().setPlaceholder(R.drawable.skin_ic_default_classify).loadRoundImage(context, holder.iconView, info.image, FZScreenUtils.dp2px(context, 4));
                // A new listener is set on every bind, so a recycled row opens the group it now
                // shows rather than the one it showed before.
                holder.groupLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GroupImConversation groupImConversation = new GroupImConversation();
                        groupImConversation.name = info.name;
                        groupImConversation.id = info.id;
                        groupImConversation.setLevel(info.level);
                        // Opens the group chat for this row, passing the group's id, name and
                        // level.
                        context.startActivity(GroupChatWrapperActivity.createGroupIntentWithLevel(context, info.id, info.name, info.level));
                    }
                });
            }

        };
        recyclerView.setAdapter(adapter);
        // Horizontal orientation lays the groups out in one sideways-scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

    }

    private View createItemView() {
        RelativeLayout root = new RelativeLayout(context);
        LinearLayout groupLayout = new LinearLayout(context);
        // Uses the theme's selectable-item background so a tapped group shows press feedback.
        groupLayout.setBackgroundResource(getSelectableBackgroundRes());
        groupLayout.setId(R.id.lay_group);
        groupLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FZScreenUtils.dp2px(context, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
        groupLayout.setLayoutParams(layoutParams);
        groupLayout.setGravity(Gravity.CENTER);

        FZRoundImageView iconView = new FZRoundImageView(context, 2, FZScreenUtils.dp2px(context, 8));
        iconView.setId(R.id.iv_icon);
        // Added before setIconLayout because addView gives the child default
        // LinearLayout.LayoutParams, which setIconLayout then casts and edits; a child not yet
        // added would have no params.
        groupLayout.addView(iconView);
        setIconLayout(iconView);

        TextView nameView = new TextView(context);
        nameView.setId(R.id.tv_name);
        nameView.setGravity(Gravity.CENTER);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        nameView.setTextColor(context.getResources().getColor(R.color.fz_color_on_background));
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setLines(1);
        groupLayout.addView(nameView);
        setNameLayout(nameView);

        root.addView(groupLayout);
        return root;

    }

    private int getSelectableBackgroundRes() {
        TypedValue outValue = new TypedValue();
        // With resolveRefs true, the resolved drawable resource id ends up in outValue.resourceId.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        return outValue.resourceId;
    }

    /**
     * Caches the three child views by the ids set in createItemView, so bindItem does no lookups
     * on each bind.
     */
    public class MyVH extends RecyclerView.ViewHolder {
        ViewGroup groupLayout;
        ImageView iconView;
        TextView nameView;

        public MyVH(View itemView) {
            super(itemView);
            groupLayout = (ViewGroup) itemView.findViewById(R.id.lay_group);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    private void setIconLayout(ImageView iconView) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iconView.getLayoutParams();
        params.width = FZScreenUtils.dp2px(context, 60);
        params.height = FZScreenUtils.dp2px(context, 60);
        iconView.setLayoutParams(params);
    }

    /**
     * An 80dp width matches the column width. One line with end ellipsis cuts long names, and a
     * 20dp height with a 10dp top margin sets the name below the icon.
     */
    private void setNameLayout(TextView nameView) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) nameView.getLayoutParams();
        params.width = FZScreenUtils.dp2px(context, 80);
        params.height = FZScreenUtils.dp2px(context, 20);
        params.setMargins(0, FZScreenUtils.dp2px(context, 10), 0, 0);
        nameView.setLayoutParams(params);
    }

    /**
     * Shows a toast-style dialog in place of the create screen; only reached when type is 0.
     */
    private void showCreateGroupToast() {
        new ToastDialog(context, "建群").show();
    }

}
