/*
 * Draws a vertical strip of index letters and, as the user touches or drags along it, scrolls a
 * linked ListView to the matching section and shows the letter in an optional header TextView.
 * onDraw() lays the labels out in equal bands and stores the band height. getSectionIndexForY()
 * then uses that height to turn a touch's Y coordinate into a label index.
 * setHeaderTextAndscroll() looks that label up among the String sections of the list's
 * SectionIndexer adapter and jumps to the section's first position. The list and header come from
 * setListView() and setHeader(); without a list, only the header text changes.
 */
package refactor.business.schoolClass.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 字母索引侧边栏。
 */
public class ClassSidebar extends View {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Shared by every label and centered on the x passed to drawText, so labels sit in the middle
     * of the strip.
     */
    private Paint paint;
    private ListView listView;
    private TextView header;
    /**
     * Labels that are both drawn and matched against the adapter's sections; setSections()
     * replaces them as a whole.
     */
    private String[] sections;
    /**
     * Height of one label band, written on each onDraw(); 0 until the first draw.
     */
    private float itemHeight;

    public ClassSidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44925, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Default of 27 labels: A to Z, followed by "#".
        sections = new String[]{
                "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.fz_tab_indicator));
        paint.setTextAlign(Paint.Align.CENTER);
        // A text size of 10 dp, converted to pixels for the paint.
        paint.setTextSize(AppUtils.dpToPx(10));
    }

    /**
     * Unwraps a HeaderViewListAdapter to reach the adapter inside it, since ListView wraps its
     * adapter once headers or footers are added. Returns null when that adapter is not a
     * SectionIndexer or has no items. It dereferences listView, so its one caller checks listView
     * for null first.
     */
    private SectionIndexer getSectionIndexer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44928, new Class[0], SectionIndexer.class);
        if (result.isSupported) {
            return (SectionIndexer) result.result;
        }
        SectionIndexer sectionIndexer = null;
        ListAdapter adapter;
        if (listView.getAdapter() instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
        } else {
            adapter = listView.getAdapter();
        }

        if (adapter instanceof SectionIndexer && adapter.getCount() != 0) {
            sectionIndexer = (SectionIndexer) adapter;
        }
        return sectionIndexer;
    }

    /**
     * 根据触摸位置设置表头文字并滚动列表
     */
    private void setHeaderTextAndscroll(MotionEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 44927, new Class[]{MotionEvent.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // The header text is updated before any list checks, so it changes even when the list
        // cannot be scrolled.
        String text = sections[getSectionIndexForY(event.getY())];
        if (header != null) {
            header.setText(text);

        }
        if (listView == null || listView.getAdapter() == null)
            return;
        SectionIndexer s = getSectionIndexer();
        if (s == null)
            return;


        // Only an adapter whose sections are a String[] can be matched; any other section type
        // leaves the list where it is.
        if (s.getSections() == null || !(s.getSections() instanceof String[]))
            return;
        String[] query = (String[]) s.getSections();

        // Scanning from the end means that if the adapter lists a label twice, its last occurrence
        // decides the target. A label missing from the adapter, such as "Q" when there are no Q
        // entries, scrolls nothing.
        for (int i = query.length - 1; i > -1; i--) {
            if (query[i].equals(text)) {
                // getPositionForSection() counts positions in the wrapped adapter, so the header
                // rows are added to get the ListView position. For example, a section starting at
                // 12 with 2 headers selects row 14.
                listView.setSelection(s.getPositionForSection(i)
                        + listView.getHeaderViewsCount());
                return;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 44926, new Class[]{Canvas.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        super.onDraw(canvas);
        // getWidth() / 2 is integer division, so an odd width of 31 centers the labels at 15.
        float xPos = getWidth() / 2;
        // One spare band is reserved. With 27 labels and a height of 560 px, the band is 560 / 28
        // = 20 (integer division), and the baselines fall at 20, 40, ..., 540.
        itemHeight = getHeight() / (sections.length + 1);
        // Label i is drawn with its baseline at the bottom of band i, so it roughly fills the span
        // from i*itemHeight to (i+1)*itemHeight that getSectionIndexForY() maps back to i.
        for (int i = sections.length - 1; i > -1; i--) {
            canvas.drawText(sections[i], xPos, itemHeight * (i+1), paint);
        }

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 44929, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returning true for ACTION_DOWN makes this view receive the MOVE and UP events that
        // follow in the same gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setHeaderTextAndscroll(event);
                // The pressed background is set only when a header exists, while UP and CANCEL
                // always reset the background color.
                if (header != null) {
                    header.setVisibility(View.VISIBLE);
                    setBackgroundResource(R.drawable.bg_school_class_all);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (header != null) {
                    header.setVisibility(View.INVISIBLE);
                }
                // Restores the idle look whether the gesture ended normally or was cancelled.
                setBackgroundColor(0x66F0F0F0);
                return true;
            case MotionEvent.ACTION_MOVE:
                setHeaderTextAndscroll(event);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }


    /**
     * 设置前面的字母表头用
     */
    public void setHeader(TextView header) {
        this.header = header;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    /**
     * Takes effect at the next onDraw(), which recomputes itemHeight from the new label count;
     * touches before that still use the old band height.
     */
    public void setSections(String[] sections) {
        this.sections = sections;
    }

    /**
     * 通过Y轴坐标获取字母的角标, 最小值为0, 最大值为size-1
     *
     * @param y Y轴坐标
     * @return 字母的角标
     */
    private int getSectionIndexForY(float y) {
        // With itemHeight 20, y = 45 gives 2 ("C" by default). y = 550, in the spare bottom band,
        // gives 27, which is clamped to 26 ("#"). A drag far above the strip gives a negative
        // index, which is clamped to 0. Before the first draw itemHeight is 0: a positive y
        // divides to infinity and clamps to the last label, while y = 0 gives NaN, which casts to
        // 0.
        int index = (int)((y + 0) / itemHeight);
        if (index < 0) {
            index = 0;
        }
        if (index > sections.length - 1) {
            index = sections.length - 1;
        }
        return index;
    }
}
