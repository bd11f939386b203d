/*
 * Static helpers for the dubbing module: they pick a cache directory, send ad impression and click
 * events through the tracking service found by router path, turn counts, byte values and durations
 * into short display strings, and start, stop or tint views. Most count formatters pass through
 * formatCountUnits or formatWanCount, which pick a unit by size. Every method except
 * getPlaceholderTime first hands its arguments to PatchProxy and, when the proxied call reports
 * isSupported, returns that result instead of running its own body.
 */
package com.fz.module.dub.utils;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.R;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;

public class DubUtils {
    /**
     * Shared redirect passed to each PatchProxy.proxy call in this class, alongside a number that
     * differs per method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getCachePath(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5795, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String str = "mounted";
        // The internal cache is chosen here only when external storage is not mounted and is also
        // removable; if it is unmounted but not removable, the external cache directory is still
        // tried below.
        if (!str.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
            return context.getCacheDir().getPath();
        }
        // getExternalCacheDir can return null, in which case the internal cache path is the
        // fallback.
        if (context.getExternalCacheDir() != null) {
            return context.getExternalCacheDir().getPath();
        }
        return context.getCacheDir().getPath();
    }

    /**
     * Sends the ad site, name, id and number as an AD_impression event; if the router finds no
     * tracking service, nothing is sent and no error is raised.
     */
    public static void trackAdImpression(String str, String str2, String str3, int i) {
        if (!PatchProxy.proxy(new Object[]{str, str2, str3, new Integer(i)}, null, changeQuickRedirect, true, 5796, new Class[]{String.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            HashMap hashMap = new HashMap();
            hashMap.put("Ad_site", str);
            hashMap.put("Ad_name", str2);
            hashMap.put("ad_id", str3);
            hashMap.put("Ad_number", Integer.valueOf(i));
            TrackService trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
            if (trackService != null) {
                trackService.track("AD_impression", hashMap);
            }
        }
    }

    /**
     * Same payload and lookup as trackAdImpression, sent under the AD_click event name.
     */
    public static void trackAdClick(String str, String str2, String str3, int i) {
        if (!PatchProxy.proxy(new Object[]{str, str2, str3, new Integer(i)}, null, changeQuickRedirect, true, 5797, new Class[]{String.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            HashMap hashMap = new HashMap();
            hashMap.put("Ad_site", str);
            hashMap.put("Ad_name", str2);
            hashMap.put("ad_id", str3);
            hashMap.put("Ad_number", Integer.valueOf(i));
            TrackService trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
            if (trackService != null) {
                trackService.track("AD_click", hashMap);
            }
        }
    }

    /**
     * The result is whatever FZUtils.formatRelativeTime returns for the long value;
     * formatBytesLabel also delegates here.
     */
    public static String formatBytes(Context context, long j) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Long(j)}, null, changeQuickRedirect, true, 5801, new Class[]{Context.class, Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return FZUtils.formatRelativeTime(context, j);
    }

    public static String formatFansCount(Context context, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(i)}, null, changeQuickRedirect, true, 5800, new Class[]{Context.class, Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The fans string resource receives the unit-shortened count, so 1500 fans appear as
        // "1.5K" inside it.
        return context.getString(R.string.module_dub_fans_count, new Object[]{formatCountUnits(i)});
    }

    public static String formatCount(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, 5799, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return formatCountUnits(i);
    }

    /**
     * Below 1000 the plain number is returned, thousands get one decimal and "K", and from 10000
     * up the value is divided by 10000 and suffixed "W". For example, 999 gives "999", 1500 gives
     * "1.5K", 25000 gives "2.5W", and 9999 gives 9.999, which rounds to "10.0K". Negative numbers
     * fall into the first branch. DecimalFormat follows the default locale, so the decimal
     * separator can differ.
     */
    public static String formatCountUnits(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, 5798, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (i < 1000) {
            StringBuilder sb = new StringBuilder();
            sb.append(i);
            sb.append("");
            return sb.toString();
        } else if (i < 10000) {
            return new DecimalFormat("#0.0").format(((double) i) / 1000.0d) + "K";
        } else {
            return new DecimalFormat("#0.0").format(((double) i) / 10000.0d) + "W";
        }
    }

    public static String formatBadgeCount(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, 5804, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (i >= 99) {
            return "99+";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(i);
            sb.append("");
            return sb.toString();
        }
    }

    public static String formatBytesLabel(Context context, long j) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Long(j)}, null, changeQuickRedirect, true, 5802, new Class[]{Context.class, Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return formatBytes(context, j);
    }

    public static String formatPlays(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, 5803, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Appends the plays label to the shortened count, e.g. 1500 gives "1.5K播放".
        StringBuilder sb = new StringBuilder();
        sb.append(formatCountUnits(i));
        sb.append("播放");
        return sb.toString();
    }

    public static String formatLikes(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, 5805, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (i > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(i);
            sb.append("");
            return sb.toString();
        } else {
            return "点赞";
        }
    }

    /**
     * The ImageView's drawable must be an AnimationDrawable, otherwise the cast throws
     * ClassCastException; stopAnimation has the same requirement.
     */
    public static void startAnimation(ImageView imageView) {
        if (!PatchProxy.proxy(new Object[]{imageView}, null, changeQuickRedirect, true, 5806, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            ((AnimationDrawable) imageView.getDrawable()).start();
        }
    }

    public static void stopAnimation(ImageView imageView) {
        if (!PatchProxy.proxy(new Object[]{imageView}, null, changeQuickRedirect, true, 5808, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.stop();
            // Selecting frame 0 after stopping leaves the view on its first frame rather than on
            // the frame where it stopped.
            animationDrawable.selectDrawable(0);
        }
    }

    public static String formatDurationSeconds(long j) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(j)}, null, changeQuickRedirect, true, 5807, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        Formatter formatter = new Formatter(sb, Locale.getDefault());
        // The long is narrowed to int before being split into hours, minutes and seconds. For
        // example, 3725 gives 1, 2 and 5 and the text "1:02:05", while 125 has no hour part and
        // gives "02:05".
        int i = (int) j;
        int i2 = i % 60;
        int i3 = (i / 60) % 60;
        int i4 = i / 3600;
        // The Formatter writes into sb, which is emptied first so the returned text holds only
        // this duration.
        sb.setLength(0);
        if (i4 > 0) {
            return formatter.format("%d:%02d:%02d", new Object[]{Integer.valueOf(i4), Integer.valueOf(i3), Integer.valueOf(i2)}).toString();
        }
        return formatter.format("%02d:%02d", new Object[]{Integer.valueOf(i3), Integer.valueOf(i2)}).toString();
    }

    public static String getPlaceholderTime(int i) {
        return "10:10";
    }

    public static String formatNumberString(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5809, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (TextUtils.isEmpty(str)) {
            return "0";
        } else {
            try {
                return formatWanCount(Integer.parseInt(str));
            } catch (NumberFormatException e) {
                return str;
            }
        }
    }

    /**
     * Values above 9999 are divided by 10000 as a float and shown with exactly two decimals and
     * the 万 suffix, e.g. 25000 gives "2.50万"; values up to 9999 are returned as plain numbers.
     */
    public static String formatWanCount(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, 5810, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (i > 9999) {
            return new DecimalFormat("0.00").format(i / 10000.0F) + "万";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(i);
            sb.append("");
            return sb.toString();
        }
    }

    public static void applyGradient(TextView textView, int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{textView, new Integer(i), new Integer(i2)}, null, changeQuickRedirect, true, 5811, new Class[]{TextView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // The gradient runs horizontally from x 0 to text size times character count, an
            // estimate of the text width, and CLAMP keeps the end color past that point;
            // invalidate redraws the text with the new shader.
            textView.getPaint().setShader(new LinearGradient(0.0f, 0.0f, textView.getPaint().getTextSize() * ((float) textView.getText().length()), 0.0f, i, i2, Shader.TileMode.CLAMP));
            textView.invalidate();
        }
    }
}
