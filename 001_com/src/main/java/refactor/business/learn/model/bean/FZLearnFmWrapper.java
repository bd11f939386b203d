/*
 * Holds one recommend category: key, title, type and a list of FZICourseVideo items. It has the
 * same shape as FZLearnTvWrapper.
 */
package refactor.business.learn.model.bean;

import java.util.List;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBean;

/**
 * 学习中心recommend.cats对象
 */
public class FZLearnFmWrapper implements FZBean{

    public String key;
    public String title;
    public String type;

    public List<FZICourseVideo> courseVideos;
}
