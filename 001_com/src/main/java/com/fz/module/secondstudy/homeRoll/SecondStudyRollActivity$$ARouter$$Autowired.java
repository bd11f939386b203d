/*
 * Copies the roll activity's routed arguments out of its launch Intent into its fields. The two
 * string lists arrive as string extras and ARouter's SerializationService parses them into
 * ArrayList<String>. categoryId and index are read directly. inject must run after the activity
 * has its Intent and before those fields are read.
 */
package com.fz.module.secondstudy.homeRoll;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class SecondStudyRollActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SecondStudyRollActivity substitute = (SecondStudyRollActivity)target;
    // With no SerializationService registered the lookup yields null, so both list fields keep
    // their prior values and only an error is logged.
    if (null != serializationService) {
      substitute.courseIdList = serializationService.parseObject(substitute.getIntent().getStringExtra("courseIdList"), new TypeWrapper<ArrayList<String>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'courseIdList' in class 'SecondStudyRollActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.coverList = serializationService.parseObject(substitute.getIntent().getStringExtra("coverList"), new TypeWrapper<ArrayList<String>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'coverList' in class 'SecondStudyRollActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.categoryId = substitute.getIntent().getStringExtra("categoryId");
    // The field's current value is the default, so a missing extra leaves index at 0 unless it was
    // set earlier.
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
