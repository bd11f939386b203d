/*
 * A ConstraintLayout whose one protected constructor hands a null Context to its parent.
 */
package com.fz.module.dub.works.viewhoder;

import androidx.constraintlayout.widget.ConstraintLayout;

public class TopicViewPagerItem extends ConstraintLayout {

    protected TopicViewPagerItem() {
        super(null);
    }
}
