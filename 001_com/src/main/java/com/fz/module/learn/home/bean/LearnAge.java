/*
 * Holds one age option as three public strings, title, value and choose; it is Serializable.
 */
package com.fz.module.learn.home.bean;

import com.fz.module.learn.data.IKeep;

import java.io.Serializable;

public class LearnAge implements IKeep, Serializable {
    public String title;
    public String value;
    public String choose;

}
