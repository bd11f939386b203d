/*
 * Wraps a single long cid value, as in the sample above.
 */
package com.prilavex.peiyin.model;

import refactor.common.base.FZBean;

public class ResponseCid implements FZBean{

    /**
     * cid : 44143
     */

    public long cid;
}
