/*
 * Shows text with emoji tags replaced by small images. Each setText call copies the text into a
 * SpannableString and finds every bracketed run. Each run is looked up in FZEmojiParser's table,
 * and a match is covered with an ImageSpan of the named drawable, while unknown tags stay as plain
 * text. A static pool of up to ten views lets callers reuse instances through obtain and recycle.
 */
package refactor.common.baseUi.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.util.Pools;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情显示TextView
 */
public class FZEmojiTextView extends AppCompatTextView {
	private Context context;
	private static final Pools.SynchronizedPool<FZEmojiTextView> pool = new Pools.SynchronizedPool<>(10);
	public FZEmojiTextView(Context context) {
		super(context);
		setContext(context);
	}

	private void setContext(Context context) {
		this.context = context;
	}

	public FZEmojiTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setContext(context);
	}

	public FZEmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setContext(context);
	}


	/**
	 * 从对象池中获取一个
	 */
	public static FZEmojiTextView obtain(Context context) {
		// The context argument is used only when the pool is empty; a pooled view keeps the
		// context it was first built with.
		FZEmojiTextView recyclerTextView = pool.acquire();
		if (recyclerTextView == null) {
			return new FZEmojiTextView(context);
		} else {
			return recyclerTextView;
		}

	}

	public void recycle() {
		pool.release(this);
	}


	@Override
	public void setText(CharSequence text, BufferType type) {
		// Null is shown as empty text, and the buffer type passed in is replaced because spans
		// need a spannable buffer.
		SpannableString spannableString = new SpannableString(text == null ? "" : text);
		addEmojiSpans(spannableString);
		super.setText(spannableString, BufferType.SPANNABLE);
	}

	protected void addEmojiSpans(Spannable spannableString) {
		// Matches "[" then one or more characters other than "]" then "]", so in "a [OK] [b" only
		// "[OK]" is found.
		Pattern sinaPatten = Pattern.compile("(\\[[^\\]]+\\])", Pattern.CASE_INSENSITIVE);
		try {
			applyEmojiSpans(getContext(), spannableString, sinaPatten, 0);
		} catch (Exception e) {
			Log.e("dealExpression", e.getMessage());
		}
	}

	private void applyEmojiSpans(Context context, Spannable body, Pattern pattern, int startpos) throws Exception {

		Matcher matcher = pattern.matcher(body);

		while (matcher.find() && startpos < body.length()) {
			String emoji = matcher.group();
			String imgStr = FZEmojiParser.getEmojiMap().get(emoji);
			if (TextUtils.isEmpty(imgStr)) continue;

			int imgResId = context.getResources().getIdentifier(imgStr, "drawable", context.getPackageName());
			if (imgResId != 0) {
				Drawable drawable = getContext().getResources().getDrawable(imgResId);
				// Scales the image to a third of its intrinsic size and shifts it 5 px down; a 90
				// by 90 drawable gets bounds (0, 5, 30, 35).
				drawable.setBounds(0, 5, drawable.getIntrinsicWidth() / 3, drawable.getIntrinsicHeight() / 3 + 5);
				ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
				startpos = matcher.start() + emoji.length();
				body.setSpan(span, matcher.start(), startpos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

		}
	}
}
