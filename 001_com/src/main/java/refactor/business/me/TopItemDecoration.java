/*
 * Adds a 10dp gap above the first item of a RecyclerView and paints a white band of that height
 * along the top edge of the list, behind the items. getItemOffsets makes the gap only for adapter
 * position 0. onDraw fills the strip from y 0 down to the drawable's height, limited to the padded
 * width when the list clips to its padding.
 */
package refactor.business.me;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.utils.FZScreenUtils;

public class TopItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * White rectangle 10dp tall. Its screen-width intrinsic width is replaced by the bounds set in
     * onDraw.
     */
    private Drawable divider;

    public TopItemDecoration(Context context) {
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setIntrinsicHeight(FZScreenUtils.dp2px(context, 10));
        shapeDrawable.setIntrinsicWidth(FZScreenUtils.getScreenWidth(context));
        // -1 is opaque white as an ARGB colour int.
        shapeDrawable.getPaint().setColor(-1);
        this.divider = shapeDrawable;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int width;
        int i;
        // Nothing is drawn while the list has no layout manager.
        if (PatchProxy.proxy(new Object[]{canvas, recyclerView, state}, this, changeQuickRedirect, false, 39799, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported || recyclerView.getLayoutManager() == null) {
            return;
        }
        // save and restore keep the clip rectangle from affecting drawing that happens after this
        // decoration.
        canvas.save();
        // With clip-to-padding on, the band is held inside the content area. Example: a width of
        // 1080 with 24px side padding gives bounds from 24 to 1056.
        if (recyclerView.getClipToPadding()) {
            i = recyclerView.getPaddingLeft();
            width = recyclerView.getWidth() - recyclerView.getPaddingRight();
            canvas.clipRect(i, recyclerView.getPaddingTop(), width, recyclerView.getHeight() - recyclerView.getPaddingBottom());
        } else {
            width = recyclerView.getWidth();
            i = 0;
        }
        Drawable drawable = this.divider;
        // Top is always 0, so the band stays at the list's top edge regardless of scroll, and item
        // views drawn afterwards cover it wherever they overlap.
        drawable.setBounds(i, 0, width, drawable.getIntrinsicHeight());
        this.divider.draw(canvas);
        canvas.restore();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, 39800, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(rect, view, recyclerView, state);
        // Only position 0 gets the top gap; other rows, including views with no adapter position,
        // get an empty offset.
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            rect.set(0, FZUtils.dpToPx(recyclerView.getContext(), 10), 0, 0);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }
}
