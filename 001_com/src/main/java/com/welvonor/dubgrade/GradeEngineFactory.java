/*
 * Maps an integer engine type to a new GradeEngine: 0, 1 and 2 each pick one implementation, and
 * each call returns a fresh object.
 */
package com.welvonor.dubgrade;

import com.welvonor.dubgrade.chisheng.ChiShengGradeEngine;
import com.welvonor.dubgrade.xiansheng.XianShengGradeEngine;
import com.welvonor.dubgrade.xunfei.XunFeiGradeEngine;

/**
 * 引擎工厂
 */
public class GradeEngineFactory {
    public static GradeEngine create(int type) {
        switch (type) {
            case 0:
                return new XunFeiGradeEngine();
            case 1:
                return new ChiShengGradeEngine();
            case 2:
                return new XianShengGradeEngine();
        }
        // Any other type, such as 3 or -1, ends here, so callers get an exception instead of null.
        throw new IllegalArgumentException("类型错误！");
    }
}
