/*
 * Replacement span that draws a run of subtitle text and places a small annotation word, srt.word,
 * centred above it. getSize measures both strings and reserves the wider width plus padding,
 * storing textWidth, wordWidth and size in fields that draw reads, so draw depends on getSize
 * having run for the same range. The annotation uses the span's own 10dp grey paint and sits
 * baselineOffset plus offset pixels above the text baseline.
 */
package refactor.business.dub.dub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class JapanSrtSpan extends ReplacementSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Srt.JapanSrt srt;
    private Paint paint;
    private int padding;
    private int baselineOffset;
    private int offset;
    private int textWidth;
    private int wordWidth;
    private int size;
    private int color;

    public JapanSrtSpan(Context context, Srt.JapanSrt japanSrt) {
        this.srt = japanSrt;
        paint = new Paint();
        paint.setTextSize(FZUtils.dp2px(context, 10));
        paint.setColor(Color.parseColor("#666666"));
        baselineOffset = FZUtils.dp2px(context, 18);
        padding = FZUtils.dp2px(context, 4);
    }

    /**
     * A non-zero color makes draw paint both the text and the annotation in that color; zero keeps
     * the default color rule.
     */
    public JapanSrtSpan(Context context, Srt.JapanSrt japanSrt, int color, boolean isAnswer) {
        this(context, japanSrt);
        this.color = color;
    }

    /**
     * Extra pixels by which the annotation is raised above the fixed 18dp baseline offset.
     */
    public JapanSrtSpan(Context context, Srt.JapanSrt japanSrt, int offset) {
        this(context, japanSrt);
        this.offset = offset;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect, false, 30806, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Worked example: text 40px, word 50px and padding 8px give size 58, so draw shifts the
        // text by 9px and starts the word at 4px. A word of 30px gives size 40, and the word is
        // centred 5px in. Equal widths still add the padding.
        textWidth = (int) paint.measureText(text, start, end);
        wordWidth = (int) this.paint.measureText(srt.word, 0, srt.word.length());
        if (wordWidth >= textWidth) {
            size = wordWidth + padding;
        } else {
            size = textWidth;
        }
        return size;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 30807, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            return;
        }
        // An explicit color wins and also recolors the caller's text paint. Otherwise the two
        // greys OneDubSrtVH uses for subtitle text give the annotation its default #666666, and
        // any other text color is copied to the annotation.
        if (color != 0) {
            this.paint.setColor(color);
            paint.setColor(color);
        } else if (paint.getColor() == Color.parseColor("#999999") || paint.getColor() == Color.parseColor("#333333")) {
            this.paint.setColor(Color.parseColor("#666666"));
        } else {
            this.paint.setColor(paint.getColor());
        }
        if (size > textWidth) {
            canvas.drawText(text, start, end, x + (size - textWidth) / 2f, y, paint);
        } else {
            canvas.drawText(text, start, end, x, y, paint);
        }
        if (size > textWidth) {
            canvas.drawText(srt.word, x + padding / 2f, y - baselineOffset - offset, this.paint);
        } else {
            canvas.drawText(srt.word, x + (textWidth - wordWidth) / 2f, y - baselineOffset - offset, this.paint);
        }
    }
}
