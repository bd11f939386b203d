/*
 * Interface with no methods; ResultCallback2 extends it.
 */
package cn.fenvoro.commons;

public interface Marker {
	
}
