/*
 * Gson maps the JSON keys "index" and "type" onto the two private fields, which are read and
 * written through the getters and setters. The two string constants are type names that callers
 * compare against; this class itself never uses them.
 */
package refactor.common.base;

import com.fz.module.dub.data.IKeep;
import com.google.gson.annotations.SerializedName;

public class AbTestEntity implements IKeep {
    public static final String TYPE_HOME_EVALUATE = "evaluate";
    public static final String TYPE_HOME_SHOW = "homeShow";

    @SerializedName("index")
    private String index;
    @SerializedName("type")
    private int type;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
