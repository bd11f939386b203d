/*
 * Empty event type whose arrival is the whole message, since it holds no data.
 */
package com.fz.module.viparea.event;

public class FZSubScribeMoonResult {

    public FZSubScribeMoonResult() {
    }

}
