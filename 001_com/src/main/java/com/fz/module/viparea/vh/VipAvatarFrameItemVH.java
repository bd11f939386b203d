/*
 * Shows one avatar frame card and turns the user's login and membership status, plus the frame's
 * data, into a button label and an action state. bindFrame fills the images and texts.
 * resolveButtonText picks the label and, as a side effect, writes the shared state field. The
 * click listener reads that field at click time: "state_default" does nothing, and any other state
 * is handed with the entity to the Callback given by the owner.
 */
package com.fz.module.viparea.vh;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.lib.ui.widget.AvatarView;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.R;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.data.javabean.VipAvatarFrameEntity;
import com.fz.module.viparea.provider.ServiceProvider;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VipAvatarFrameItemVH extends MyBaseViewHolder {

    private AvatarView avatarFrameImage;
    private TextView nameText;
    private TextView descriptionText;
    private TextView buttonText;
    private TextView topVipText;
    /**
     * Action key for the button, rewritten by resolveButtonText on each bind; it starts as
     * "state_default" so clicks do nothing until a bind assigns an actionable state.
     */
    private String state;
    private Callback callback;

    public VipAvatarFrameItemVH(Callback callback) {
        state = "state_default";
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_avatar_frame_item;
    }

    @Override
    public void initView(View itemView) {
        avatarFrameImage = itemView.findViewById(R.id.avatar_frame_image);
        nameText = itemView.findViewById(R.id.name_text);
        descriptionText = itemView.findViewById(R.id.description_text);
        buttonText = itemView.findViewById(R.id.button_text);
        topVipText = itemView.findViewById(R.id.top_vip);
        final ConstraintLayout rootLayout = itemView.findViewById(R.id.root_layout);
    }

    @Override
    public void onBindData(final Object item, int position) {
        bindFrame((VipAvatarFrameEntity) item, position);
    }

    /**
     * The cast in onBindData means the item must be a VipAvatarFrameEntity, and the user service
     * must be available from ServiceProvider when this runs.
     */
    public void bindFrame(final VipAvatarFrameEntity entity, int position) {
        final UserService userService = ServiceProvider.getInstance().getUserService();

        // Draws the frame picture together with the current user's head image, so the card
        // previews the frame on the user's own avatar.
        avatarFrameImage.loadImages(userService.getHead(), entity.getPic());
        nameText.setText(entity.getTitle());
        // resolveButtonText also sets state, so the button label and the action it triggers always
        // come from the same decision.
        buttonText.setText(resolveButtonText(userService, entity));
        // A price of 0 marks a free frame: tag "1" is labelled free for members with a "VIP"
        // badge, and tag "2" free for SVIP with an "SVIP" badge. Other tags with price 0 leave
        // both text views holding whatever they showed before.
        if (entity.getVipPrice() == 0) {
            if ("1".equals(entity.getTag())) {
                descriptionText.setText("会员免费");
                topVipText.setText("VIP");
            } else if ("2".equals(entity.getTag())) {
                descriptionText.setText("svip免费");
                topVipText.setText("SVIP");
            }
        } else {
            // Priced frames show points, e.g. price 30 gives "积分:30", and the top tag text is
            // cleared.
            descriptionText.setText("积分:" + entity.getVipPrice());
            topVipText.setText("");
        }

        // A new listener is set on every bind and replaces the previous one. It reads state when
        // clicked, so it follows the latest bind.
        buttonText.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Owned, not enough points and limit-reached cards all resolve to "state_default",
                // so their button does nothing.
                if (state.equals("state_default")) {
                    return;
                }
                callback.onAction(state, entity);
            }
        });
    }

    /**
     * Users who are not logged in, or logged in but not VIP, get "开通会员" with "state_open". For VIP
     * users, showStatus 1 means the frame can be obtained: SVIP users get "state_add_package" if
     * it is free, otherwise "state_cash". VIP users get "state_open" for SVIP-tagged frames. For
     * example, a VIP with showStatus 1, tag "1" and price 30 gets "兑换" with "state_cash". Statuses
     * 2 to 4 are disabled with "state_default". Any other status returns an empty label and leaves
     * state as it was.
     */
    private String resolveButtonText(UserService userService, VipAvatarFrameEntity entity) {
        String buttonText = "";
        if (userService.isLogin() && userService.isVip()) {
            switch (entity.getShowStatus()) {
                case 1:
                    if (userService.isSVip()) {
                        if (entity.getVipPrice() == 0) {
                            buttonText = "加入背包";
                            state = "state_add_package";
                        } else {
                            state = "state_cash";
                            buttonText = "兑换";
                        }
                    } else if (userService.isVip()) {
                        if ("2".equals(entity.getTag())) {
                            state = "state_open";
                            buttonText = "开通svip";
                        } else if (entity.getVipPrice() == 0) {
                            buttonText = "加入背包";
                            state = "state_add_package";
                        } else {
                            state = "state_cash";
                            buttonText = "兑换";
                        }
                    } else {
                        state = "state_open";
                        if ("2".equals(entity.getTag())) {
                            state = "state_open";
                            buttonText = "开通svip";
                        } else {
                            buttonText = "开通会员";
                        }
                    }
                    break;
                case 2:
                    state = "state_default";
                    buttonText = "已拥有";
                    break;
                case 3:
                    state = "state_default";
                    buttonText = "积分不足";
                    break;
                case 4:
                    state = "state_default";
                    buttonText = "兑换达到上限";
                    break;
            }
        } else {
            state = "state_open";
            buttonText = "开通会员";
        }

        return buttonText;
    }


    /**
     * Receives one of "state_cash", "state_open" or "state_add_package", along with the clicked
     * frame.
     */
    public interface Callback {
        void onAction(String state, VipAvatarFrameEntity entity);
    }
}
