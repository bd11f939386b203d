/*
 * Response model for a rank request: the caller's own ranking and tips text, plus a list of ranked
 * entries whose display values are all strings.
 */
package refactor.business.tvLive.rank;

import java.util.List;

import refactor.common.base.FZBean;

public class LiveTvRank implements FZBean {

    public int ranking;
    public List<Rank> list;
    public String tips;

    public class Rank implements FZBean {

        public String total_stars;
        public String nickname;
        public String sign_num;
        public String uid;
        public String avatar;
    }
}
