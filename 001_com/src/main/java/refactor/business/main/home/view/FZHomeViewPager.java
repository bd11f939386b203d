/*
 * Extends ViewPager so that paging by touch can be switched off with setCanScroll. When scrolling
 * is off, the pager neither intercepts nor consumes touches, so they are left to its children. Key
 * and touch dispatch pass straight to ViewPager unless a patch redirect supports the call.
 */
package refactor.business.main.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZHomeViewPager extends ViewPager {

   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Starts true, so the pager pages normally until setCanScroll(false) is called.
    */
   boolean scrollEnabled = true;

   public FZHomeViewPager(Context context) {
      super(context);
   }

   public FZHomeViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public boolean dispatchKeyEvent(KeyEvent event) {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 37312, new Class[]{KeyEvent.class}, Boolean.TYPE);
      return patchProxyResult.isSupported ? (Boolean)patchProxyResult.result : super.dispatchKeyEvent(event);
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 37313, new Class[]{MotionEvent.class}, Boolean.TYPE);
      return patchProxyResult.isSupported ? (Boolean)patchProxyResult.result : super.dispatchTouchEvent(event);
   }

   /**
    * An IllegalArgumentException from ViewPager's own intercept logic is logged and treated as "do
    * not intercept" instead of crashing the touch dispatch.
    */
   @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 37311, new Class[]{MotionEvent.class}, Boolean.TYPE);
      boolean handled = true;
      boolean intercept;
      if (patchProxyResult.isSupported) {
         handled = (Boolean)patchProxyResult.result;
      } else if (!this.scrollEnabled) {
         handled = false;
      } else {
         try {
            intercept = super.onInterceptTouchEvent(event);
            return intercept;
         } catch (IllegalArgumentException e) {
            FZLogger.error(e.getMessage());
            intercept = false;
            handled = intercept;
         }
      }

      intercept = handled;
      return intercept;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 37310, new Class[]{MotionEvent.class}, Boolean.TYPE);
      boolean handled;
      if (patchProxyResult.isSupported) {
         handled = (Boolean)patchProxyResult.result;
      } else if (this.scrollEnabled) {
         handled = super.onTouchEvent(event);
      } else {
         handled = false;
      }

      return handled;
   }

   /**
    * Takes effect from the next touch event, because both touch methods read the flag on every
    * call.
    */
   public void setCanScroll(boolean canScroll) {
      this.scrollEnabled = canScroll;
   }
}
