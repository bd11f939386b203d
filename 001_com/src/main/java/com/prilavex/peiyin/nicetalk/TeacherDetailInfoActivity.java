package com.prilavex.peiyin.nicetalk;

import com.prilavex.peiyin.baseclass.BaseActivity;

/**
 * 老师详细信息
 */
public class TeacherDetailInfoActivity extends BaseActivity {
}
