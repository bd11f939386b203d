/*
 * Holds the uid and token that joinLiveRoom puts into the live room parameters.
 */
package refactor.business.tvLive;

import refactor.common.base.FZBean;

public class LiveTvLoginResponse implements FZBean{
    public String uid;
    public String token;
}
