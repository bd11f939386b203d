package com.fz.module.viparea.vh;

import android.view.View;

import com.fz.module.service.service.UserService;
import com.fz.module.viparea.R;
import com.fz.module.viparea.base.MyBaseViewHolder;

/**
 * One page card (0 VIP, 1 SVIP) of the VIP center header; a tap is reported with the card's
 * position.
 */
public class VipCenterUserInfoItemVH extends MyBaseViewHolder<UserService> {

    /**
     * Static, so the flag is shared by all instances.
     */
    public static boolean loaded;

    private final int position;
    private final Callback callback;

    public VipCenterUserInfoItemVH(int position, Callback callback) {
        this.position = position;
        this.callback = callback;
    }

    @Override
    public void initView(View view) {
        itemView = view;
        context = view.getContext();
        view.setOnClickListener(v -> {
            if (callback != null) {
                callback.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_vipcenter_userinfo_item;
    }

    @Override
    public void onBindData(UserService userService, int position) {
        // The card layout (module_viparea_vh_vipcenter_userinfo_item) has no views to fill yet.
    }

    public interface Callback {
        void onItemClick(View view, int position);
    }
}
