/*
 * Carries a single id, returned by UGCModel.getIdentityAudioSrt.
 */
package com.fz.ugc.model.bean;

public class UGCIdentityAudioSrtBean implements IKeep {

    public String id;
}
