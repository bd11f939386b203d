/*
 * Holds a single int flag, is_attend, as in the sample above.
 */
package com.prilavex.peiyin.model;

public class IsAttendActivity {

    /**
     * is_attend : 0
     */

    public int is_attend;
}
