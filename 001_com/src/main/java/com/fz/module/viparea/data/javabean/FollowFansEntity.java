/*
 * Wraps a parsed list of follow or fan users.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.module.viparea.data.javaimpl.IKeep;

import java.util.List;

public class FollowFansEntity implements IKeep {


    public List<GiveUserEntity> lists;

}
