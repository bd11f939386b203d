/*
 * Lists the three dubbing modes, and each carries a fixed string tag returned by getMsg.
 */
package refactor.business.dub.dubbing;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public enum DubMode implements Serializable {
    NEW("new"),
    CLASSIC("classic"),
    ONE_DUB("ktv");
    public static ChangeQuickRedirect changeQuickRedirect;

    DubMode(String msg) {
        this.msg = msg;
    }
    public String getMsg() {
        return msg;
    }
    private String msg;
}
