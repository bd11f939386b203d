/*
 * Describes one banner slide. Its getters implement AdJumpService.AdJumpInterface, exposing the
 * link, scheme link, title, type, share text and share picture. The public string fields carry
 * purchase, try-listen, age and join-count details, and callers read them directly.
 */
package com.fz.module.learn.home.bean;

import com.fz.module.learn.data.IKeep;
import com.fz.module.service.service.AdJumpService;

@SuppressWarnings("unused")
public class ModuleBanner implements IKeep, AdJumpService.AdJumpInterface {

    public String is_try_listen;
    public String buy_num;
    public String is_buy;
    public String age_scope;
    public String age_scope_checked;
    public String  joined_nums;

    private String id;
    private String type;
    private String title;
    private String url;
    private String scheme_url;
    private String content;
    private String share_pic;
    private String pic;


    private String tyid;

    private int is_share;

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Only a stored value of 1 counts as shareable. A value of 0, 2 or an unset field returns
     * false.
     */
    @Override
    public boolean isShare() {
        return is_share == 1;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String tyid() {
        return tyid;
    }

    /**
     * The interface asks for the type as a string, and the raw type field is returned.
     */
    @Override
    public String getStringType() {
        return type;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getSharePic() {
        return share_pic;
    }

    public String getPic() {
        return pic;
    }

    @Override
    public String getSchemeUrl() {
        return scheme_url;
    }

    /**
     * Builds a banner from only id, picture and title. url, scheme_url, content and the share
     * fields stay null, and isShare returns false because is_share starts at 0.
     */
    public ModuleBanner(String id, String pic, String title) {
        this.id = id;
        this.pic = pic;
        this.title= title;
    }
}
