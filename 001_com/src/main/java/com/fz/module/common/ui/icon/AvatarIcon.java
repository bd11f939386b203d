/*
 * Maps a user's type and status codes to one of five avatar badges; NULL carries resource id 0 for
 * users who get no badge.
 */
package com.fz.module.common.ui.icon;

import com.fz.module.common.R;

public enum AvatarIcon {
    NULL(0),
    OFFICIAL(R.drawable.module_common_ic_avatar_official),
    V(R.drawable.module_common_ic_avatar_v),
    TALENT(R.drawable.module_common_ic_avatar_talent),
    TEACHER(R.drawable.module_common_ic_avatar_teacher);

    private final int icon;

    AvatarIcon(int icon) {
        this.icon = icon;
    }

    public static AvatarIcon get(int userType, int userStatus) {
        switch (userType) {
            case 0:
                // Type 0 gets the TALENT badge only when status is 2, so (0, 1) yields NULL; types
                // outside 0 to 3 fall through to NULL below.
                return userStatus == 2 ? TALENT : NULL;
            case 1:
                return V;
            case 2:
                return TEACHER;
            case 3:
                return OFFICIAL;
        }
        return NULL;
    }

    public int getIcon() {
        return icon;
    }
}
