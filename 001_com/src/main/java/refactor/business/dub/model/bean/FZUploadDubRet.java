/*
 * Result bean for a dubbing upload: the returned ids, paths, share and audio URLs, and counts.
 */
package refactor.business.dub.model.bean;

import refactor.common.base.FZBean;

public class FZUploadDubRet implements FZBean{
    public String mini_id;
    public int show_id;
    public String mini_path;
    public String video_url;
    public int shows;
    public String fans;

    public String share_url;

    public String audio_url;
}
