/*
 * Builds a session's DAOs from the master's config map. Each DaoConfig is cloned and given an
 * identity scope of the requested type, and a DAO is created on that clone. The DAO is then
 * registered under its entity class, so AbstractDaoSession's generic insert, load and query calls
 * can find it. The clones keep this session's cache apart from other sessions made from the same
 * map.
 */
package com.hd.trans.db.greenDao;

import com.hd.trans.db.bean.Limit4UseBean;
import com.hd.trans.db.bean.OCRImageHistory;
import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.db.bean.TranslateRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** The translation module's greenDAO session: one DAO per bean, sharing one identity scope each. */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig solneRoLanguageDaoConfig;
    private final DaoConfig translateRecordDaoConfig;
    private final DaoConfig limit4UseBeanDaoConfig;
    private final DaoConfig oCRImageHistoryDaoConfig;

    private final SolneRoLanguageDao solneRoLanguageDao;
    private final TranslateRecordDao translateRecordDao;
    private final Limit4UseBeanDao limit4UseBeanDao;
    private final OCRImageHistoryDao oCRImageHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone() gives this session its own config, so initIdentityScope here and
        // clearIdentityScope later touch only this session; if the map lacks the DAO class, get
        // returns null and this line throws.
        solneRoLanguageDaoConfig = daoConfigMap.get(SolneRoLanguageDao.class).clone();
        solneRoLanguageDaoConfig.initIdentityScope(type);
        translateRecordDaoConfig = daoConfigMap.get(TranslateRecordDao.class).clone();
        translateRecordDaoConfig.initIdentityScope(type);
        limit4UseBeanDaoConfig = daoConfigMap.get(Limit4UseBeanDao.class).clone();
        limit4UseBeanDaoConfig.initIdentityScope(type);
        oCRImageHistoryDaoConfig = daoConfigMap.get(OCRImageHistoryDao.class).clone();
        oCRImageHistoryDaoConfig.initIdentityScope(type);

        solneRoLanguageDao = new SolneRoLanguageDao(solneRoLanguageDaoConfig, this);
        translateRecordDao = new TranslateRecordDao(translateRecordDaoConfig, this);
        limit4UseBeanDao = new Limit4UseBeanDao(limit4UseBeanDaoConfig, this);
        oCRImageHistoryDao = new OCRImageHistoryDao(oCRImageHistoryDaoConfig, this);

        // The entity class is the key the base class's generic methods look up, so each bean must
        // map to exactly one DAO here.
        registerDao(SolneRoLanguage.class, solneRoLanguageDao);
        registerDao(TranslateRecord.class, translateRecordDao);
        registerDao(Limit4UseBean.class, limit4UseBeanDao);
        registerDao(OCRImageHistory.class, oCRImageHistoryDao);
    }

    /**
     * Empties the identity caches of all four DAOs, so later loads read from the database instead
     * of returning objects cached by this session.
     */
    public void clear() {
        solneRoLanguageDaoConfig.clearIdentityScope();
        translateRecordDaoConfig.clearIdentityScope();
        limit4UseBeanDaoConfig.clearIdentityScope();
        oCRImageHistoryDaoConfig.clearIdentityScope();
    }

    public SolneRoLanguageDao getSolneRoLanguageDao() {
        return solneRoLanguageDao;
    }

    public TranslateRecordDao getTranslateRecordDao() {
        return translateRecordDao;
    }

    public Limit4UseBeanDao getLimit4UseBeanDao() {
        return limit4UseBeanDao;
    }

    public OCRImageHistoryDao getOCRImageHistoryDao() {
        return oCRImageHistoryDao;
    }
}
