/*
 * Holds a width and height pair whose size() gives the pixel count, plus common video format
 * dimensions and their precomputed pixel counts. CameraHandler builds Resolution(WIDTH_720P,
 * HEIGTH_720P), and its size() of 1280*720 = 921600 is the target for choosing a picture size.
 */
package com.prilavex.peiyin.group.message.panel.image;

public class Resolution {
	public int width = 0;
	public int height = 0;

	public static final int WIDTH_CIF	 = 352;
	public static final int WIDTH_QCIF   = 176;
	public static final int WIDTH_QVGA   = 320;
	public static final int WIDTH_VGA    = 640;
	public static final int WIDTH_480P	 = 720;
	public static final int WIDTH_720P	 = 1280;
	public static final int WIDTH_1080P  = 1920;
	
	public static final int HEIGTH_CIF   = 288;
	public static final int HEIGTH_QCIF  = 144;
	public static final int HEIGTH_QVGA  = 240;
	public static final int HEIGTH_VGA   = 480;
	public static final int HEIGTH_480P  = 480;
	public static final int HEIGTH_720P  = 720;
	public static final int HEIGTH_1080P = 1080;	
	
	public static final int RCIF    = WIDTH_CIF * HEIGTH_CIF;
	public static final int RQCIF   = WIDTH_QCIF * HEIGTH_QCIF;
	public static final int RQVGA   = WIDTH_QVGA * HEIGTH_QVGA;
	/**
	 * Hard-coded rather than WIDTH_VGA * HEIGTH_VGA; that product equals this value.
	 */
	public static final int RVGA    = 307200;
	public static final int R480P	= WIDTH_480P * HEIGTH_480P;
	public static final int R720P	= WIDTH_720P * HEIGTH_720P;
	public static final int R1080P  = WIDTH_1080P * HEIGTH_1080P;

	public Resolution() {
	}

	public Resolution(int w, int h) {
		this.width = w;
		this.height = h;
	}

	/**
	 * Pixel count used for comparisons; the default constructor gives 0x0, so its size is 0.
	 */
	public int size() {
		return this.width * this.height;
	}

	/**
	 * Copies both fields into an existing object; a null target is ignored.
	 */
	public void copyTo(Resolution temp) {
		if (temp != null) {
			temp.width = this.width;
			temp.height = this.height;
		}
	}
}
