/*
 * Static helpers that read and write the two student tables, StdData and StdDataTwo, through the
 * greenDAO session from GreenDao.get().getDaoSession(). Most lookups first read the per-user
 * integer "task_data_version" from SPKits and filter on DataVersion, so only rows stamped with the
 * current version come back. The upload-flag queries and the generic helpers skip that filter. A
 * boolean flag picks the vision or the diopter columns. Writes run on the session directly, or on
 * a fresh async session that hands back an AsyncOperation the caller can wait on.
 */
package com.cyrotor.ceh.db;

import com.cyrotor.ceh.db.entity.StdData;
import com.cyrotor.ceh.db.entity.StdDataTwo;
import com.cyrotor.core.kits.SPKits;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * GreenDao管理类
 */

public class GreenDaoManager {

    /**
     * Lists one grade and class, newest VisionCheckTime first. The state is a boxed Boolean so
     * that null can mean "no screening filter"; true and false select the screened and the
     * unscreened rows.
     */
    public static List<StdData> queryCheckScreeningStudent(Boolean isScreeningState, boolean isCheckVision, String gradeName, String clazzName) {
        // The version is read on every call, so a changed preference value takes effect on the
        // next query without any cached state.
        int taskDataVersion = SPKits.getInstanceWithUser().getInt("task_data_version");

        // no screening state given: every student of the class
        if (isScreeningState == null) {
            return GreenDao.get().getDaoSession().queryBuilder(StdData.class).where(StdDataDao.Properties.GradeName.eq(gradeName), StdDataDao.Properties.ClazzName.eq(clazzName), StdDataDao.Properties.DataVersion.eq(taskDataVersion))
                    .orderDesc(StdDataDao.Properties.VisionCheckTime)
                    .list();
        }

        // col is the local screening flag, stored as the integer 0 or 1; colServer is a boolean
        // saying the server already has the result.
        Property col;
        Property colServer;

        if (isCheckVision) {
            col = StdDataDao.Properties.IsVisionScreening;
            colServer = StdDataDao.Properties.HasServerVision;
        } else {
            col = StdDataDao.Properties.IsDiopterScreening;
            colServer = StdDataDao.Properties.HasServerDiopter;
        }

        if (isScreeningState) {
            // greenDAO ANDs the whereOr group with the later where conditions: (local flag 1 OR
            // server flag true) AND grade AND class AND version. A row with IsVisionScreening 0
            // but HasServerVision true is therefore counted as screened.
            return GreenDao.get().getDaoSession().queryBuilder(StdData.class).whereOr(col.eq(1), colServer.eq(true))
                    .where(StdDataDao.Properties.GradeName.eq(gradeName), StdDataDao.Properties.ClazzName.eq(clazzName), StdDataDao.Properties.DataVersion.eq(taskDataVersion))
                    .orderDesc(StdDataDao.Properties.VisionCheckTime)
                    .list();

        } else {
            // Unscreened means both sides agree: local flag 0 AND server flag false, plus the same
            // grade, class and version filters.
            return GreenDao.get().getDaoSession().queryBuilder(StdData.class).where(col.eq(0), colServer.eq(false), StdDataDao.Properties.GradeName.eq(gradeName), StdDataDao.Properties.ClazzName.eq(clazzName), StdDataDao.Properties.DataVersion.eq(taskDataVersion))
                    .orderDesc(StdDataDao.Properties.VisionCheckTime)
                    .list();
        }
    }

    public static StdData queryStudentByCardId(String cardNo) {
        int taskDataVersion = SPKits.getInstanceWithUser().getInt("task_data_version");

        // greenDAO's unique() returns null when no row matches and throws when more than one does,
        // so a card number must occur at most once per data version.
        return GreenDao.get().getDaoSession().queryBuilder(StdData.class).where(StdDataDao.Properties.CardNo.eq(cardNo), StdDataDao.Properties.DataVersion.eq(taskDataVersion)).unique();
    }

    public static StdDataTwo queryStudentTwoByCardId(String cardNo) {
        int taskDataVersion = SPKits.getInstanceWithUser().getInt("task_data_version");

        return GreenDao.get().getDaoSession().queryBuilder(StdDataTwo.class).where(StdDataTwoDao.Properties.CardNo.eq(cardNo), StdDataTwoDao.Properties.DataVersion.eq(taskDataVersion)).unique();
    }

    /**
     * Despite sharing a name with the StdData lookup, this overload reads StdDataTwo. It returns a
     * row only when the chosen screening flag is 1, so an unscreened card gives null.
     */
    public static StdDataTwo queryStudentByCardId(String cardNo, boolean isCheckVision) {
        int taskDataVersion = SPKits.getInstanceWithUser().getInt("task_data_version");
        Property col = isCheckVision ? StdDataTwoDao.Properties.IsVisionScreening : StdDataTwoDao.Properties.IsDiopterScreening;

        return GreenDao.get().getDaoSession().queryBuilder(StdDataTwo.class).where(StdDataTwoDao.Properties.CardNo.eq(cardNo), StdDataTwoDao.Properties.DataVersion.eq(taskDataVersion), col.eq(1)).unique();
    }

    public static List<StdData> queryStudentByStudentName(String studentName) {
        int taskDataVersion = SPKits.getInstanceWithUser().getInt("task_data_version");

        // Substring match through SQL LIKE. Any % or _ inside the name also act as wildcards, and
        // an empty name matches every row of the current version.
        return GreenDao.get().getDaoSession().queryBuilder(StdData.class).where(StdDataDao.Properties.StudentName.like("%" + studentName + "%"), StdDataDao.Properties.DataVersion.eq(taskDataVersion)).list();
    }

    public static List<StdData> queryScreeningStudent(boolean isCheckVision, String taskCode) {
        int taskDataVersion = SPKits.getInstanceWithUser().getInt("task_data_version");

        Property col = isCheckVision ? StdDataDao.Properties.IsVisionScreening : StdDataDao.Properties.IsDiopterScreening;
        // Sorting uses the check time that belongs to the chosen test: VisionCheckTime for vision,
        // RefractCheckTime for diopter.
        Property col_time = isCheckVision ? StdDataDao.Properties.VisionCheckTime : StdDataDao.Properties.RefractCheckTime;

        // Returns at most the 200 most recently checked screened rows of one task.
        return GreenDao.get().getDaoSession().queryBuilder(StdData.class).where(StdDataDao.Properties.TaskCode.eq(taskCode), col.eq(1), StdDataDao.Properties.DataVersion.eq(taskDataVersion))
                .orderDesc(col_time).limit(200).list();
    }

    public static long countScreeningStudent(boolean isCheckVision) {
        int taskDataVersion = SPKits.getInstanceWithUser().getInt("task_data_version");

        Property col = isCheckVision ? StdDataDao.Properties.IsVisionScreening : StdDataDao.Properties.IsDiopterScreening;


        return GreenDao.get().getDaoSession().queryBuilder(StdData.class).where(col.eq(1), StdDataDao.Properties.DataVersion.eq(taskDataVersion)).count();
    }

    public static List<StdDataTwo> queryScreeningStudentTwo(boolean isCheckVision, String taskCode) {
        int taskDataVersion = SPKits.getInstanceWithUser().getInt("task_data_version");

        Property col = isCheckVision ? StdDataTwoDao.Properties.IsVisionScreening : StdDataTwoDao.Properties.IsDiopterScreening;
        Property col_time = isCheckVision ? StdDataTwoDao.Properties.VisionCheckTime : StdDataTwoDao.Properties.RefractCheckTime;

        // Same query on StdDataTwo, but capped at 50 rows.
        return GreenDao.get().getDaoSession().queryBuilder(StdDataTwo.class).where(StdDataTwoDao.Properties.TaskCode.eq(taskCode), col.eq(1), StdDataTwoDao.Properties.DataVersion.eq(taskDataVersion))
                .orderDesc(col_time).limit(50).list();
    }

    public static long countScreeningStudentTwo(boolean isCheckVision) {
        int taskDataVersion = SPKits.getInstanceWithUser().getInt("task_data_version");

        Property col = isCheckVision ? StdDataTwoDao.Properties.IsVisionScreening : StdDataTwoDao.Properties.IsDiopterScreening;


        return GreenDao.get().getDaoSession().queryBuilder(StdDataTwo.class).where(col.eq(1), StdDataTwoDao.Properties.DataVersion.eq(taskDataVersion)).count();
    }

    /**
     * Gives the same count as countScreeningStudent: screened StdData rows of the current version.
     */
    public static long queryScreeningStudentNo(boolean isCheckVision) {
        int taskDataVersion = SPKits.getInstanceWithUser().getInt("task_data_version");
        Property col = isCheckVision ? StdDataDao.Properties.IsVisionScreening : StdDataDao.Properties.IsDiopterScreening;

        return GreenDao.get().getDaoSession().queryBuilder(StdData.class).where(col.eq(1), StdDataDao.Properties.DataVersion.eq(taskDataVersion)).count();
    }

    /**
     * Rows where either upload flag is still false, across every data version. The or() must come
     * from the same QueryBuilder that receives it.
     */
    public static List<StdData> queryUnUpdateStudent() {
        QueryBuilder<StdData> qb = GreenDao.get().getDaoSession().queryBuilder(StdData.class);
        return qb.where(qb.or(StdDataDao.Properties.IsVisionUpdate.eq(false), StdDataDao.Properties.IsDiopterUpdate.eq(false))).list();
    }

    public static List<StdDataTwo> queryUnUpdateStudentTwo() {
        QueryBuilder<StdDataTwo> qb = GreenDao.get().getDaoSession().queryBuilder(StdDataTwo.class);
        return qb.where(qb.or(StdDataTwoDao.Properties.IsVisionUpdate.eq(false), StdDataTwoDao.Properties.IsDiopterUpdate.eq(false))).list();
    }

    /**
     * Narrows to one upload flag. For example, with isCheckVision true, a row with IsVisionUpdate
     * true but IsDiopterUpdate false is not returned.
     */
    public static List<StdData> queryUnUpdateStudent(boolean isCheckVision) {
        Property col = isCheckVision ? StdDataDao.Properties.IsVisionUpdate : StdDataDao.Properties.IsDiopterUpdate;

        return GreenDao.get().getDaoSession().queryBuilder(StdData.class).where(col.eq(false)).list();
    }

    public static List<StdDataTwo> queryUnUpdateStudentTwo(boolean isCheckVision) {
        Property col = isCheckVision ? StdDataTwoDao.Properties.IsVisionUpdate : StdDataTwoDao.Properties.IsDiopterUpdate;

        return GreenDao.get().getDaoSession().queryBuilder(StdDataTwo.class).where(col.eq(false)).list();
    }

    /**
     * Returns the new row id from greenDAO, or 0 when no session exists.
     */
    public static <T> long insert(T t) {
        if (GreenDao.get().getDaoSession() == null) {
            return 0;
        }
        return GreenDao.get().getDaoSession().insert(t);
    }

    /**
     * The whole list is written in one transaction on a background thread. Rows with an existing
     * key are replaced, and the AsyncOperation reports completion or failure.
     */
    public static AsyncOperation updateOrInsertAll(List<StdData> studentData) {
        return GreenDao.get().getDaoSession().startAsyncSession().insertOrReplaceInTx(StdData.class, studentData);
    }

    public static AsyncOperation updateOrInsertAllTwo(List<StdDataTwo> studentData) {
        return GreenDao.get().getDaoSession().startAsyncSession().insertOrReplaceInTx(StdDataTwo.class, studentData);
    }

    /**
     * Update only, so every row must already exist by key; nothing is inserted.
     */
    public static AsyncOperation updateAllTx(List<StdData> studentData) {
        return GreenDao.get().getDaoSession().startAsyncSession().updateInTx(StdData.class, studentData);
    }


    public static <T> long insertOrUpdate(T t) {
        if (GreenDao.get().getDaoSession() == null) {
            return 0;
        }

        // Inserts, or replaces the row with the same key, and returns the row id; 0 means no
        // session.
        return GreenDao.get().getDaoSession().insertOrReplace(t);
    }


    public static <T> void delete(T t) {
        if (GreenDao.get().getDaoSession() == null) {
            return;
        }

        // Deletes by the entity's key. It returns silently when no session exists.
        GreenDao.get().getDaoSession().delete(t);
    }

    public static <T> void deleteAll() {
        if (GreenDao.get().getDaoSession() == null) {
            return;
        }
        // Clears only the StdData table; StdDataTwo rows stay.
        GreenDao.get().getDaoSession().getStdDataDao().deleteAll();
    }

    public static <T> void updateAll(List<T> tList) {
        if (GreenDao.get().getDaoSession() == null) {
            return;
        }

        // A null or empty list does nothing. Each row is updated as its own statement, with no
        // enclosing transaction.
        if (tList != null && tList.size() > 0) {
            for (T t : tList) {
                GreenDao.get().getDaoSession().update(t);
            }
        }
    }

    public static <T> void update(T t) {
        if (GreenDao.get().getDaoSession() == null) {
            return;
        }

        GreenDao.get().getDaoSession().update(t);
    }

    /**
     * Raw query on the _id column, with the id bound as a string argument. It returns null without
     * a session, otherwise a list, which is empty when nothing matches.
     */
    public static <T> List<T> queryId(Class<T> clazz, int id) {
        if (GreenDao.get().getDaoSession() == null) {
            return null;
        }

        return GreenDao.get().getDaoSession().queryRaw(clazz, " where _id = ?", id + "");
    }

    public static <T> List<T> queryAll(Class<T> clazz) {
        if (GreenDao.get().getDaoSession() == null) {
            return null;
        }

        // Loads every row of the class, with no DataVersion filter.
        return GreenDao.get().getDaoSession().loadAll(clazz);
    }

}
