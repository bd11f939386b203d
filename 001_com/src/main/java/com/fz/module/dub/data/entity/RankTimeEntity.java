/*
 * Describes one ranking period. Every field, including number, week and year, is a string, so
 * callers must parse them before doing arithmetic.
 */
package com.fz.module.dub.data.entity;

import com.fz.module.dub.data.IKeep;

public class RankTimeEntity implements IKeep {
    /**
     * start_time : 2018-03-13
     * number : 10
     * week : 10
     * year : 2018
     * end_time : 2018-03-19
     */

    public String start_time;
    public String number;
    public String week;
    public String year;
    public String end_time;
}
