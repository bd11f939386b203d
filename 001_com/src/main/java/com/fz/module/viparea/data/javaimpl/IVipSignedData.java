/*
 * Describes a signed user by id, name, avatar URL, a signed type code and VipData membership
 * state.
 */
package com.fz.module.viparea.data.javaimpl;

import com.fz.module.viparea.data.javabean.VipData;

public interface IVipSignedData {

    VipData getVipData();

    int getUid();

    String getUserName();

    String getUserAvatarUrl();

    int getSignedType();
}
