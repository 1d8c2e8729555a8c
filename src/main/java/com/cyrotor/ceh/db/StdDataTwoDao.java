/*
 * Maps StdDataTwo objects to rows of the SQLite table STD_DATA_TWO and back, as a greenDAO
 * AbstractDao keyed by a Long row id. A single column order, fixed by the Properties ordinals, is
 * followed by createTable, both bindValues overloads and both readEntity methods: ordinal n is
 * read from cursor column offset+n and written to statement parameter n+1. On write, bindValues
 * clears the statement and binds only non-null fields, so absent values are stored as SQL NULL.
 * After an insert without an id, updateKeyAfterInsert copies the new row id back into the entity.
 * Adding, removing or moving a field therefore means editing the Properties list, the CREATE TABLE
 * text, both bindValues bodies and both readEntity bodies in step, or values land in the wrong
 * columns.
 */
package com.cyrotor.ceh.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrotor.ceh.db.entity.StdDataTwo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STD_DATA_TWO".
 */
public class StdDataTwoDao extends AbstractDao<StdDataTwo, Long> {

    /**
     * Table name as exposed to callers and queries; createTable and dropTable spell the same name
     * out literally inside quotes, so renaming the table means changing those strings as well as
     * this constant.
     */
    public static final String TABLENAME = "STD_DATA_TWO";

    /**
     * Properties of entity StdDataTwo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 45 in exactly the order the columns are created below, and each
         * ordinal is also the cursor offset readEntity uses for that field. Id is the only
         * property flagged as primary key; it maps to the column "_id", which SQLite treats as the
         * row id because it is declared INTEGER PRIMARY KEY.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Properties typed with a primitive (int here and for the two screening flags, boolean for
         * Recheck) correspond to the NOT NULL columns and are always bound; the boxed types Long,
         * Integer, Float and Boolean correspond to nullable columns and are bound only when
         * non-null.
         */
        public final static Property DataVersion = new Property(1, int.class, "dataVersion", false, "DATA_VERSION");
        public final static Property TaskCode = new Property(2, String.class, "taskCode", false, "TASK_CODE");
        public final static Property StudentAge = new Property(3, Integer.class, "studentAge", false, "STUDENT_AGE");
        public final static Property Birthday = new Property(4, String.class, "birthday", false, "BIRTHDAY");
        /**
         * CardNo is the one column covered by the unique descending index built in createTable, so
         * two rows can never hold the same non-null card number.
         */
        public final static Property CardNo = new Property(5, String.class, "cardNo", false, "CARD_NO");
        public final static Property ClazzId = new Property(6, Long.class, "clazzId", false, "CLAZZ_ID");
        public final static Property ClazzName = new Property(7, String.class, "clazzName", false, "CLAZZ_NAME");
        public final static Property Gender = new Property(8, Integer.class, "gender", false, "GENDER");
        public final static Property GradeName = new Property(9, String.class, "gradeName", false, "GRADE_NAME");
        public final static Property SchoolId = new Property(10, Long.class, "schoolId", false, "SCHOOL_ID");
        public final static Property SchoolName = new Property(11, String.class, "schoolName", false, "SCHOOL_NAME");
        public final static Property StudentName = new Property(12, String.class, "studentName", false, "STUDENT_NAME");
        /**
         * A primitive boolean has no null state, so RECHECK is NOT NULL and always stores 1 for
         * true or 0 for false.
         */
        public final static Property Recheck = new Property(13, boolean.class, "recheck", false, "RECHECK");
        public final static Property GlassesType = new Property(14, Integer.class, "glassesType", false, "GLASSES_TYPE");
        /**
         * Float properties are stored in REAL columns; the value is widened to double when bound
         * and narrowed back to float when read.
         */
        public final static Property NakedVisionLeft = new Property(15, Float.class, "nakedVisionLeft", false, "NAKED_VISION_LEFT");
        public final static Property NakedVisionRight = new Property(16, Float.class, "nakedVisionRight", false, "NAKED_VISION_RIGHT");
        public final static Property CorrectVisionLeft = new Property(17, Float.class, "correctVisionLeft", false, "CORRECT_VISION_LEFT");
        public final static Property CorrectVisionRight = new Property(18, Float.class, "correctVisionRight", false, "CORRECT_VISION_RIGHT");
        public final static Property OkDegreesLeft = new Property(19, Float.class, "okDegreesLeft", false, "OK_DEGREES_LEFT");
        public final static Property OkDegreesRight = new Property(20, Float.class, "okDegreesRight", false, "OK_DEGREES_RIGHT");
        public final static Property VisionInspector = new Property(21, String.class, "visionInspector", false, "VISION_INSPECTOR");
        public final static Property VisionInspectorId = new Property(22, Long.class, "visionInspectorId", false, "VISION_INSPECTOR_ID");
        public final static Property VisionCheckTime = new Property(23, String.class, "visionCheckTime", false, "VISION_CHECK_TIME");
        public final static Property VisionDeviceName = new Property(24, String.class, "visionDeviceName", false, "VISION_DEVICE_NAME");
        public final static Property VisionDeviceNo = new Property(25, String.class, "visionDeviceNo", false, "VISION_DEVICE_NO");
        public final static Property VisionReason = new Property(26, String.class, "visionReason", false, "VISION_REASON");
        public final static Property IsVisionScreening = new Property(27, int.class, "isVisionScreening", false, "IS_VISION_SCREENING");
        /**
         * Unlike Recheck, this Boolean is boxed and so has three states: null, false and true are
         * stored as NULL, 0 and 1 and read back the same way.
         */
        public final static Property IsVisionUpdate = new Property(28, Boolean.class, "isVisionUpdate", false, "IS_VISION_UPDATE");
        public final static Property DsRight = new Property(29, Float.class, "dsRight", false, "DS_RIGHT");
        public final static Property DsLeft = new Property(30, Float.class, "dsLeft", false, "DS_LEFT");
        public final static Property DcRight = new Property(31, Float.class, "dcRight", false, "DC_RIGHT");
        public final static Property DcLeft = new Property(32, Float.class, "dcLeft", false, "DC_LEFT");
        public final static Property AxisRight = new Property(33, Float.class, "axisRight", false, "AXIS_RIGHT");
        public final static Property AxisLeft = new Property(34, Float.class, "axisLeft", false, "AXIS_LEFT");
        public final static Property SeRight = new Property(35, Float.class, "seRight", false, "SE_RIGHT");
        public final static Property SeLeft = new Property(36, Float.class, "seLeft", false, "SE_LEFT");
        public final static Property PupillaryDistance = new Property(37, Float.class, "pupillaryDistance", false, "PUPILLARY_DISTANCE");
        public final static Property RefractInspector = new Property(38, String.class, "refractInspector", false, "REFRACT_INSPECTOR");
        public final static Property RefractInspectorId = new Property(39, Long.class, "refractInspectorId", false, "REFRACT_INSPECTOR_ID");
        public final static Property RefractCheckTime = new Property(40, String.class, "refractCheckTime", false, "REFRACT_CHECK_TIME");
        public final static Property RefractDeviceName = new Property(41, String.class, "refractDeviceName", false, "REFRACT_DEVICE_NAME");
        public final static Property RefractDeviceNo = new Property(42, String.class, "refractDeviceNo", false, "REFRACT_DEVICE_NO");
        public final static Property RefractReason = new Property(43, String.class, "refractReason", false, "REFRACT_REASON");
        public final static Property IsDiopterScreening = new Property(44, int.class, "isDiopterScreening", false, "IS_DIOPTER_SCREENING");
        public final static Property IsDiopterUpdate = new Property(45, Boolean.class, "isDiopterUpdate", false, "IS_DIOPTER_UPDATE");
    }


    /**
     * Builds the DAO from the table configuration alone; the config is handed straight to the base
     * class, with no session attached.
     */
    public StdDataTwoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor but also passes the session to the base class, which
     * keeps it for the DAO's use.
     */
    public StdDataTwoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One flag governs both the table and its index, so with ifNotExists true a repeated call
        // on an existing schema skips both statements instead of failing on the first CREATE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in Property ordinal order, and only the primary key and the four
        // primitive-backed columns carry constraints. The unique index created next makes an
        // insert or update with an already used CARD_NO fail with a constraint error when the
        // statement runs; SQLite treats NULLs as distinct in a unique index, so any number of rows
        // may have no card number.
        db.execSQL("CREATE TABLE " + constraint + "\"STD_DATA_TWO\" (" + //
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
                "\"SCHOOL_ID\" INTEGER," + // 10: schoolId
                "\"SCHOOL_NAME\" TEXT," + // 11: schoolName
                "\"STUDENT_NAME\" TEXT," + // 12: studentName
                "\"RECHECK\" INTEGER NOT NULL ," + // 13: recheck
                "\"GLASSES_TYPE\" INTEGER," + // 14: glassesType
                "\"NAKED_VISION_LEFT\" REAL," + // 15: nakedVisionLeft
                "\"NAKED_VISION_RIGHT\" REAL," + // 16: nakedVisionRight
                "\"CORRECT_VISION_LEFT\" REAL," + // 17: correctVisionLeft
                "\"CORRECT_VISION_RIGHT\" REAL," + // 18: correctVisionRight
                "\"OK_DEGREES_LEFT\" REAL," + // 19: okDegreesLeft
                "\"OK_DEGREES_RIGHT\" REAL," + // 20: okDegreesRight
                "\"VISION_INSPECTOR\" TEXT," + // 21: visionInspector
                "\"VISION_INSPECTOR_ID\" INTEGER," + // 22: visionInspectorId
                "\"VISION_CHECK_TIME\" TEXT," + // 23: visionCheckTime
                "\"VISION_DEVICE_NAME\" TEXT," + // 24: visionDeviceName
                "\"VISION_DEVICE_NO\" TEXT," + // 25: visionDeviceNo
                "\"VISION_REASON\" TEXT," + // 26: visionReason
                "\"IS_VISION_SCREENING\" INTEGER NOT NULL ," + // 27: isVisionScreening
                "\"IS_VISION_UPDATE\" INTEGER," + // 28: isVisionUpdate
                "\"DS_RIGHT\" REAL," + // 29: dsRight
                "\"DS_LEFT\" REAL," + // 30: dsLeft
                "\"DC_RIGHT\" REAL," + // 31: dcRight
                "\"DC_LEFT\" REAL," + // 32: dcLeft
                "\"AXIS_RIGHT\" REAL," + // 33: axisRight
                "\"AXIS_LEFT\" REAL," + // 34: axisLeft
                "\"SE_RIGHT\" REAL," + // 35: seRight
                "\"SE_LEFT\" REAL," + // 36: seLeft
                "\"PUPILLARY_DISTANCE\" REAL," + // 37: pupillaryDistance
                "\"REFRACT_INSPECTOR\" TEXT," + // 38: refractInspector
                "\"REFRACT_INSPECTOR_ID\" INTEGER," + // 39: refractInspectorId
                "\"REFRACT_CHECK_TIME\" TEXT," + // 40: refractCheckTime
                "\"REFRACT_DEVICE_NAME\" TEXT," + // 41: refractDeviceName
                "\"REFRACT_DEVICE_NO\" TEXT," + // 42: refractDeviceNo
                "\"REFRACT_REASON\" TEXT," + // 43: refractReason
                "\"IS_DIOPTER_SCREENING\" INTEGER NOT NULL ," + // 44: isDiopterScreening
                "\"IS_DIOPTER_UPDATE\" INTEGER);"); // 45: isDiopterUpdate
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_STD_DATA_TWO_CARD_NO_DESC ON \"STD_DATA_TWO\"" +
                " (\"CARD_NO\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; with true
        // the statement is skipped. SQLite drops the CARD_NO index together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STD_DATA_TWO\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from one entity. Each parameter index is the Property
     * ordinal plus one because statement parameters count from 1; for example cardNo has ordinal 5
     * and is bound at index 6, and the last field, ordinal 45, at index 46.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StdDataTwo entity) {
        // Resets every parameter to NULL first, so that a null field skipped below is stored as
        // NULL instead of keeping a value bound for a previous entity when the same statement
        // object is executed again.
        stmt.clearBindings();
 
        // A null id is left unbound, i.e. NULL; with INTEGER PRIMARY KEY AUTOINCREMENT SQLite then
        // assigns a new id larger than any it has used for this table, and updateKeyAfterInsert
        // copies it into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The getter returns a primitive, so no null check is needed and the NOT NULL column
        // always receives a value.
        stmt.bindLong(2, entity.getDataVersion());
 
        String taskCode = entity.getTaskCode();
        if (taskCode != null) {
            stmt.bindString(3, taskCode);
        }
 
        Integer studentAge = entity.getStudentAge();
        if (studentAge != null) {
            // The Integer is unboxed and widened to long because the statement only offers
            // bindLong for whole numbers; an age of 12 is bound as 12L and read back with getInt.
            stmt.bindLong(4, studentAge);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(5, birthday);
        }
 
        String cardNo = entity.getCardNo();
        if (cardNo != null) {
            // A duplicate card number is not detected here; the unique index rejects it only when
            // the statement is executed.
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
 
        Long schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindLong(11, schoolId);
        }
 
        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(12, schoolName);
        }
 
        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(13, studentName);
        }
        // SQLite has no boolean type, so the flag is written as the integer 1 for true and 0 for
        // false; readEntity turns any non-zero value back into true.
        stmt.bindLong(14, entity.getRecheck() ? 1L: 0L);
 
        Integer glassesType = entity.getGlassesType();
        if (glassesType != null) {
            stmt.bindLong(15, glassesType);
        }
 
        Float nakedVisionLeft = entity.getNakedVisionLeft();
        if (nakedVisionLeft != null) {
            // The Float is widened to double for bindDouble and stored as REAL; readEntity narrows
            // it back with getFloat, so 4.8f returns as 4.8f even though the stored double is
            // about 4.800000190734863.
            stmt.bindDouble(16, nakedVisionLeft);
        }
 
        Float nakedVisionRight = entity.getNakedVisionRight();
        if (nakedVisionRight != null) {
            stmt.bindDouble(17, nakedVisionRight);
        }
 
        Float correctVisionLeft = entity.getCorrectVisionLeft();
        if (correctVisionLeft != null) {
            stmt.bindDouble(18, correctVisionLeft);
        }
 
        Float correctVisionRight = entity.getCorrectVisionRight();
        if (correctVisionRight != null) {
            stmt.bindDouble(19, correctVisionRight);
        }
 
        Float okDegreesLeft = entity.getOkDegreesLeft();
        if (okDegreesLeft != null) {
            stmt.bindDouble(20, okDegreesLeft);
        }
 
        Float okDegreesRight = entity.getOkDegreesRight();
        if (okDegreesRight != null) {
            stmt.bindDouble(21, okDegreesRight);
        }
 
        String visionInspector = entity.getVisionInspector();
        if (visionInspector != null) {
            stmt.bindString(22, visionInspector);
        }
 
        Long visionInspectorId = entity.getVisionInspectorId();
        if (visionInspectorId != null) {
            stmt.bindLong(23, visionInspectorId);
        }
 
        String visionCheckTime = entity.getVisionCheckTime();
        if (visionCheckTime != null) {
            stmt.bindString(24, visionCheckTime);
        }
 
        String visionDeviceName = entity.getVisionDeviceName();
        if (visionDeviceName != null) {
            stmt.bindString(25, visionDeviceName);
        }
 
        String visionDeviceNo = entity.getVisionDeviceNo();
        if (visionDeviceNo != null) {
            stmt.bindString(26, visionDeviceNo);
        }
 
        String visionReason = entity.getVisionReason();
        if (visionReason != null) {
            stmt.bindString(27, visionReason);
        }
        // Primitive int, bound unconditionally to match its NOT NULL column.
        stmt.bindLong(28, entity.getIsVisionScreening());
 
        Boolean isVisionUpdate = entity.getIsVisionUpdate();
        if (isVisionUpdate != null) {
            // A null Boolean leaves the column NULL, which stays distinguishable from a stored
            // false (0) when the row is read back.
            stmt.bindLong(29, isVisionUpdate ? 1L: 0L);
        }
 
        Float dsRight = entity.getDsRight();
        if (dsRight != null) {
            stmt.bindDouble(30, dsRight);
        }
 
        Float dsLeft = entity.getDsLeft();
        if (dsLeft != null) {
            stmt.bindDouble(31, dsLeft);
        }
 
        Float dcRight = entity.getDcRight();
        if (dcRight != null) {
            stmt.bindDouble(32, dcRight);
        }
 
        Float dcLeft = entity.getDcLeft();
        if (dcLeft != null) {
            stmt.bindDouble(33, dcLeft);
        }
 
        Float axisRight = entity.getAxisRight();
        if (axisRight != null) {
            stmt.bindDouble(34, axisRight);
        }
 
        Float axisLeft = entity.getAxisLeft();
        if (axisLeft != null) {
            stmt.bindDouble(35, axisLeft);
        }
 
        Float seRight = entity.getSeRight();
        if (seRight != null) {
            stmt.bindDouble(36, seRight);
        }
 
        Float seLeft = entity.getSeLeft();
        if (seLeft != null) {
            stmt.bindDouble(37, seLeft);
        }
 
        Float pupillaryDistance = entity.getPupillaryDistance();
        if (pupillaryDistance != null) {
            stmt.bindDouble(38, pupillaryDistance);
        }
 
        String refractInspector = entity.getRefractInspector();
        if (refractInspector != null) {
            stmt.bindString(39, refractInspector);
        }
 
        Long refractInspectorId = entity.getRefractInspectorId();
        if (refractInspectorId != null) {
            stmt.bindLong(40, refractInspectorId);
        }
 
        String refractCheckTime = entity.getRefractCheckTime();
        if (refractCheckTime != null) {
            stmt.bindString(41, refractCheckTime);
        }
 
        String refractDeviceName = entity.getRefractDeviceName();
        if (refractDeviceName != null) {
            stmt.bindString(42, refractDeviceName);
        }
 
        String refractDeviceNo = entity.getRefractDeviceNo();
        if (refractDeviceNo != null) {
            stmt.bindString(43, refractDeviceNo);
        }
 
        String refractReason = entity.getRefractReason();
        if (refractReason != null) {
            stmt.bindString(44, refractReason);
        }
        // Last primitive-backed column, again bound without a null check because its column is NOT
        // NULL.
        stmt.bindLong(45, entity.getIsDiopterScreening());
 
        Boolean isDiopterUpdate = entity.getIsDiopterUpdate();
        if (isDiopterUpdate != null) {
            stmt.bindLong(46, isDiopterUpdate ? 1L: 0L);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, on the Android SQLiteStatement type
     * instead; the two bodies must stay identical, or rows written through one statement type
     * would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StdDataTwo entity) {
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
 
        Long schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindLong(11, schoolId);
        }
 
        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(12, schoolName);
        }
 
        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(13, studentName);
        }
        stmt.bindLong(14, entity.getRecheck() ? 1L: 0L);
 
        Integer glassesType = entity.getGlassesType();
        if (glassesType != null) {
            stmt.bindLong(15, glassesType);
        }
 
        Float nakedVisionLeft = entity.getNakedVisionLeft();
        if (nakedVisionLeft != null) {
            stmt.bindDouble(16, nakedVisionLeft);
        }
 
        Float nakedVisionRight = entity.getNakedVisionRight();
        if (nakedVisionRight != null) {
            stmt.bindDouble(17, nakedVisionRight);
        }
 
        Float correctVisionLeft = entity.getCorrectVisionLeft();
        if (correctVisionLeft != null) {
            stmt.bindDouble(18, correctVisionLeft);
        }
 
        Float correctVisionRight = entity.getCorrectVisionRight();
        if (correctVisionRight != null) {
            stmt.bindDouble(19, correctVisionRight);
        }
 
        Float okDegreesLeft = entity.getOkDegreesLeft();
        if (okDegreesLeft != null) {
            stmt.bindDouble(20, okDegreesLeft);
        }
 
        Float okDegreesRight = entity.getOkDegreesRight();
        if (okDegreesRight != null) {
            stmt.bindDouble(21, okDegreesRight);
        }
 
        String visionInspector = entity.getVisionInspector();
        if (visionInspector != null) {
            stmt.bindString(22, visionInspector);
        }
 
        Long visionInspectorId = entity.getVisionInspectorId();
        if (visionInspectorId != null) {
            stmt.bindLong(23, visionInspectorId);
        }
 
        String visionCheckTime = entity.getVisionCheckTime();
        if (visionCheckTime != null) {
            stmt.bindString(24, visionCheckTime);
        }
 
        String visionDeviceName = entity.getVisionDeviceName();
        if (visionDeviceName != null) {
            stmt.bindString(25, visionDeviceName);
        }
 
        String visionDeviceNo = entity.getVisionDeviceNo();
        if (visionDeviceNo != null) {
            stmt.bindString(26, visionDeviceNo);
        }
 
        String visionReason = entity.getVisionReason();
        if (visionReason != null) {
            stmt.bindString(27, visionReason);
        }
        stmt.bindLong(28, entity.getIsVisionScreening());
 
        Boolean isVisionUpdate = entity.getIsVisionUpdate();
        if (isVisionUpdate != null) {
            stmt.bindLong(29, isVisionUpdate ? 1L: 0L);
        }
 
        Float dsRight = entity.getDsRight();
        if (dsRight != null) {
            stmt.bindDouble(30, dsRight);
        }
 
        Float dsLeft = entity.getDsLeft();
        if (dsLeft != null) {
            stmt.bindDouble(31, dsLeft);
        }
 
        Float dcRight = entity.getDcRight();
        if (dcRight != null) {
            stmt.bindDouble(32, dcRight);
        }
 
        Float dcLeft = entity.getDcLeft();
        if (dcLeft != null) {
            stmt.bindDouble(33, dcLeft);
        }
 
        Float axisRight = entity.getAxisRight();
        if (axisRight != null) {
            stmt.bindDouble(34, axisRight);
        }
 
        Float axisLeft = entity.getAxisLeft();
        if (axisLeft != null) {
            stmt.bindDouble(35, axisLeft);
        }
 
        Float seRight = entity.getSeRight();
        if (seRight != null) {
            stmt.bindDouble(36, seRight);
        }
 
        Float seLeft = entity.getSeLeft();
        if (seLeft != null) {
            stmt.bindDouble(37, seLeft);
        }
 
        Float pupillaryDistance = entity.getPupillaryDistance();
        if (pupillaryDistance != null) {
            stmt.bindDouble(38, pupillaryDistance);
        }
 
        String refractInspector = entity.getRefractInspector();
        if (refractInspector != null) {
            stmt.bindString(39, refractInspector);
        }
 
        Long refractInspectorId = entity.getRefractInspectorId();
        if (refractInspectorId != null) {
            stmt.bindLong(40, refractInspectorId);
        }
 
        String refractCheckTime = entity.getRefractCheckTime();
        if (refractCheckTime != null) {
            stmt.bindString(41, refractCheckTime);
        }
 
        String refractDeviceName = entity.getRefractDeviceName();
        if (refractDeviceName != null) {
            stmt.bindString(42, refractDeviceName);
        }
 
        String refractDeviceNo = entity.getRefractDeviceNo();
        if (refractDeviceNo != null) {
            stmt.bindString(43, refractDeviceNo);
        }
 
        String refractReason = entity.getRefractReason();
        if (refractReason != null) {
            stmt.bindString(44, refractReason);
        }
        stmt.bindLong(45, entity.getIsDiopterScreening());
 
        Boolean isDiopterUpdate = entity.getIsDiopterUpdate();
        if (isDiopterUpdate != null) {
            stmt.bindLong(46, isDiopterUpdate ? 1L: 0L);
        }
    }

    /**
     * Reads only the first column of this entity's block, the id; a NULL there gives a null key.
     * With offset 0 the id is cursor column 0, with offset 3 it is column 3.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /**
     * Builds a new entity from the cursor's current row. The offset is the index of this entity's
     * first column, so with offset 3 the id comes from column 3, cardNo from column 8 and
     * isDiopterUpdate from column 48. Arguments are passed by position, so their order must match
     * the StdDataTwo constructor's parameter order exactly.
     */
    @Override
    public StdDataTwo readEntity(Cursor cursor, int offset) {
        // The four NOT NULL columns, dataVersion, recheck, isVisionScreening and
        // isDiopterScreening, are read with no isNull check; every other column turns SQL NULL
        // into Java null. Boolean columns read through getShort count any non-zero value as true.
        StdDataTwo entity = new StdDataTwo( //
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
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // schoolId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // schoolName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // studentName
            cursor.getShort(offset + 13) != 0, // recheck
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // glassesType
            cursor.isNull(offset + 15) ? null : cursor.getFloat(offset + 15), // nakedVisionLeft
            cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16), // nakedVisionRight
            cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17), // correctVisionLeft
            cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18), // correctVisionRight
            cursor.isNull(offset + 19) ? null : cursor.getFloat(offset + 19), // okDegreesLeft
            cursor.isNull(offset + 20) ? null : cursor.getFloat(offset + 20), // okDegreesRight
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // visionInspector
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // visionInspectorId
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // visionCheckTime
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // visionDeviceName
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // visionDeviceNo
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // visionReason
            cursor.getInt(offset + 27), // isVisionScreening
            cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0, // isVisionUpdate
            cursor.isNull(offset + 29) ? null : cursor.getFloat(offset + 29), // dsRight
            cursor.isNull(offset + 30) ? null : cursor.getFloat(offset + 30), // dsLeft
            cursor.isNull(offset + 31) ? null : cursor.getFloat(offset + 31), // dcRight
            cursor.isNull(offset + 32) ? null : cursor.getFloat(offset + 32), // dcLeft
            cursor.isNull(offset + 33) ? null : cursor.getFloat(offset + 33), // axisRight
            cursor.isNull(offset + 34) ? null : cursor.getFloat(offset + 34), // axisLeft
            cursor.isNull(offset + 35) ? null : cursor.getFloat(offset + 35), // seRight
            cursor.isNull(offset + 36) ? null : cursor.getFloat(offset + 36), // seLeft
            cursor.isNull(offset + 37) ? null : cursor.getFloat(offset + 37), // pupillaryDistance
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // refractInspector
            cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39), // refractInspectorId
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // refractCheckTime
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // refractDeviceName
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // refractDeviceNo
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // refractReason
            cursor.getInt(offset + 44), // isDiopterScreening
            cursor.isNull(offset + 45) ? null : cursor.getShort(offset + 45) != 0 // isDiopterUpdate
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place from the row. Every setter is called, so a field whose
     * column is NULL is set to null rather than left with its previous value.
     */
    @Override
    public void readEntity(Cursor cursor, StdDataTwo entity, int offset) {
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
        entity.setSchoolId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setSchoolName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStudentName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Same 1/0 decoding as in the constructor-based read: any non-zero value becomes true.
        entity.setRecheck(cursor.getShort(offset + 13) != 0);
        entity.setGlassesType(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setNakedVisionLeft(cursor.isNull(offset + 15) ? null : cursor.getFloat(offset + 15));
        entity.setNakedVisionRight(cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16));
        entity.setCorrectVisionLeft(cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17));
        entity.setCorrectVisionRight(cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18));
        entity.setOkDegreesLeft(cursor.isNull(offset + 19) ? null : cursor.getFloat(offset + 19));
        entity.setOkDegreesRight(cursor.isNull(offset + 20) ? null : cursor.getFloat(offset + 20));
        entity.setVisionInspector(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVisionInspectorId(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setVisionCheckTime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setVisionDeviceName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setVisionDeviceNo(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setVisionReason(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setIsVisionScreening(cursor.getInt(offset + 27));
        // The isNull guard runs before getShort, so the three states bindValues can store, NULL, 0
        // and 1, come back as null, false and true.
        entity.setIsVisionUpdate(cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0);
        entity.setDsRight(cursor.isNull(offset + 29) ? null : cursor.getFloat(offset + 29));
        entity.setDsLeft(cursor.isNull(offset + 30) ? null : cursor.getFloat(offset + 30));
        entity.setDcRight(cursor.isNull(offset + 31) ? null : cursor.getFloat(offset + 31));
        entity.setDcLeft(cursor.isNull(offset + 32) ? null : cursor.getFloat(offset + 32));
        entity.setAxisRight(cursor.isNull(offset + 33) ? null : cursor.getFloat(offset + 33));
        entity.setAxisLeft(cursor.isNull(offset + 34) ? null : cursor.getFloat(offset + 34));
        entity.setSeRight(cursor.isNull(offset + 35) ? null : cursor.getFloat(offset + 35));
        entity.setSeLeft(cursor.isNull(offset + 36) ? null : cursor.getFloat(offset + 36));
        entity.setPupillaryDistance(cursor.isNull(offset + 37) ? null : cursor.getFloat(offset + 37));
        entity.setRefractInspector(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setRefractInspectorId(cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39));
        entity.setRefractCheckTime(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setRefractDeviceName(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setRefractDeviceNo(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setRefractReason(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setIsDiopterScreening(cursor.getInt(offset + 44));
        // Last column of the block, read at offset + 45, matching the final parameter 46 bound in
        // bindValues.
        entity.setIsDiopterUpdate(cursor.isNull(offset + 45) ? null : cursor.getShort(offset + 45) != 0);
     }
    
    /**
     * Called after an insert with the row id SQLite produced; storing it in the entity lets later
     * updates and deletes find the row, and the same value is returned as the key. For example,
     * rowId 7 sets the id to 7L and returns 7L.
     */
    @Override
    protected final Long updateKeyAfterInsert(StdDataTwo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity that has not been inserted yet, since
     * such an entity has no id.
     */
    @Override
    public Long getKey(StdDataTwo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must be non-null, since its id is read directly. The result is true once the
     * entity has been inserted and updateKeyAfterInsert has run, or when it was read from the
     * table.
     */
    @Override
    public boolean hasKey(StdDataTwo entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells the base class that rows of this table may be changed in place, not
     * only inserted and deleted.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
