/*
 * Static helpers that push values into views: list items into a RecyclerView's adapter, and a
 * LoadingState onto a refresh view. Integer codes pick an icon, badge text, tag colors or progress
 * bar drawables. Each helper acts only on the view it is given. Progress drawables go through
 * setProgressTileDrawable, which calls the public tiled setter on API 21 and later and, below
 * that, uses reflection to reach ProgressBar's tileify. Unknown tag codes leave the view
 * untouched, while unknown progress codes get a fallback drawable.
 */
package refactor.business.me.myCenter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.BaseRefreshView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.lang.reflect.Method;
import java.util.List;

public class MyCenterBindingAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 刷新列表
     */
    public static void setRefreshItems(SwipeRefreshRecyclerView refreshRecyclerView, List<Object> items) {
        if (PatchProxy.proxy(new Object[]{refreshRecyclerView, items}, null, changeQuickRedirect, true, 40745, new Class[]{SwipeRefreshRecyclerView.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter is looked up at call time, and the cast requires it to be a
        // CommonRecyclerAdapter.
        RecyclerView recyclerView = refreshRecyclerView.getRecyclerView();
        CommonRecyclerAdapter adapter = (CommonRecyclerAdapter) recyclerView.getAdapter();
        // When no adapter is attached yet, the items are dropped rather than stored for later.
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    /**
     * 设置列表
     */
    public static void setModuleItems(RecyclerView recyclerView, List<MyCenterModuleItem> items) {
        if (PatchProxy.proxy(new Object[]{recyclerView, items}, null, changeQuickRedirect, true, 40746, new Class[]{RecyclerView.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same rule as setRefreshItems: items passed before an adapter is attached are not kept.
        CommonRecyclerAdapter adapter = (CommonRecyclerAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setItems(items);
        }
    }


    /**
     * 图片资源
     */
    public static void setIconResource(ImageView iv_moduleIcon, boolean onLine, int vipText, int grow_level) {
        if (PatchProxy.proxy(new Object[]{iv_moduleIcon, new Byte(onLine ? (byte) 1 : (byte) 0), vipText,grow_level}, null, changeQuickRedirect, true, 40747, new Class[]{ImageView.class, boolean.class, Integer.TYPE,Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Online users get one of two icons chosen by vipText (2 versus any other value); offline
        // users are keyed on grow_level instead.
        if (onLine){
            if (vipText==2){
                iv_moduleIcon.setImageResource(2131233780);
            }else{
                iv_moduleIcon.setImageResource(2131233763);
            }
        }else{
            // grow_level 0, 1 and 3 share one icon and 2 has its own; any other level sets
            // nothing, so the view keeps its previous image.
            if (grow_level == 0 || grow_level == 1 || grow_level == 3) {
                iv_moduleIcon.setImageResource(2131233773);
            } else if (grow_level == 2){
                iv_moduleIcon.setImageResource(2131233772);
            }
        }


    }

    /**
     * 刷新视图
     */
    public static void setLoadingState(BaseRefreshView refresh, LoadingState loadingState) {
        if (PatchProxy.proxy(new Object[]{refresh, loadingState}, null, changeQuickRedirect, true, 40749, new Class[]{BaseRefreshView.class, LoadingState.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null state is treated like LOADING, so an unset value still shows the loading view.
        if (loadingState == null) {
            refresh.showLoading();
            return;
        }
        switch (loadingState) {
            case LOADING:
                refresh.showLoading();
                break;
            case ERROR:
                refresh.showError();
                break;
            case RELOADING:
                // RELOADING uses the refresh indicator instead of the full loading view.
                refresh.setRefreshing(true);
                break;
            case SHOW_CONTENT:
                refresh.showList(false);
                break;
            default:
                break;
        }
    }

    /**
     * 角标数
     */
    public static void setBadgeCount(TextView view, int count) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(count)}, null, changeQuickRedirect, true, 40748, new Class[]{TextView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Counts above 99 collapse to "99+": 100 shows "99+" and 99 shows "99"; zero and negative
        // values appear as plain numbers.
        if (count > 99) {
            view.setText("99+");
        } else {
            view.setText(String.valueOf(count));
        }
    }

    /**
     * Codes 0 to 8 each pair a text color with a background resource; any other code returns
     * without touching the view, so it keeps its earlier color and background.
     */
    public static void setTagStyle(TextView textView, int style) {
        if (PatchProxy.proxy(new Object[]{textView, new Integer(style)}, null, changeQuickRedirect, true, 40750, new Class[]{TextView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        switch (style) {
            case 0: {
                textView.setTextColor(Color.parseColor("#08655F"));
                textView.setBackgroundResource(2131231309);
            }
            break;
            case 1: {
                textView.setTextColor(Color.parseColor("#7D8088"));
                textView.setBackgroundResource(2131231310);
            }
            break;
            case 2: {
                textView.setTextColor(Color.parseColor("#AA6435"));
                textView.setBackgroundResource(2131231311);
            }
            break;
            case 3: {
                textView.setTextColor(Color.parseColor("#BF750A"));
                textView.setBackgroundResource(2131231312);
            }
            break;
            case 4: {
                textView.setTextColor(Color.parseColor("#C67416"));
                textView.setBackgroundResource(2131231313);
            }
            break;
            case 5: {
                textView.setTextColor(Color.parseColor("#197C2C"));
                textView.setBackgroundResource(2131231314);
            }
            break;
            case 6: {
                textView.setTextColor(Color.parseColor("#625E84"));
                textView.setBackgroundResource(2131231315);
            }
            break;
            case 7: {
                textView.setTextColor(Color.parseColor("#3B64BB"));
                textView.setBackgroundResource(2131231316);
            }
            break;
            case 8: {
                textView.setTextColor(Color.parseColor("#55407C"));
                textView.setBackgroundResource(2131231317);
            }
            break;
            default:
                break;
        }
    }

    public static void setProgressStyle(ProgressBar progressBar, int style) {
        if (PatchProxy.proxy(new Object[]{progressBar, new Integer(style)}, null, changeQuickRedirect, true, 40751, new Class[]{ProgressBar.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Codes 1 to 8 pick their own drawable; 0, negative values and anything above 8 fall
        // through to default, so every call sets some drawable.
        switch (style) {
            case 1: {
                setProgressTileDrawable(progressBar, 2131231254);
            }
            break;
            case 2: {
                setProgressTileDrawable(progressBar, 2131231255);
            }
            break;
            case 3: {
                setProgressTileDrawable(progressBar, 2131231256);
            }
            break;
            case 4: {
                setProgressTileDrawable(progressBar, 2131231257);
            }
            break;
            case 5: {
                setProgressTileDrawable(progressBar, 2131231258);
            }
            break;
            case 6: {
                setProgressTileDrawable(progressBar, 2131231259);
            }
            break;
            case 7: {
                setProgressTileDrawable(progressBar, 2131231260);
            }
            break;
            case 8: {
                setProgressTileDrawable(progressBar, 2131231261);
            }
            break;
            default:
                setProgressTileDrawable(progressBar, 2131231253);
                break;
        }
    }


    /**
     * NewApi is suppressed because setProgressDrawableTiled is reached only on the API 21 and
     * later branch.
     */
    @SuppressLint("NewApi")
    private static void setProgressTileDrawable(ProgressBar progressBar, int id) {
        if (PatchProxy.proxy(new Object[]{progressBar, new Integer(id)}, null, changeQuickRedirect, true, 40752, new Class[]{ProgressBar.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The drawable is loaded the same way on every API level; only the way it is applied
        // depends on the version.
        Drawable progressDrawable = progressBar.getResources().getDrawable(id);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // setProgressDrawableTiled is unavailable before API 21, so the hidden tileify is called instead
            progressBar.setProgressDrawable(callProgressBarMethod("tileify", progressBar, new Object[]{
                    progressDrawable,
                    false
            }));
        } else {
            // On API 21 and later the framework setter does the tiling, so no reflection is
            // needed.
            progressBar.setProgressDrawableTiled(progressDrawable);
        }
    }

    /**
     * 通过反射调用 ProgressBar 的 (Drawable, boolean) 方法
     */
    private static Drawable callProgressBarMethod(String methodName, Object progressBar, Object[] param) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{methodName, progressBar, param}, null, changeQuickRedirect, true, 40753, new Class[]{String.class, Object.class, Object[].class}, Drawable.class);
        if (proxyResult.isSupported) {
            return (Drawable) proxyResult.result;
        }
        Drawable drawable = null;

        try {
            // The lookup is fixed to a (Drawable, boolean) signature, so methodName must name a
            // ProgressBar method declared with exactly those parameters; getDeclaredMethod also
            // finds non-public ones.
            final Method method = ProgressBar.class.getDeclaredMethod(methodName, Drawable.class, boolean.class);
            // Needed because the looked-up method may not be public.
            method.setAccessible(true);
            // param is spread as the argument list, so it must hold a Drawable and a Boolean in
            // that order.
            drawable = (Drawable) method.invoke(progressBar, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

}
