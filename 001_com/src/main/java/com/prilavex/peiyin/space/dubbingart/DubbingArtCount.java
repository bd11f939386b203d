/*
 * Serializable data bean holding six public integer counters, one per category, with no behavior.
 */
package com.prilavex.peiyin.space.dubbingart;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class DubbingArtCount implements Serializable,FZBean{
	private static final long serialVersionUID = 1L;
	public int shows;
	public int collects;
	public int recycle;
	public int photos;
	public int draft;
	public int unpublish;
}
