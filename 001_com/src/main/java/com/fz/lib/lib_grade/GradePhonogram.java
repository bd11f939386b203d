package com.fz.lib.lib_grade;

/**
 * Phonetic symbols of one engine phone: British (en) and American (us).
 */
public class GradePhonogram implements IKeep {
    public String en;
    public String us;
}
