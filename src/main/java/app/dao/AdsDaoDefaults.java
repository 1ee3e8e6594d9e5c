/*
 * Inserts the ads of the list one by one, each through a separate insertAll call on the given DAO;
 * an empty list inserts nothing.
 */
package app.dao;

import ir.telvetia.app.interfaces.DatabaseDAOs;
import ir.telvetia.app.models.AdsModel;

import java.util.List;

public final class AdsDaoDefaults {
    public static void insertAll(DatabaseDAOs.AdsDao adsDao, List<AdsModel> adsModelList) {
        for (AdsModel adsModel : adsModelList) {
            adsDao.insertAll(adsModel);
        }
    }
}
