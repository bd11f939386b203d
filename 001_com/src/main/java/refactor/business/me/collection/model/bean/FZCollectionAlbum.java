/*
 * Adds a collect id to the home album type and exposes it, with the inherited create_time, through
 * FZICollection, so albums can be handled like other collected items.
 */
package refactor.business.me.collection.model.bean;

import refactor.business.main.model.bean.FZHomeWrapper;

/**
 * 文件描述：专辑
 */
public class FZCollectionAlbum extends FZHomeWrapper.Album implements FZICollection{

    public int collect_id;

    @Override
    public int getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(int collect_id) {
        this.collect_id = collect_id;
    }

    @Override
    public long getCreate_time() {
        return create_time;
    }


}
