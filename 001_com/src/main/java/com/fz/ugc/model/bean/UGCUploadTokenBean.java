/*
 * Carries the upload token returned by UGCModel.getUploadToken.
 */
package com.fz.ugc.model.bean;

public class UGCUploadTokenBean  implements IKeep {

    public String uploadToken;
}
