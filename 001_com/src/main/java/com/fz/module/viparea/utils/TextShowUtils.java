/*
 * Applies the certificate_style text appearance to one occurrence of a substring and returns the
 * same Spannable it was given.
 */
package com.fz.module.viparea.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import com.fz.module.viparea.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TextShowUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static Spannable applyTextAppearanceSpan(Context context, Spannable spanText, String allText, String subText,int start) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, spanText, allText, subText,
                new Integer(start)}, null, changeQuickRedirect, true, 16526,
                new Class[]{Context.class, Spannable.class, String.class, String.class, int.class}, Spannable.class);
        if (proxyResult.isSupported) {
            return (Spannable) proxyResult.result;
        }
        // start skips earlier matches, and the span covers the first occurrence at or after it.
        // spanText must hold the same characters as allText, and subText must occur there, because
        // indexOf otherwise returns -1.
        int searchStartIndex = allText.indexOf(subText,start);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span out of the style.
        spanText.setSpan(new TextAppearanceSpan(context, R.style.certificate_style), searchStartIndex, searchStartIndex + subText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;
    }
}
