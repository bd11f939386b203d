/*
 * Serializable share target passed under the intent key "extra"; shareToWitch picks fans (1),
 * followers (2) or a group (3).
 */
package refactor.business.me.activity;

import java.io.Serializable;

public class FZShareTextbookActivityExtra implements Serializable {

    public boolean isVisible;
    public String  id;
    public boolean isAlbum;
    public String  cover;
    public String  name;
    public boolean isVip;
    public int     shareToWitch;

}
