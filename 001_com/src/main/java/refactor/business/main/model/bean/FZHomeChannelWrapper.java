/*
 * Wraps the list of channel entries as one home item.
 */
package refactor.business.main.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZHomeChannelWrapper implements FZBean {
    public List<FZHomeWrapper.Channel> channels;
}
