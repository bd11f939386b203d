/*
 * Getters for an ad entry's cover URL, type, title, id and website URL.
 */
package com.fz.module.viparea.data.javaimpl;

public interface IVipADItem {
    String getVipADCoverUrl();
    String getVipADType();
    String getVipADTitle();
    String getVipADId();
    String getWebSiteUrl();
}
