package com.fz.module.viparea.giftCardGive.classRoom;

import com.fz.module.viparea.giftCardGive.base.BaseGiveUserFragment;

/**
 * 展示我的班级里可以赠送的学生; all behaviour comes from the shared give-user base screen.
 */
public class ClassRoomFragment extends BaseGiveUserFragment {
}
