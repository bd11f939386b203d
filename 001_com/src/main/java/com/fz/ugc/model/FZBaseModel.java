/*
 * Gives each model subclass the request API taken from FZNetManager's instance when the model is
 * constructed.
 */
package com.fz.ugc.model;

import com.fz.ugc.net.FZNetManager;
import com.fz.ugc.net.FZRequestApi;

public class FZBaseModel {
    protected FZRequestApi requestApi = FZNetManager.getInstance().getRequestApi();
}
