/*
 * Exposure-tracked holder of guessed courses; the list starts empty rather than null, so callers
 * can add to it directly.
 */
package refactor.business.main.model.bean;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import java.util.ArrayList;
import java.util.List;

import refactor.common.base.FZBean;

public class FZHomeGuessLove extends OnItemExposeListener.BaseExposeItem implements FZBean{

    public List<FZGuessLove> loves = new ArrayList<>();
}
