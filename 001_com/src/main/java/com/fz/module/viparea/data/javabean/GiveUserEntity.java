/*
 * Represents a user who can be picked as a recipient, with vip flags, show count and fan count.
 * The boolean helpers interpret the int flags.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.module.viparea.data.javaimpl.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class GiveUserEntity  implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String uid;
    public String nickname;
    public String avatar;

    public int is_vip; // 0no 1yes
    public int is_svip; // 0no 1yes

    public int shows;
    public int fans;

    public boolean isVip() {
        // Only the exact value 1 counts as vip; 0 or any other value gives false.
        return is_vip == 1;
    }

    public boolean isSvip() {
        // Same rule as isVip: only 1 gives true.
        return is_svip == 1;
    }
}
