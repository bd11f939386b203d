/*
 * Supplies the value that Router.buildVipAreaCenterPostcard sends as the jump_from extra.
 */
package com.fz.module.service.baseimpl;

public interface ITrackResource {
    String getJumpFrom();
}
