package refactor.business.learn.view;

import com.fz.module.dub.R;

/**
 * Which subtitle lines the audio detail shows: both languages, English only or Chinese only, with
 * the label and icon of the switch button.
 */
public enum FmSrtLanguage {
    ALL("中英", R.drawable.module_dub_ic_language_all),
    EN("英文", R.drawable.module_dub_ic_language_english),
    ZH("中文", R.drawable.module_dub_ic_language_all);

    private final String title;
    private final int icon;

    FmSrtLanguage(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * The language the switch moves to: ALL, then EN, then ZH, then ALL again.
     */
    public FmSrtLanguage next() {
        switch (this) {
            case ALL:
                return EN;
            case EN:
                return ZH;
            default:
                return ALL;
        }
    }
}
