/*
 * Empty interface: it declares no members, so implementing it adds no methods.
 */
package com.fz.module.viparea.data.javaimpl;

public interface IKeep {

}
