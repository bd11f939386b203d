package refactor.common.picturePicker;

import java.io.Serializable;

/**
 * A picture offered for picking: its id (0 for a local file), its path or url, and whether and in
 * which order it was picked.
 */
public class FZPicture implements Serializable {

    public int id;
    public String path;
    public boolean isSelected;
    /**
     * Order in which the picture was picked, from 1.
     */
    public int index;

    public FZPicture(int id, String path) {
        this.id = id;
        this.path = path;
    }
}
