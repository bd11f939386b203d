/*
 * Names one class by its id and display name.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.module.viparea.data.javaimpl.IKeep;

/**
 * 班级
 */
public class ClassEntity implements IKeep{

    public String id;
    public String name;

}
