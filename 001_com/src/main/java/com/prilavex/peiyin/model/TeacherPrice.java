/*
 * Holds one float price and a list of float prices, matching the sample.
 */
package com.prilavex.peiyin.model;

import java.util.List;

import refactor.common.base.FZBean;

public class TeacherPrice implements FZBean{

    /**
     * price :5.04
     * price_list : [5.04,5.04,5.04,5.04]
     */

    public float price;
    /**
     * The elements are boxed Float values, because generic lists cannot hold primitives.
     */
    public List<Float> price_list;
}
