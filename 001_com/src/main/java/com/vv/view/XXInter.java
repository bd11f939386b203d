/*
 * Declares one callback passing two ints and a ViewGroup layout.
 */
package com.vv.view;

import android.view.ViewGroup;

public interface XXInter {
	public void completeHandle(int number,int h_frame,ViewGroup layout);
}
