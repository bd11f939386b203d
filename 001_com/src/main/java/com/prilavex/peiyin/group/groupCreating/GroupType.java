/*
 * Serializable group type holding an id, parent id, name, checked flag, image path and its list of
 * GroupTag entries.
 */
package com.prilavex.peiyin.group.groupCreating;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

/**群类型实体
 */
public class GroupType implements Serializable, FZBean {
	private static final long serialVersionUID = 1L;
	public int id;
	public int parent_id;
	public String name;
	public int checked;
	public String path_img;
	public List<GroupTag> tag;
}
