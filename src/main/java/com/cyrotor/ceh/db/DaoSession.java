/*
 * Holds one DAO for StdData and one for StdDataTwo within a single database session. The
 * constructor copies each DAO's config from the given map, applies the identity scope type to the
 * copy, builds the DAO on it and registers it under its entity class. clear empties both identity
 * scopes.
 */
package com.cyrotor.ceh.db;

import com.cyrotor.ceh.db.entity.StdData;
import com.cyrotor.ceh.db.entity.StdDataTwo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession{

    private final StdDataDao stdDataDao;
    private final StdDataTwoDao stdDataTwoDao;

    private final DaoConfig stdDataDaoConfig;
    private final DaoConfig stdDataTwoDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> con){
        super(db);

        // The map needs an entry for each DAO class, since a missing one would make clone fail on
        // null; cloning keeps this session's identity scope apart from other sessions built from
        // the same map.
        stdDataDaoConfig = con.get(StdDataDao.class).clone();
        stdDataDaoConfig.initIdentityScope(type);

        stdDataTwoDaoConfig = con.get(StdDataTwoDao.class).clone();
        stdDataTwoDaoConfig.initIdentityScope(type);

        stdDataDao = new StdDataDao(stdDataDaoConfig, this);
        stdDataTwoDao = new StdDataTwoDao(stdDataTwoDaoConfig, this);

        registerDao(StdData.class, stdDataDao);
        registerDao(StdDataTwo.class, stdDataTwoDao);
    }

    public void clear() {
        stdDataDaoConfig.clearIdentityScope();
        stdDataTwoDaoConfig.clearIdentityScope();
    }

    public StdDataDao getStdDataDao() {
        return stdDataDao;
    }

    public StdDataTwoDao getStdDataTwoDao() {
        return stdDataTwoDao;
    }
}
