/*
 * Empty marker event; it carries no data, only its type.
 */
package com.fz.module.dub.works.data;

import com.fz.module.common.data.IKeep;

public class StopFullEvent implements IKeep {

}
