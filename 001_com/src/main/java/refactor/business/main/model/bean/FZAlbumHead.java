/*
 * Header bean carrying a list of search albums; it extends BaseExposeItem so the list's exposure
 * listener can track it, and albums starts empty rather than null.
 */
package refactor.business.main.model.bean;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import java.util.ArrayList;
import java.util.List;

import refactor.common.base.FZBean;

public class FZAlbumHead extends OnItemExposeListener.BaseExposeItem implements FZBean {

    public List<FZVideoSearch.Album> albums = new ArrayList<>();


}
