/*
 * Declares one callback method, OnResultSuccess, that receives a single Object argument.
 */
package com.welvonor.publicutils.base;

public interface IResuleSuccess {
     
    public void OnResultSuccess(Object jsonMap);
}
