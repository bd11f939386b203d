/*
 * Static UI and parsing helpers. The two apply methods switch a TextView between an added look and
 * a not-added look. They differ only in the not-added text and in whether an icon is set.
 * safeParseInt turns a string into an int and falls back to 0 when parsing fails.
 */
package refactor.business.plan.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PlanHelper {
    /**
     * Whenever a PatchProxy redirect reports isSupported, each method returns right away or
     * returns the redirect's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    public static void applyAddState(Context context, TextView vTvAddBook, boolean isAdded) {
        if (PatchProxy.proxy(new Object[]{context, vTvAddBook, new Byte(isAdded ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 43325, new Class[]{Context.class, TextView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The later setBackgroundResource call decides the final background. Clearing the compound
        // drawables removes the icon that the not-added branch may have set earlier.
        if (isAdded) {
            vTvAddBook.setText("已添加");
            vTvAddBook.setBackground(null);
            vTvAddBook.setTextColor(Color.parseColor("#ccd8d8"));
            vTvAddBook.setBackgroundResource(2131233998);
            vTvAddBook.setCompoundDrawables(null, null, null, null);
        } else {
            vTvAddBook.setText("添加");
            vTvAddBook.setBackgroundResource(2131232682);
            vTvAddBook.setTextColor(Color.WHITE);
            Drawable newBookIcon;
            // If getDrawable yields null, no icon is set. setBounds is needed because
            // setCompoundDrawables draws using each drawable's own bounds.
            if ((newBookIcon = ResourcesCompat.getDrawable(context.getResources(), 2131233703, null)) != null) {
                newBookIcon.setBounds(0, 0, newBookIcon.getMinimumWidth(), newBookIcon.getMinimumHeight());
                vTvAddBook.setCompoundDrawables(newBookIcon, null, null, null);
            }
        }
    }

    public static void applyWordBookState(Context context, TextView vTvAddBook, boolean isAdded) {
        if (PatchProxy.proxy(new Object[]{context, vTvAddBook, new Byte(isAdded ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 43326, new Class[]{Context.class, TextView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Same as applyAddState, except that the not-added branch leaves the compound drawables
        // alone, so any icon already on the view stays.
        if (isAdded) {
            vTvAddBook.setText("已添加");
            vTvAddBook.setBackground(null);
            vTvAddBook.setTextColor(Color.parseColor("#ccd8d8"));
            vTvAddBook.setBackgroundResource(2131233998);
            vTvAddBook.setCompoundDrawables(null, null, null, null);
        } else {
            vTvAddBook.setText("背单词");
            vTvAddBook.setBackgroundResource(2131232682);
            vTvAddBook.setTextColor(Color.WHITE);
        }
    }

    public static int safeParseInt(String s) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s}, null, changeQuickRedirect, true, 43327, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }

        // Null, empty, non-numeric or out-of-range input all give 0. For example "12" gives 12 and
        // "abc" gives 0, so a real "0" looks the same as a failure.
        int time = 0;
        try {
            time = Integer.parseInt(s);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return time;
    }
}
