/*
 * Empty marker interface with no methods, implemented by the bean classes alongside it.
 */
package com.fz.ugc.model.bean;

public interface IKeep {

}
