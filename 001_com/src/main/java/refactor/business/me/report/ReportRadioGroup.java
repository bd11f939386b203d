/*
 * Lays its children out in a fixed grid of two columns and three rows that fills the size the
 * parent offers. onMeasure derives one cell size from the padded area and stores it in columnWidth
 * and rowHeight. onLayout then reads those fields, so it depends on measure having run first. The
 * first three children fill the left column from top to bottom, and later ones fill the right
 * column.
 */
package refactor.business.me.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReportRadioGroup extends ViewGroup {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int columnWidth;
    private int rowHeight;

    public ReportRadioGroup(Context context) {
        super(context);
    }

    public ReportRadioGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.View
    public void onMeasure(int i, int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 41398, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only the sizes are read and the spec modes are ignored, so a wrap_content spec still
        // yields the full offered size.
        int size = View.MeasureSpec.getSize(i);
        int size2 = View.MeasureSpec.getSize(i2);
        // Example: a width of 720 with 20 padding on each side gives (720-40)/2 = 340 per column.
        // A height of 600 with no vertical padding gives 200 per row, and integer division drops
        // any remainder.
        this.columnWidth = (size - getPaddingLeft()) - getPaddingRight();
        this.columnWidth /= 2;
        this.rowHeight = (size2 - getPaddingTop()) - getPaddingBottom();
        this.rowHeight /= 3;
        for (int i3 = 0; i3 < getChildCount(); i3++) {
            // Every child is forced to exactly one cell size (the mode value is
            // MeasureSpec.EXACTLY), whatever its own layout params ask for.
            getChildAt(i3).measure(View.MeasureSpec.makeMeasureSpec(this.columnWidth, 1073741824), View.MeasureSpec.makeMeasureSpec(this.rowHeight, 1073741824));
        }
        setMeasuredDimension(size, size2);
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)}, this, changeQuickRedirect, false, 41399, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (int i5 = 0; i5 < getChildCount(); i5++) {
            View childAt = getChildAt(i5);
            // Indexes 0 to 2 go in the left column at row i5, and later ones go in the right
            // column at row i5-3. For example, child 4 spans from top plus rowHeight to top plus
            // twice rowHeight.
            if (i5 < 3) {
                childAt.layout(getPaddingLeft(), getPaddingTop() + (this.rowHeight * i5), getPaddingLeft() + this.columnWidth, getPaddingTop() + ((i5 + 1) * this.rowHeight));
            } else {
                childAt.layout(getPaddingLeft() + this.columnWidth, getPaddingTop() + ((i5 - 3) * this.rowHeight), getPaddingLeft() + (this.columnWidth * 2), getPaddingTop() + ((i5 - 2) * this.rowHeight));
            }
        }
    }
}
