/*
 * Dialog that tells the user how an album dub can be published and reports the choice through
 * SvipPayAlbumListener. The constructor only stores its inputs. onCreate picks the texts from
 * freeCount, where negative, zero and positive values each give a different layout. For zero or
 * more, it also builds an underlined list of album names with BottomLineSpan. onViewClicked
 * dismisses the dialog before calling the listener, and several methods begin with a PatchProxy
 * check that returns before the normal body when the call is supported.
 */
package refactor.business.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class SvipPayAlbumDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<String> albums;
    @BindView(R.id.tv_album_title)
    TextView mTvAlbumTitle;
    @BindView(R.id.tv_free_use)
    TextView mTvFreeUse;
    @BindView(R.id.tv_free_tip)
    TextView mTvFreeTip;
    @BindView(R.id.tv_publish_free)
    TextView mTvPublishFree;
    private String title;
    /**
     * Negative, zero and positive values each select a different set of texts in onCreate. A
     * positive value also decides which listener method the free-use button calls.
     */
    private int freeCount;
    private int publishPrice;
    private SvipPayAlbumListener listener;

    public SvipPayAlbumDialog(Context context, List<String> albums, String title, int freeCount, int publishPrice, SvipPayAlbumListener listener) {
        super(context, R.style.style_dialog_normal);
        this.albums = albums;
        this.listener = listener;
        this.title = title;
        this.freeCount = freeCount;
        this.publishPrice = publishPrice;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 39424, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, since the bound TextViews come from this
        // layout.
        setContentView(R.layout.dialog_payalbum);
        ButterKnife.bind(this);
        mTvAlbumTitle.setText(getContext().getString(R.string.dub_album_title, title));
        List<BottomLineSpan> spans = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        // A negative count shows plain free-use and publish texts, hides the tip and builds no
        // album list.
        if (freeCount < 0) {
            mTvFreeUse.setText(R.string.dub_free_use);
            mTvPublishFree.setText(getContext().getString(R.string.dub_publish_free, publishPrice));
            mTvFreeTip.setVisibility(View.GONE);
        } else {
            // A positive count shows the remaining free dubs, and zero shows the open prompt
            // instead. Each branch writes its own prefix, and the album names follow it.
            if (freeCount > 0) {
                mTvFreeTip.setText(getContext().getString(R.string.dub_free_dub_count, freeCount));
                mTvFreeTip.setVisibility(View.VISIBLE);
                mTvFreeUse.setText(R.string.botton_free_use);
                sb.append(getContext().getString(R.string.dub_will_use));
            } else {
                mTvFreeTip.setText(R.string.svip_free_tip);
                mTvFreeTip.setVisibility(View.VISIBLE);
                mTvFreeUse.setText(R.string.svip_open);
                sb.append(getContext().getString(R.string.svip_after_open));
            }

            // Builds "prefix + A、B + suffix" with an underline span per name. For example, with a
            // 3-char prefix and albums "AB", "C", the string becomes "xyzAB、C": AB spans 3 to 5
            // and C spans 6 to 7. Positions come from the builder length just before each name is
            // appended.
            for (String s : albums) {
                int start = sb.length();
                sb.append(s);
                // The separator goes after every name but the last. indexOf finds the first equal
                // entry, so for a repeated name the check uses that first position.
                if (albums.indexOf(s) < albums.size() - 1) {
                    sb.append("、");
                }
                spans.add(new BottomLineSpan(getContext(), start, start + s.length()));
            }
            // The suffix with publishPrice is appended after all names, so it carries no span.
            sb.append(getContext().getString(R.string.dub_publish_no_dub, publishPrice));
            SpannableString spannableString = new SpannableString(sb);
            // Spans are set only after the full text exists, because the SpannableString is
            // created from the finished builder.
            for (BottomLineSpan span : spans) {
                spannableString.setSpan(span, span.getStart(), span.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTvPublishFree.setText(spannableString);
        }

    }

    @OnClick({R.id.tv_direct_publish, R.id.tv_free_use, R.id.iv_cancel})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39425, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Routes by the clicked view id, and each handled case dismisses first. The free-use
        // button calls onFreeUseClicked only when freeCount is above zero and onPayClicked
        // otherwise, including for a negative count.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                listener.onPublishClicked();
                break;
            case R.id.tv_free_use:
                dismiss();
                if (freeCount > 0) {
                    listener.onFreeUseClicked();
                } else {
                    listener.onPayClicked();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Draws the spanned text unchanged with a filled common_blue bar beneath it, as wide as the
     * measured text.
     */
    public static class BottomLineSpan extends ReplacementSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Paint paint = new Paint();

        private int end;
        private int start;
        /**
         * width is written by getSize and read by draw, so each draw uses the width from the last
         * measure. leftOffset and horizontalPadding are fixed at zero here.
         */
        private int width, lineThickness, lineGap, leftOffset, horizontalPadding;

        public BottomLineSpan(Context context, int start, int end) {
            paint.setColor(ContextCompat.getColor(context, R.color.common_blue));
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            lineThickness = FZUtils.dpToPx(context, 2);
            leftOffset = 0;
            horizontalPadding = 0;
            lineGap = FZUtils.dpToPx(context, 4);
            this.start = start;
            this.end = end;
        }

        public int getEnd() {
            return end;
        }

        public int getStart() {
            return start;
        }

        /**
         * @param canvas 绘制画布
         * @param text   文本内容
         * @param start  span起始位置
         * @param end    span结束位置
         * @param x      span区域左上角x值
         * @param top    该行的上面
         * @param y      基线
         * @param bottom 该行的底部
         * @param paint  文本画笔
         */
        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            if (PatchProxy.proxy(new Object[]{canvas, text, start, end, x, top, y, bottom, paint}, this, changeQuickRedirect, false, 39427, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
                return;
            }
            x = x + leftOffset;
            canvas.drawText(text, start, end, x + horizontalPadding, y, paint);
            // With lineThickness at 2 dp and lineGap at 4 dp, the bar runs from 2 dp to 4 dp below
            // the baseline y. Horizontally it runs from x to x plus the measured width.
            canvas.drawRect(x, y - lineThickness + lineGap, x + width + horizontalPadding * 2, y + lineGap, this.paint);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{paint, text, start, end, fm}, this, changeQuickRedirect, false, 39426, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Returns the text's own width, so the span takes the same room as unstyled text, and
            // stores it for draw. fm is left untouched, so the line height does not change.
            return width = (int) paint.measureText(text, start, end);
        }
    }

    /**
     * Callbacks chosen by the dialog's buttons; each one runs after the dialog has been dismissed.
     */
    public interface SvipPayAlbumListener {
        void onPublishClicked();

        void onFreeUseClicked();

        void onPayClicked();
    }
}
