/*
 * Holds three integer statistics, coin, uploads and hot, from getUgcViews.
 */
package com.fz.ugc.model.bean;

public class UGCViewsBean implements IKeep{

    public int coin;
    public int uploads;
    public int hot;
}
