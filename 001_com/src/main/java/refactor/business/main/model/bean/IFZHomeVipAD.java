/*
 * Describes a source of home VIP ads that exposes its list of VIP ad items.
 */
package refactor.business.main.model.bean;

import com.fz.module.viparea.data.javaimpl.IVipADItem;

import java.util.List;

public interface IFZHomeVipAD {

    List<? extends IVipADItem> getVipADItemList();
}
