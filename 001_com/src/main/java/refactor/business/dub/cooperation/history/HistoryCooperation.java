/*
 * Plain data holder for one ranking history entry: work id, rank, support count, partner role,
 * required sex, and the user's nickname, avatar, time text and id, on top of FZUserData.
 */
package refactor.business.dub.cooperation.history;

import refactor.business.me.model.bean.FZUserData;
import refactor.common.base.FZBean;

/**
 * 排行榜历史数据 Bean
 */
public class HistoryCooperation extends FZUserData implements FZBean {
    public String id;               //作品Id
    public int rank;                //排名
    public int supports;            //点赞数
    public int role;                //拍档角色
    public int need_sex;            //需要的性别
    public String nickname;
    public String avatar;           //头像
    public String create_time;      //时间
    public String uid;              //用户Id
}
