package com.fz.lib.lib_grade;

import com.fz.lib.lib_grade.chisheng.ChiShengGradeEngine;
import com.fz.lib.lib_grade.shengtong.ShengTongGradeEngine;
import com.fz.lib.lib_grade.tencent.TencentGradeEngine;

/**
 * Creates a new, uninitialised engine of the given type; the types are the supplier numbers that
 * CommonGradeResult records (1 ChiSheng, 3 Tencent, 4 ShengTong).
 */
public class GradeEngineFactory {

    public static GradeEngine createGradeEngine(int type) {
        switch (type) {
            case 3:
                return new TencentGradeEngine();
            case 4:
                return new ShengTongGradeEngine();
            default:
                return new ChiShengGradeEngine();
        }
    }
}
