/*
 * Declares one callback passing two ints and a ViewGroup layout.
 */
package com.vv.view;

import android.view.ViewGroup;

public interface StartListener {
	public void completeHandle(int number,int h_frame,ViewGroup layout);
}
