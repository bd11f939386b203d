/*
 * Text answer option holding its text, a centered flag and a tall flag. The two-argument
 * constructor leaves tall false, and the three-argument one chains to it before setting tall.
 * TextPickOptionVH reads all three when binding.
 */
package com.fz.module.wordbook.common.question.pickoption;

import com.meituan.robust.ChangeQuickRedirect;

public class TextPickOption extends PickOption {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String text;
    private boolean centered;
    private boolean tall;

    public TextPickOption(String text, boolean centered) {
        this.text = text;
        this.centered = centered;
    }

    public String getText() {
        return text;
    }

    public boolean isCentered() {
        return centered;
    }

    public boolean isTall() {
        return tall;
    }

    public TextPickOption(String text, boolean centered, boolean tall) {
        this(text, centered);
        this.tall = tall;
    }

}
