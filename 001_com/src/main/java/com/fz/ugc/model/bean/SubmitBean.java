/*
 * Holds the code string returned after a submission made through UGCModel.
 */
package com.fz.ugc.model.bean;

public class SubmitBean implements IKeep{

    public String code;
}
