/*
 * Public fields for one user's activity state, with no behaviour; ints hold flags, counts and
 * price, strings hold text.
 */
package com.prilavex.peiyin.model;

public class ActivityInfo {

    public int is_join;

    public int diff_day;

    public int total_day;

    public String minutes;

    public int price;

    public String share_url;

    public int total_amount;

    public int is_end;
}
