package refactor.business.circle.main;

import android.view.View;

/**
 * Callbacks a class page uses to drive the square page header; the host must keep them usable
 * until its page list is rebuilt.
 */
public interface CircleClassContract$ClassHostView {
   void setClassVisible(boolean visible);

   void setActionListener(View.OnClickListener listener);

   void setActionText(String actionText);
}
