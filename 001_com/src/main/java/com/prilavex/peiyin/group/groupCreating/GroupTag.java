/*
 * Serializable group tag with an id, a parent id, a name, and a choice flag that
 * AutoNextLineLayout flips between 0 and 1 on click.
 */
package com.prilavex.peiyin.group.groupCreating;

import java.io.Serializable;

/**群标签实体
 */
public class GroupTag implements Serializable {
	private static final long serialVersionUID = 1L;
	public int id;
	public int parent_id;
	public String name;
	public int choice = 0;

	public GroupTag(String name, int id) {
		this.name = name;
		this.id = id;
	}
	public GroupTag(int id, String name, int choice) {
		this.id = id;
		this.name = name;
		this.choice = choice;
	}
}
