/*
 * Serializable background music entry with an id, title and audio string.
 */
package com.prilavex.peiyin.model;

import java.io.Serializable;

public class BgMusic implements Serializable {

	private static final long serialVersionUID = 1L;
	public long id;
	public String title;
	public String audio;

}
