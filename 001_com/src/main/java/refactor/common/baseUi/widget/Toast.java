/*
 * A window-based toast. Each instance prepares layout params for a non-touchable, non-focusable
 * TYPE_TOAST window at the bottom center, raised 64 dp. showTask adds the view and, after
 * duration, removes it and advances a queue shared by all instances. showNextInQueue peeks at the
 * head and posts its showTask, removeView polls the head once its view comes down, and
 * pendingCount is decremented when the queue is found empty. The static Handler binds to the
 * looper of the thread that first loads the class, so that thread needs a Looper.
 */
package refactor.common.baseUi.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class Toast {

    private Context context;
    private WindowManager windowManager;
    private View view;
    private WindowManager.LayoutParams layoutParams;
    private int duration;

    private static BlockingQueue<Toast> pendingQueue = new LinkedBlockingQueue<>();
    protected static AtomicInteger pendingCount = new AtomicInteger(0);
    private static Handler handler = new Handler();

    public Toast(Context context) {
        // Holding the application context keeps the toast from retaining an Activity.
        this.context = context.getApplicationContext();
        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);

        this.layoutParams = new WindowManager.LayoutParams();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = android.R.style.Animation_Toast;
        // Example: 64 dp at density 3 gives (int)(192 + 0.5) = 192 px above the bottom edge.
        layoutParams.y = dipToPx(this.context, 64);
        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    }

    //删除显示的toast视图
    private void removeView() {
        if (this.view != null) {
            if (this.view.getParent() != null){
                this.windowManager.removeView(this.view);
                // The head is polled only when the view was actually attached, so a toast whose
                // view never reached a window leaves the queue unchanged.
                pendingQueue.poll();
            }
            this.view = null;
        }
    }

    private static final Runnable advanceTask = new Runnable() {
        @Override
        public void run() {
            advanceQueue();
        }
    };
    static void advanceQueue(){
        showNextInQueue();
    }

    private void addView() {
        if (this.view != null) {
            // An attached view is removed first because WindowManager will not add a view that is
            // already attached.
            if (this.view.getParent() != null) {
                this.windowManager.removeView(this.view);
            }
            this.windowManager.addView(this.view, this.layoutParams);
        }
    }

    //获取队列中的队首Toast并显示
    private static void showNextInQueue() {
        //返回视图队列队首元素并不删除
        Toast toast = pendingQueue.peek();
        if (toast == null)
            //若队列为空则队列数 - 1
            pendingCount.decrementAndGet();
        else
            handler.post(toast.showTask);
    }

    private int dipToPx(Context context,float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private final Runnable showTask = new Runnable() {
        @Override
        public void run() {
            //显示
            addView();
            //隐藏
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeView();
                }
            }, duration);
            // Removal and queue advance use the same delay, and removal is posted first on the
            // same looper, so the head is polled before advanceQueue peeks at the next toast.
            new android.os.Handler().postDelayed(advanceTask, duration);
        }
    };


}
