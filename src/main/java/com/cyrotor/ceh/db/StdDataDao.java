/*
 * Maps the StdData entity to and from the SQLite table STD_DATA through greenDAO's AbstractDao,
 * with the row id in "_id" as the Long key. The static createTable and dropTable methods manage
 * the schema: 49 columns and a unique index on CARD_NO. The two bindValues overloads copy an
 * entity's fields into a prepared statement. The readEntity overloads and readKey copy a cursor
 * row back into an entity. All of these rely on one shared column order, so the Properties
 * ordinals, the CREATE TABLE column list, the bind indexes and the cursor offsets must stay in
 * step whenever a field is added, removed or moved.
 */
package com.cyrotor.ceh.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrotor.ceh.db.entity.StdData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STD_DATA".
 */
public class StdDataDao extends AbstractDao<StdData, Long> {

    /**
     * Table name used by greenDAO when it builds SQL; it must match the quoted name in the CREATE
     * and DROP statements below.
     */
    public static final String TABLENAME = "STD_DATA";

    /**
     * Properties of entity StdData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its 0-based column ordinal, which is also the cursor
         * offset read in readEntity; the bind index in bindValues is that ordinal plus one (Id is
         * ordinal 0 and bind index 1). The primary key maps to the column "_id" rather than an
         * upper-case name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Properties typed with primitives (int.class, boolean.class) correspond to NOT NULL
         * columns and are always bound; the wrapper-typed ones (Long, Integer, Float, String,
         * Boolean) may be null and are then left unbound.
         */
        public final static Property DataVersion = new Property(1, int.class, "dataVersion", false, "DATA_VERSION");
        public final static Property TaskCode = new Property(2, String.class, "taskCode", false, "TASK_CODE");
        public final static Property StudentAge = new Property(3, Integer.class, "studentAge", false, "STUDENT_AGE");
        public final static Property Birthday = new Property(4, String.class, "birthday", false, "BIRTHDAY");
        public final static Property CardNo = new Property(5, String.class, "cardNo", false, "CARD_NO");
        public final static Property ClazzId = new Property(6, Long.class, "clazzId", false, "CLAZZ_ID");
        public final static Property ClazzName = new Property(7, String.class, "clazzName", false, "CLAZZ_NAME");
        public final static Property Gender = new Property(8, Integer.class, "gender", false, "GENDER");
        public final static Property GradeName = new Property(9, String.class, "gradeName", false, "GRADE_NAME");
        public final static Property IsSpot = new Property(10, Integer.class, "isSpot", false, "IS_SPOT");
        public final static Property SchoolId = new Property(11, Long.class, "schoolId", false, "SCHOOL_ID");
        public final static Property SchoolName = new Property(12, String.class, "schoolName", false, "SCHOOL_NAME");
        public final static Property StudentName = new Property(13, String.class, "studentName", false, "STUDENT_NAME");
        /**
         * Booleans have no SQLite type, so this flag and the other boolean properties are stored
         * in INTEGER columns as 1 or 0.
         */
        public final static Property Recheck = new Property(14, boolean.class, "recheck", false, "RECHECK");
        public final static Property GlassesType = new Property(15, Integer.class, "glassesType", false, "GLASSES_TYPE");
        public final static Property NakedVisionLeft = new Property(16, Float.class, "nakedVisionLeft", false, "NAKED_VISION_LEFT");
        public final static Property NakedVisionRight = new Property(17, Float.class, "nakedVisionRight", false, "NAKED_VISION_RIGHT");
        public final static Property CorrectVisionLeft = new Property(18, Float.class, "correctVisionLeft", false, "CORRECT_VISION_LEFT");
        public final static Property CorrectVisionRight = new Property(19, Float.class, "correctVisionRight", false, "CORRECT_VISION_RIGHT");
        public final static Property OkDegreesLeft = new Property(20, Float.class, "okDegreesLeft", false, "OK_DEGREES_LEFT");
        public final static Property OkDegreesRight = new Property(21, Float.class, "okDegreesRight", false, "OK_DEGREES_RIGHT");
        public final static Property VisionInspector = new Property(22, String.class, "visionInspector", false, "VISION_INSPECTOR");
        public final static Property VisionInspectorId = new Property(23, Long.class, "visionInspectorId", false, "VISION_INSPECTOR_ID");
        public final static Property VisionCheckTime = new Property(24, String.class, "visionCheckTime", false, "VISION_CHECK_TIME");
        public final static Property VisionDeviceName = new Property(25, String.class, "visionDeviceName", false, "VISION_DEVICE_NAME");
        public final static Property VisionDeviceNo = new Property(26, String.class, "visionDeviceNo", false, "VISION_DEVICE_NO");
        public final static Property VisionReason = new Property(27, String.class, "visionReason", false, "VISION_REASON");
        public final static Property IsVisionScreening = new Property(28, int.class, "isVisionScreening", false, "IS_VISION_SCREENING");
        /**
         * Unlike the primitive boolean flags, this Boolean (and IsDiopterUpdate at ordinal 47) is
         * three-valued: true, false, or NULL in the column, and null comes back as null on read.
         */
        public final static Property IsVisionUpdate = new Property(29, Boolean.class, "isVisionUpdate", false, "IS_VISION_UPDATE");
        public final static Property HasServerVision = new Property(30, boolean.class, "hasServerVision", false, "HAS_SERVER_VISION");
        public final static Property DsRight = new Property(31, Float.class, "dsRight", false, "DS_RIGHT");
        public final static Property DsLeft = new Property(32, Float.class, "dsLeft", false, "DS_LEFT");
        public final static Property DcRight = new Property(33, Float.class, "dcRight", false, "DC_RIGHT");
        public final static Property DcLeft = new Property(34, Float.class, "dcLeft", false, "DC_LEFT");
        public final static Property AxisRight = new Property(35, Float.class, "axisRight", false, "AXIS_RIGHT");
        public final static Property AxisLeft = new Property(36, Float.class, "axisLeft", false, "AXIS_LEFT");
        public final static Property SeRight = new Property(37, Float.class, "seRight", false, "SE_RIGHT");
        public final static Property SeLeft = new Property(38, Float.class, "seLeft", false, "SE_LEFT");
        public final static Property PupillaryDistance = new Property(39, Float.class, "pupillaryDistance", false, "PUPILLARY_DISTANCE");
        public final static Property RefractInspector = new Property(40, String.class, "refractInspector", false, "REFRACT_INSPECTOR");
        public final static Property RefractInspectorId = new Property(41, Long.class, "refractInspectorId", false, "REFRACT_INSPECTOR_ID");
        public final static Property RefractCheckTime = new Property(42, String.class, "refractCheckTime", false, "REFRACT_CHECK_TIME");
        public final static Property RefractDeviceName = new Property(43, String.class, "refractDeviceName", false, "REFRACT_DEVICE_NAME");
        public final static Property RefractDeviceNo = new Property(44, String.class, "refractDeviceNo", false, "REFRACT_DEVICE_NO");
        public final static Property RefractReason = new Property(45, String.class, "refractReason", false, "REFRACT_REASON");
        public final static Property IsDiopterScreening = new Property(46, int.class, "isDiopterScreening", false, "IS_DIOPTER_SCREENING");
        public final static Property IsDiopterUpdate = new Property(47, Boolean.class, "isDiopterUpdate", false, "IS_DIOPTER_UPDATE");
        public final static Property HasServerDiopter = new Property(48, boolean.class, "hasServerDiopter", false, "HAS_SERVER_DIOPTER");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no owning DaoSession.
     */
    public StdDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also links the DAO to the DaoSession it belongs to; greenDAO generally creates
     * DAOs through the session rather than through direct calls.
     */
    public StdDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to both the table and the index, so a call with ifNotExists
        // true on an existing schema does nothing, while a call with false throws an SQLException
        // if either already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns are listed in ordinal order, and that order is what SELECT * cursors return
        // and what readEntity indexes. Only "_id" may be NULL on insert, because INTEGER PRIMARY
        // KEY AUTOINCREMENT then assigns a new increasing rowid. The unique index on CARD_NO that
        // follows makes an insert with an already-stored card number fail with a constraint error;
        // SQLite treats NULLs as distinct in a unique index, so any number of rows may have no
        // card number.
        db.execSQL("CREATE TABLE " + constraint + "\"STD_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATA_VERSION\" INTEGER NOT NULL ," + // 1: dataVersion
                "\"TASK_CODE\" TEXT," + // 2: taskCode
                "\"STUDENT_AGE\" INTEGER," + // 3: studentAge
                "\"BIRTHDAY\" TEXT," + // 4: birthday
                "\"CARD_NO\" TEXT," + // 5: cardNo
                "\"CLAZZ_ID\" INTEGER," + // 6: clazzId
                "\"CLAZZ_NAME\" TEXT," + // 7: clazzName
                "\"GENDER\" INTEGER," + // 8: gender
                "\"GRADE_NAME\" TEXT," + // 9: gradeName
                "\"IS_SPOT\" INTEGER," + // 10: isSpot
                "\"SCHOOL_ID\" INTEGER," + // 11: schoolId
                "\"SCHOOL_NAME\" TEXT," + // 12: schoolName
                "\"STUDENT_NAME\" TEXT," + // 13: studentName
                "\"RECHECK\" INTEGER NOT NULL ," + // 14: recheck
                "\"GLASSES_TYPE\" INTEGER," + // 15: glassesType
                "\"NAKED_VISION_LEFT\" REAL," + // 16: nakedVisionLeft
                "\"NAKED_VISION_RIGHT\" REAL," + // 17: nakedVisionRight
                "\"CORRECT_VISION_LEFT\" REAL," + // 18: correctVisionLeft
                "\"CORRECT_VISION_RIGHT\" REAL," + // 19: correctVisionRight
                "\"OK_DEGREES_LEFT\" REAL," + // 20: okDegreesLeft
                "\"OK_DEGREES_RIGHT\" REAL," + // 21: okDegreesRight
                "\"VISION_INSPECTOR\" TEXT," + // 22: visionInspector
                "\"VISION_INSPECTOR_ID\" INTEGER," + // 23: visionInspectorId
                "\"VISION_CHECK_TIME\" TEXT," + // 24: visionCheckTime
                "\"VISION_DEVICE_NAME\" TEXT," + // 25: visionDeviceName
                "\"VISION_DEVICE_NO\" TEXT," + // 26: visionDeviceNo
                "\"VISION_REASON\" TEXT," + // 27: visionReason
                "\"IS_VISION_SCREENING\" INTEGER NOT NULL ," + // 28: isVisionScreening
                "\"IS_VISION_UPDATE\" INTEGER," + // 29: isVisionUpdate
                "\"HAS_SERVER_VISION\" INTEGER NOT NULL ," + // 30: hasServerVision
                "\"DS_RIGHT\" REAL," + // 31: dsRight
                "\"DS_LEFT\" REAL," + // 32: dsLeft
                "\"DC_RIGHT\" REAL," + // 33: dcRight
                "\"DC_LEFT\" REAL," + // 34: dcLeft
                "\"AXIS_RIGHT\" REAL," + // 35: axisRight
                "\"AXIS_LEFT\" REAL," + // 36: axisLeft
                "\"SE_RIGHT\" REAL," + // 37: seRight
                "\"SE_LEFT\" REAL," + // 38: seLeft
                "\"PUPILLARY_DISTANCE\" REAL," + // 39: pupillaryDistance
                "\"REFRACT_INSPECTOR\" TEXT," + // 40: refractInspector
                "\"REFRACT_INSPECTOR_ID\" INTEGER," + // 41: refractInspectorId
                "\"REFRACT_CHECK_TIME\" TEXT," + // 42: refractCheckTime
                "\"REFRACT_DEVICE_NAME\" TEXT," + // 43: refractDeviceName
                "\"REFRACT_DEVICE_NO\" TEXT," + // 44: refractDeviceNo
                "\"REFRACT_REASON\" TEXT," + // 45: refractReason
                "\"IS_DIOPTER_SCREENING\" INTEGER NOT NULL ," + // 46: isDiopterScreening
                "\"IS_DIOPTER_UPDATE\" INTEGER," + // 47: isDiopterUpdate
                "\"HAS_SERVER_DIOPTER\" INTEGER NOT NULL );"); // 48: hasServerDiopter
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_STD_DATA_CARD_NO_DESC ON \"STD_DATA\"" +
                " (\"CARD_NO\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws. Dropping the table also removes
        // its CARD_NO index, so no separate index drop is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STD_DATA\"";
        db.execSQL(sql);
    }

    /**
     * Binds an entity to greenDAO's Database statement wrapper. The sibling overload below does
     * the same for a raw SQLiteStatement, and the two must stay identical, or rows written through
     * one path would land in different columns than the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StdData entity) {
        // Statements are compiled once and reused for each entity, and null fields below are
        // skipped rather than bound. Clearing first resets every parameter to NULL, so a field
        // left null on this entity cannot inherit the value bound for the previous one.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which lets AUTOINCREMENT pick the key on insert; a
        // set id inserts or replaces with that exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive int field for a NOT NULL column, so it is bound unconditionally, with no null
        // check.
        stmt.bindLong(2, entity.getDataVersion());
 
        String taskCode = entity.getTaskCode();
        if (taskCode != null) {
            stmt.bindString(3, taskCode);
        }
 
        // Integer values are widened to long because the statement only binds 64-bit integers; for
        // example, an age of 7 is stored as INTEGER 7.
        Integer studentAge = entity.getStudentAge();
        if (studentAge != null) {
            stmt.bindLong(4, studentAge);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(5, birthday);
        }
 
        String cardNo = entity.getCardNo();
        if (cardNo != null) {
            stmt.bindString(6, cardNo);
        }
 
        Long clazzId = entity.getClazzId();
        if (clazzId != null) {
            stmt.bindLong(7, clazzId);
        }
 
        String clazzName = entity.getClazzName();
        if (clazzName != null) {
            stmt.bindString(8, clazzName);
        }
 
        Integer gender = entity.getGender();
        if (gender != null) {
            stmt.bindLong(9, gender);
        }
 
        String gradeName = entity.getGradeName();
        if (gradeName != null) {
            stmt.bindString(10, gradeName);
        }
 
        Integer isSpot = entity.getIsSpot();
        if (isSpot != null) {
            stmt.bindLong(11, isSpot);
        }
 
        Long schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindLong(12, schoolId);
        }
 
        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(13, schoolName);
        }
 
        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(14, studentName);
        }
        // Bound as 1L for true and 0L for false, which readEntity turns back into a boolean by
        // testing for non-zero.
        stmt.bindLong(15, entity.getRecheck() ? 1L: 0L);
 
        Integer glassesType = entity.getGlassesType();
        if (glassesType != null) {
            stmt.bindLong(16, glassesType);
        }
 
        // Float values are widened to double for binding into the REAL column. On read they are
        // narrowed back with getFloat, so a value such as 4.9f returns as the same float.
        Float nakedVisionLeft = entity.getNakedVisionLeft();
        if (nakedVisionLeft != null) {
            stmt.bindDouble(17, nakedVisionLeft);
        }
 
        Float nakedVisionRight = entity.getNakedVisionRight();
        if (nakedVisionRight != null) {
            stmt.bindDouble(18, nakedVisionRight);
        }
 
        Float correctVisionLeft = entity.getCorrectVisionLeft();
        if (correctVisionLeft != null) {
            stmt.bindDouble(19, correctVisionLeft);
        }
 
        Float correctVisionRight = entity.getCorrectVisionRight();
        if (correctVisionRight != null) {
            stmt.bindDouble(20, correctVisionRight);
        }
 
        Float okDegreesLeft = entity.getOkDegreesLeft();
        if (okDegreesLeft != null) {
            stmt.bindDouble(21, okDegreesLeft);
        }
 
        Float okDegreesRight = entity.getOkDegreesRight();
        if (okDegreesRight != null) {
            stmt.bindDouble(22, okDegreesRight);
        }
 
        String visionInspector = entity.getVisionInspector();
        if (visionInspector != null) {
            stmt.bindString(23, visionInspector);
        }
 
        Long visionInspectorId = entity.getVisionInspectorId();
        if (visionInspectorId != null) {
            stmt.bindLong(24, visionInspectorId);
        }
 
        String visionCheckTime = entity.getVisionCheckTime();
        if (visionCheckTime != null) {
            stmt.bindString(25, visionCheckTime);
        }
 
        String visionDeviceName = entity.getVisionDeviceName();
        if (visionDeviceName != null) {
            stmt.bindString(26, visionDeviceName);
        }
 
        String visionDeviceNo = entity.getVisionDeviceNo();
        if (visionDeviceNo != null) {
            stmt.bindString(27, visionDeviceNo);
        }
 
        String visionReason = entity.getVisionReason();
        if (visionReason != null) {
            stmt.bindString(28, visionReason);
        }
        // Plain int for a NOT NULL column, so it is always bound, even when the entity holds the
        // default 0.
        stmt.bindLong(29, entity.getIsVisionScreening());
 
        // The Boolean is bound only when non-null; null leaves the column NULL, so false (0) and
        // unknown (NULL) stay distinct in storage.
        Boolean isVisionUpdate = entity.getIsVisionUpdate();
        if (isVisionUpdate != null) {
            stmt.bindLong(30, isVisionUpdate ? 1L: 0L);
        }
        // Primitive boolean, so either 1 or 0 is always bound and the NOT NULL constraint on
        // HAS_SERVER_VISION is always satisfied.
        stmt.bindLong(31, entity.getHasServerVision() ? 1L: 0L);
 
        Float dsRight = entity.getDsRight();
        if (dsRight != null) {
            stmt.bindDouble(32, dsRight);
        }
 
        Float dsLeft = entity.getDsLeft();
        if (dsLeft != null) {
            stmt.bindDouble(33, dsLeft);
        }
 
        Float dcRight = entity.getDcRight();
        if (dcRight != null) {
            stmt.bindDouble(34, dcRight);
        }
 
        Float dcLeft = entity.getDcLeft();
        if (dcLeft != null) {
            stmt.bindDouble(35, dcLeft);
        }
 
        Float axisRight = entity.getAxisRight();
        if (axisRight != null) {
            stmt.bindDouble(36, axisRight);
        }
 
        Float axisLeft = entity.getAxisLeft();
        if (axisLeft != null) {
            stmt.bindDouble(37, axisLeft);
        }
 
        Float seRight = entity.getSeRight();
        if (seRight != null) {
            stmt.bindDouble(38, seRight);
        }
 
        Float seLeft = entity.getSeLeft();
        if (seLeft != null) {
            stmt.bindDouble(39, seLeft);
        }
 
        Float pupillaryDistance = entity.getPupillaryDistance();
        if (pupillaryDistance != null) {
            stmt.bindDouble(40, pupillaryDistance);
        }
 
        String refractInspector = entity.getRefractInspector();
        if (refractInspector != null) {
            stmt.bindString(41, refractInspector);
        }
 
        Long refractInspectorId = entity.getRefractInspectorId();
        if (refractInspectorId != null) {
            stmt.bindLong(42, refractInspectorId);
        }
 
        String refractCheckTime = entity.getRefractCheckTime();
        if (refractCheckTime != null) {
            stmt.bindString(43, refractCheckTime);
        }
 
        String refractDeviceName = entity.getRefractDeviceName();
        if (refractDeviceName != null) {
            stmt.bindString(44, refractDeviceName);
        }
 
        String refractDeviceNo = entity.getRefractDeviceNo();
        if (refractDeviceNo != null) {
            stmt.bindString(45, refractDeviceNo);
        }
 
        String refractReason = entity.getRefractReason();
        if (refractReason != null) {
            stmt.bindString(46, refractReason);
        }
        stmt.bindLong(47, entity.getIsDiopterScreening());
 
        Boolean isDiopterUpdate = entity.getIsDiopterUpdate();
        if (isDiopterUpdate != null) {
            stmt.bindLong(48, isDiopterUpdate ? 1L: 0L);
        }
        // Last parameter, index 49, matching the 49 columns; an update statement built by greenDAO
        // binds the key after these, at index 50.
        stmt.bindLong(49, entity.getHasServerDiopter() ? 1L: 0L);
    }

    /**
     * Same binding sequence as the Database overload above, for a plain
     * android.database.sqlite.SQLiteStatement; any change to one column order or null rule has to
     * be repeated here.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StdData entity) {
        // Clears leftover parameters from the previous use of this reused statement before the
        // conditional binds below.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDataVersion());
 
        String taskCode = entity.getTaskCode();
        if (taskCode != null) {
            stmt.bindString(3, taskCode);
        }
 
        Integer studentAge = entity.getStudentAge();
        if (studentAge != null) {
            stmt.bindLong(4, studentAge);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(5, birthday);
        }
 
        String cardNo = entity.getCardNo();
        if (cardNo != null) {
            stmt.bindString(6, cardNo);
        }
 
        Long clazzId = entity.getClazzId();
        if (clazzId != null) {
            stmt.bindLong(7, clazzId);
        }
 
        String clazzName = entity.getClazzName();
        if (clazzName != null) {
            stmt.bindString(8, clazzName);
        }
 
        Integer gender = entity.getGender();
        if (gender != null) {
            stmt.bindLong(9, gender);
        }
 
        String gradeName = entity.getGradeName();
        if (gradeName != null) {
            stmt.bindString(10, gradeName);
        }
 
        Integer isSpot = entity.getIsSpot();
        if (isSpot != null) {
            stmt.bindLong(11, isSpot);
        }
 
        Long schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindLong(12, schoolId);
        }
 
        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(13, schoolName);
        }
 
        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(14, studentName);
        }
        stmt.bindLong(15, entity.getRecheck() ? 1L: 0L);
 
        Integer glassesType = entity.getGlassesType();
        if (glassesType != null) {
            stmt.bindLong(16, glassesType);
        }
 
        Float nakedVisionLeft = entity.getNakedVisionLeft();
        if (nakedVisionLeft != null) {
            stmt.bindDouble(17, nakedVisionLeft);
        }
 
        Float nakedVisionRight = entity.getNakedVisionRight();
        if (nakedVisionRight != null) {
            stmt.bindDouble(18, nakedVisionRight);
        }
 
        Float correctVisionLeft = entity.getCorrectVisionLeft();
        if (correctVisionLeft != null) {
            stmt.bindDouble(19, correctVisionLeft);
        }
 
        Float correctVisionRight = entity.getCorrectVisionRight();
        if (correctVisionRight != null) {
            stmt.bindDouble(20, correctVisionRight);
        }
 
        Float okDegreesLeft = entity.getOkDegreesLeft();
        if (okDegreesLeft != null) {
            stmt.bindDouble(21, okDegreesLeft);
        }
 
        Float okDegreesRight = entity.getOkDegreesRight();
        if (okDegreesRight != null) {
            stmt.bindDouble(22, okDegreesRight);
        }
 
        String visionInspector = entity.getVisionInspector();
        if (visionInspector != null) {
            stmt.bindString(23, visionInspector);
        }
 
        Long visionInspectorId = entity.getVisionInspectorId();
        if (visionInspectorId != null) {
            stmt.bindLong(24, visionInspectorId);
        }
 
        String visionCheckTime = entity.getVisionCheckTime();
        if (visionCheckTime != null) {
            stmt.bindString(25, visionCheckTime);
        }
 
        String visionDeviceName = entity.getVisionDeviceName();
        if (visionDeviceName != null) {
            stmt.bindString(26, visionDeviceName);
        }
 
        String visionDeviceNo = entity.getVisionDeviceNo();
        if (visionDeviceNo != null) {
            stmt.bindString(27, visionDeviceNo);
        }
 
        String visionReason = entity.getVisionReason();
        if (visionReason != null) {
            stmt.bindString(28, visionReason);
        }
        stmt.bindLong(29, entity.getIsVisionScreening());
 
        Boolean isVisionUpdate = entity.getIsVisionUpdate();
        if (isVisionUpdate != null) {
            stmt.bindLong(30, isVisionUpdate ? 1L: 0L);
        }
        stmt.bindLong(31, entity.getHasServerVision() ? 1L: 0L);
 
        Float dsRight = entity.getDsRight();
        if (dsRight != null) {
            stmt.bindDouble(32, dsRight);
        }
 
        Float dsLeft = entity.getDsLeft();
        if (dsLeft != null) {
            stmt.bindDouble(33, dsLeft);
        }
 
        Float dcRight = entity.getDcRight();
        if (dcRight != null) {
            stmt.bindDouble(34, dcRight);
        }
 
        Float dcLeft = entity.getDcLeft();
        if (dcLeft != null) {
            stmt.bindDouble(35, dcLeft);
        }
 
        Float axisRight = entity.getAxisRight();
        if (axisRight != null) {
            stmt.bindDouble(36, axisRight);
        }
 
        Float axisLeft = entity.getAxisLeft();
        if (axisLeft != null) {
            stmt.bindDouble(37, axisLeft);
        }
 
        Float seRight = entity.getSeRight();
        if (seRight != null) {
            stmt.bindDouble(38, seRight);
        }
 
        Float seLeft = entity.getSeLeft();
        if (seLeft != null) {
            stmt.bindDouble(39, seLeft);
        }
 
        Float pupillaryDistance = entity.getPupillaryDistance();
        if (pupillaryDistance != null) {
            stmt.bindDouble(40, pupillaryDistance);
        }
 
        String refractInspector = entity.getRefractInspector();
        if (refractInspector != null) {
            stmt.bindString(41, refractInspector);
        }
 
        Long refractInspectorId = entity.getRefractInspectorId();
        if (refractInspectorId != null) {
            stmt.bindLong(42, refractInspectorId);
        }
 
        String refractCheckTime = entity.getRefractCheckTime();
        if (refractCheckTime != null) {
            stmt.bindString(43, refractCheckTime);
        }
 
        String refractDeviceName = entity.getRefractDeviceName();
        if (refractDeviceName != null) {
            stmt.bindString(44, refractDeviceName);
        }
 
        String refractDeviceNo = entity.getRefractDeviceNo();
        if (refractDeviceNo != null) {
            stmt.bindString(45, refractDeviceNo);
        }
 
        String refractReason = entity.getRefractReason();
        if (refractReason != null) {
            stmt.bindString(46, refractReason);
        }
        stmt.bindLong(47, entity.getIsDiopterScreening());
 
        Boolean isDiopterUpdate = entity.getIsDiopterUpdate();
        if (isDiopterUpdate != null) {
            stmt.bindLong(48, isDiopterUpdate ? 1L: 0L);
        }
        stmt.bindLong(49, entity.getHasServerDiopter() ? 1L: 0L);
    }

    /**
     * Reads only the key column at offset + 0, without building an entity, and returns null for a
     * NULL id.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns begin in the cursor; it is 0 for a plain SELECT,
        // and a larger value when other columns come first in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StdData readEntity(Cursor cursor, int offset) {
        // Builds a new StdData through its all-fields constructor, whose argument order must match
        // the ordinals. Each column is read at offset plus its ordinal, so with an offset of 3 the
        // cardNo column (ordinal 5) is read from cursor column 8. Nullable columns are tested with
        // isNull first, so SQL NULL becomes Java null instead of a zero or an empty value.
        StdData entity = new StdData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // dataVersion
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // taskCode
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // studentAge
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // birthday
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cardNo
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // clazzId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // clazzName
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // gender
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // gradeName
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // isSpot
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // schoolId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // schoolName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // studentName
            cursor.getShort(offset + 14) != 0, // recheck
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // glassesType
            cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16), // nakedVisionLeft
            cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17), // nakedVisionRight
            cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18), // correctVisionLeft
            cursor.isNull(offset + 19) ? null : cursor.getFloat(offset + 19), // correctVisionRight
            cursor.isNull(offset + 20) ? null : cursor.getFloat(offset + 20), // okDegreesLeft
            cursor.isNull(offset + 21) ? null : cursor.getFloat(offset + 21), // okDegreesRight
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // visionInspector
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // visionInspectorId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // visionCheckTime
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // visionDeviceName
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // visionDeviceNo
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // visionReason
            cursor.getInt(offset + 28), // isVisionScreening
            cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0, // isVisionUpdate
            cursor.getShort(offset + 30) != 0, // hasServerVision
            cursor.isNull(offset + 31) ? null : cursor.getFloat(offset + 31), // dsRight
            cursor.isNull(offset + 32) ? null : cursor.getFloat(offset + 32), // dsLeft
            cursor.isNull(offset + 33) ? null : cursor.getFloat(offset + 33), // dcRight
            cursor.isNull(offset + 34) ? null : cursor.getFloat(offset + 34), // dcLeft
            cursor.isNull(offset + 35) ? null : cursor.getFloat(offset + 35), // axisRight
            cursor.isNull(offset + 36) ? null : cursor.getFloat(offset + 36), // axisLeft
            cursor.isNull(offset + 37) ? null : cursor.getFloat(offset + 37), // seRight
            cursor.isNull(offset + 38) ? null : cursor.getFloat(offset + 38), // seLeft
            cursor.isNull(offset + 39) ? null : cursor.getFloat(offset + 39), // pupillaryDistance
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // refractInspector
            cursor.isNull(offset + 41) ? null : cursor.getLong(offset + 41), // refractInspectorId
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // refractCheckTime
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // refractDeviceName
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // refractDeviceNo
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // refractReason
            cursor.getInt(offset + 46), // isDiopterScreening
            cursor.isNull(offset + 47) ? null : cursor.getShort(offset + 47) != 0, // isDiopterUpdate
            cursor.getShort(offset + 48) != 0 // hasServerDiopter
        );
        // The returned entity is a fresh object; greenDAO's identity scope, when enabled, decides
        // elsewhere whether it replaces a cached instance.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StdData entity, int offset) {
        // Fills an existing entity in place instead of allocating one, using the same offsets and
        // null handling as the constructor form above, so the two overloads must be kept in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDataVersion(cursor.getInt(offset + 1));
        entity.setTaskCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStudentAge(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setBirthday(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCardNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClazzId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setClazzName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGender(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setGradeName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsSpot(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setSchoolId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setSchoolName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStudentName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // The NOT NULL flag columns are read without an isNull check, and any non-zero stored
        // value counts as true.
        entity.setRecheck(cursor.getShort(offset + 14) != 0);
        entity.setGlassesType(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setNakedVisionLeft(cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16));
        entity.setNakedVisionRight(cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17));
        entity.setCorrectVisionLeft(cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18));
        entity.setCorrectVisionRight(cursor.isNull(offset + 19) ? null : cursor.getFloat(offset + 19));
        entity.setOkDegreesLeft(cursor.isNull(offset + 20) ? null : cursor.getFloat(offset + 20));
        entity.setOkDegreesRight(cursor.isNull(offset + 21) ? null : cursor.getFloat(offset + 21));
        entity.setVisionInspector(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setVisionInspectorId(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setVisionCheckTime(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setVisionDeviceName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setVisionDeviceNo(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setVisionReason(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setIsVisionScreening(cursor.getInt(offset + 28));
        // The isNull test comes first, so a NULL column gives a null Boolean rather than false;
        // otherwise 1 gives true and 0 gives false.
        entity.setIsVisionUpdate(cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0);
        entity.setHasServerVision(cursor.getShort(offset + 30) != 0);
        entity.setDsRight(cursor.isNull(offset + 31) ? null : cursor.getFloat(offset + 31));
        entity.setDsLeft(cursor.isNull(offset + 32) ? null : cursor.getFloat(offset + 32));
        entity.setDcRight(cursor.isNull(offset + 33) ? null : cursor.getFloat(offset + 33));
        entity.setDcLeft(cursor.isNull(offset + 34) ? null : cursor.getFloat(offset + 34));
        entity.setAxisRight(cursor.isNull(offset + 35) ? null : cursor.getFloat(offset + 35));
        entity.setAxisLeft(cursor.isNull(offset + 36) ? null : cursor.getFloat(offset + 36));
        entity.setSeRight(cursor.isNull(offset + 37) ? null : cursor.getFloat(offset + 37));
        entity.setSeLeft(cursor.isNull(offset + 38) ? null : cursor.getFloat(offset + 38));
        entity.setPupillaryDistance(cursor.isNull(offset + 39) ? null : cursor.getFloat(offset + 39));
        entity.setRefractInspector(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setRefractInspectorId(cursor.isNull(offset + 41) ? null : cursor.getLong(offset + 41));
        entity.setRefractCheckTime(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setRefractDeviceName(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setRefractDeviceNo(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setRefractReason(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setIsDiopterScreening(cursor.getInt(offset + 46));
        entity.setIsDiopterUpdate(cursor.isNull(offset + 47) ? null : cursor.getShort(offset + 47) != 0);
        entity.setHasServerDiopter(cursor.getShort(offset + 48) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(StdData entity, long rowId) {
        // Called by greenDAO after an insert with the rowid SQLite assigned (or the id that was
        // supplied), so the in-memory entity carries the same key as its stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StdData entity) {
        // Tolerates a null entity and returns null; it also returns null for an entity that has
        // not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(StdData entity) {
        // Unlike getKey, this dereferences the entity directly, so callers must pass a non-null
        // entity; it reports whether an id has been assigned.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that this entity type supports update operations keyed by
        // "_id", not just inserts and deletes.
        return true;
    }
    
}
