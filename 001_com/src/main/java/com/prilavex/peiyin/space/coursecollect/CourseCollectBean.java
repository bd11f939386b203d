/*
 * Holds one collected course or album entry, adding a collection id and creation time to the
 * inherited course fields. Equality and hashing both rest on collect_id alone, so two entries with
 * the same id match in sets and maps even when other fields differ. equals and isAlbum first offer
 * the call to the PatchProxy hook and return its result when it is supported.
 */
package com.prilavex.peiyin.space.coursecollect;

import com.prilavex.peiyin.model.AlbumOrCourse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.base.FZBean;

public class CourseCollectBean extends AlbumOrCourse implements
		FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;
	private static final long serialVersionUID = 1L;
	public int collect_id;
	public String create_time;

	@Override
	public boolean equals(Object o) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 26221, new Class[]{Object.class}, Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		} else if (this == o) {
			return true;
		} else if (o == null) {
			return false;
		} else if (CourseCollectBean.class != o.getClass()) {
			return false;
		}
		CourseCollectBean t = (CourseCollectBean) o;
		return collect_id == t.collect_id;
	}

	@Override
	public int hashCode() {
		return collect_id;
	}

	public boolean isAlbum() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26220, new Class[0], Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		} else if (this.type == null) {
			return false;
		} else {
			return this.type.equalsIgnoreCase("album");
		}
	}
}
