/*
 * Declares three callbacks, two taking int codes and one a boolean.
 */
package com.vv.net;

public interface GdtInter {
	public void adOver(int gdt, int index);
	public void ldOver(int gdt);
	public void adExsit(boolean gdt);
}
