/*
 * Book result that holds only the course URL.
 */
package refactor.thirdParty.copyrightVideo.wawayaya.bean;

import refactor.common.base.FZBean;

public class FZWawayaya implements FZBean
{
    public String courseUrl;
}
