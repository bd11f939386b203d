// Stand-in for the XS (xiansheng) SingEngine SDK (com.constraint.CoreProvideTypeEnum): where grading runs.
package com.constraint;

public enum CoreProvideTypeEnum {
    CLOUD, NATIVE, AUTO
}
