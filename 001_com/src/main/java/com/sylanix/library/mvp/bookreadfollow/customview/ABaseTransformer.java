/*
 * A ViewPager transformer base that first clears rotation and then cancels the pager's own sliding
 * unless isPagingEnabled is overridden to return true. It hides pages that are a full page or more
 * away, then passes the page to the subclass's onTransform.
 */
package com.sylanix.library.mvp.bookreadfollow.customview;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        page.setRotation(0);
        // With width 720 at position 1 the page is shifted by -720, which holds it in place while
        // the swipe goes on.
        page.setTranslationX(isPagingEnabled() ? 0f : -page.getWidth() * position);
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
        onTransform(page, position);
    }

    protected boolean isPagingEnabled() {
        return false;
    }
}
