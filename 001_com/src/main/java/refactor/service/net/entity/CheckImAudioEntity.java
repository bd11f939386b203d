/*
 * Data holder with a single queryId string field, marked IKeep.
 */
package refactor.service.net.entity;

import com.fz.module.common.data.IKeep;

public class CheckImAudioEntity implements IKeep {
	public String queryId;

}
