package com.fz.module.dub.showDetail;

import com.fz.lib.base.mvp.IBaseView;

/**
 * View for the introduction section.
 */
public interface ShowDetailContract$IntroduceView extends IBaseView<ShowDetailContract$Presenter> {
    /**
     * Argument name says fold; callers pass visibility.
     */
    void setIntroduceVisible(boolean fold);
}
