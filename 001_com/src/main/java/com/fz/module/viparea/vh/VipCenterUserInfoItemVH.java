package com.fz.module.viparea.vh;

import com.fz.module.service.service.UserService;
import com.fz.module.viparea.base.MyBaseViewHolder;

public class VipCenterUserInfoItemVH extends MyBaseViewHolder<UserService> {

    /**
     * Static, so the flag is shared by all instances.
     */
    public static boolean loaded;

}
