/*
 * Collects the form fields for launching a contest, checks them and packs them into a request map.
 * Setters fill the private fields. jugdeParams walks the required fields in a fixed order and
 * returns a message for the first one that is missing or invalid, or null when all of them pass.
 * getParams then converts the state into String values, trimming the free text and dividing the
 * times by 1000. getCode creates the invite code lazily, getCodeTipString also calls it, and
 * getParams sends the code only when limit_type is not 0.
 */
package refactor.business.contest.model;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBean;
import refactor.common.utils.FZResourceUtils;
import refactor.common.utils.FZStringUtils;

/**
 * 发起比赛的时候上传的数据
 */

public class FZContestUploadData implements FZBean {
    /**
     * Passed to each PatchProxy.proxy call; a result that reports isSupported replaces the
     * method's own logic.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Parallel label arrays: limits holds the short names and limits_sub the matching explanations
     * at the same index. Index 0 describes open entry, which is the case where getParams sends no
     * code.
     */
    public static final String[] limits_sub = new String[]{"所有用户都可以参与", "需输入邀请码才可以参与"};
    public static final String[] limits = new String[]{"公开", "加密"};
    /**
     * setRank_type stores this one-based; while it stays 0 the field counts as unset and fails
     * jugdeParams.
     */
    private int rank_type;// 排行模式
    private String course_id;
    private String code;
    private String title;
    private String desc;
    private long begin_time;
    private long end_time;
    private String rule;
    private String pic;
    private String prize;
    /**
     * -1 marks that no choice has been made yet; jugdeParams rejects any negative value.
     */
    private int limit_type = -1; // 是否有限制
    private boolean isUploadedPic;

    public int getRank_type() {
        return rank_type;
    }

    public void setRank_type(int i) {
        // The argument is stored plus one, so 0 becomes 1 and any i of 0 or more passes the
        // rank_type <= 0 check in jugdeParams.
        rank_type = i + 1;
    }

    public long getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29585, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Filled once from FZStringUtils.randomString(8) and then kept, so repeated calls,
        // including those from getCodeTipString, return the same code.
        if (code == null)
            code = FZStringUtils.randomString(8);
        return code;
    }

    public Spanned getCodeTipString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29586, new Class[0], Spanned.class);
        if (result.isSupported) {
            return (Spanned) result.result;
        }
        // Goes through getCode rather than the field, so showing the tip creates the code if none
        // exists yet.
        return Html.fromHtml("您的邀请码是 <font color='#2bc329'>" + getCode() + "</font>");
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(Collection<FZICourseVideo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 29584, new Class[]{Collection.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null collection clears course_id. An empty one yields "", which jugdeParams also
        // treats as missing.
        if (list == null) {
            course_id = null;
        } else {
            int index = 0;
            StringBuffer buffer = new StringBuffer();
            for (FZICourseVideo course : list) {
                // Only the last element is written without a trailing comma, so ids 3, 5 and 8
                // join to "3,5,8".
                if (index >= list.size() - 1) {
                    buffer.append(course.getId());
                } else {
                    buffer.append(course.getId() + ",");
                }
                index++;
            }
            course_id = buffer.toString();
        }
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public int getLimit_type() {
        return limit_type;
    }

    public void setLimit_type(int limit_type) {
        this.limit_type = limit_type;
    }

    public String getRule() {
        return rule;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public boolean isUploadedPic() {
        return isUploadedPic;
    }

    public void setUploadedPic(boolean isUploadedPic) {
        this.isUploadedPic = isUploadedPic;
    }

    // 检查所必要的参数
    public String jugdeParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29583, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String tip;
        // Most branches fill a shared template resource with the label resource of the field at
        // fault. The first failure wins, so the order of the branches decides which message the
        // user sees.
        if (TextUtils.isEmpty(pic)) {
            tip = FZResourceUtils.getString(2131820952);
            return String.format(tip, FZResourceUtils.getString(2131820920));
        } else if (TextUtils.isEmpty(title)) {
            tip = FZResourceUtils.getString(2131820952);
            return String.format(tip, FZResourceUtils.getString(2131820937));
        } else if (!Pattern.compile("^[\\u4e00-\\u9fa5_\\-a-zA-Z0-9]+$").matcher(title).matches()) {
            return FZResourceUtils.getString(2131820937) + "只支持中文，大小写字母，数字";
        } else if (TextUtils.isEmpty(desc)) {
            tip = FZResourceUtils.getString(2131820952);
            return String.format(tip, FZResourceUtils.getString(2131820931));
        } else if (desc.length() < 10) {
            tip = String.format(FZResourceUtils.getString(2131820984), 10);
            return FZResourceUtils.getString(2131820931) + tip;
        } else if (TextUtils.isEmpty(rule)) {
            tip = FZResourceUtils.getString(2131820952);
            return String.format(tip, FZResourceUtils.getString(2131820940));
        } else if (rule.length() < 10) {
            tip = String.format(FZResourceUtils.getString(2131820984), 10);
            return FZResourceUtils.getString(2131820940) + tip;
        } else if (limit_type < 0) {
            tip = FZResourceUtils.getString(2131820952);
            return String.format(tip, FZResourceUtils.getString(2131820936));
        } else if (begin_time <= 0) {
            tip = FZResourceUtils.getString(2131820952);
            return String.format(tip, FZResourceUtils.getString(2131820942));
        } else if (end_time <= 0) {
            tip = FZResourceUtils.getString(2131820952);
            return String.format(tip, FZResourceUtils.getString(2131820933));
        } else if (TextUtils.isEmpty(course_id)) {
            tip = FZResourceUtils.getString(2131820952);
            return String.format(tip, FZResourceUtils.getString(2131820930));
        } else if (rank_type <= 0) {
            tip = FZResourceUtils.getString(2131820952);
            return String.format(tip, FZResourceUtils.getString(2131820941));
        } else
            return null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Map<String, String> getParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29582, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map<String, String>) result.result;
        }
        Map<String, String> params = new HashMap<>();
        // Free text is trimmed behind a null guard, while pic and course_id are passed as stored.
        params.put("title", title != null ? title.trim() : title);
        params.put("pic", pic);
        params.put("course_id", course_id);
        // Millisecond times become seconds by integer division, so 90500 gives "90".
        params.put("begin_time", String.valueOf(begin_time / 1000));
        params.put("end_time", String.valueOf(end_time / 1000));
        // A limit_type of 0 sends code as null. Any other value sends the field itself rather than
        // getCode(), so the field holds a code only if getCode() ran earlier.
        if (getLimit_type() == 0) {
            params.put("code", null);
        } else {
            params.put("code", code);
        }
        // rank_type is sent in the one-based form that setRank_type stored.
        params.put("rank_type", String.valueOf(rank_type));
        params.put("desc", desc != null ? desc.trim() : desc);
        params.put("rule", rule != null ? rule.trim() : rule);
        params.put("prize", prize != null ? prize.trim() : prize);
        return params;
    }
}
