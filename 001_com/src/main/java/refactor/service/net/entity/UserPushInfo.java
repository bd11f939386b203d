package refactor.service.net.entity;

import com.fz.module.common.data.IKeep;

/**
 * Data holder carrying a single advert string, marked IKeep.
 */
public class UserPushInfo implements IKeep {
	public String advert;
}
