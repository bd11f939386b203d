package com.fz.module.dub.data.entity;

import com.fz.module.dub.data.IKeep;

public class ShowDubbedUserEntity implements IKeep {

    public String avatar;
}
