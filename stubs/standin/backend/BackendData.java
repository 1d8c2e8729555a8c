/*
 * Backend stand-in (the app's REST backend is not reachable here): the data and the work behind
 * the nine calls. Accounts, plans (classes and students) and the latest version are read from the
 * JSON files of a data directory (stubs/standin/backend/data); tokens, uploads and model-eye
 * records are kept in memory only. Each method answers with a Resp (the app's BaseResp shape).
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;

public class BackendData {
    /** BaseResp as the app reads it */
    public static class Resp {
        boolean success;
        String message;
        int code;
        long timestamp = System.currentTimeMillis();
        Object result;

        static Resp ok(Object result) {
            Resp resp = new Resp();
            resp.success = true;
            resp.code = 200;
            resp.message = "操作成功";
            resp.result = result;
            return resp;
        }

        static Resp fail(int code, String message) {
            Resp resp = new Resp();
            resp.code = code;
            resp.message = message;
            return resp;
        }
    }

    static class Account {
        long id;
        String username;
        String password;
        String nickname;
        Integer gender;
        Integer userType;
    }

    static class Clazz {
        long clazzId;
        String gradeName;
        String clazzName;
    }

    static class Student {
        String cardNo;
        String studentName;
        Integer gender;
        String birthday;
        long classId;
        Integer isSpot;
        boolean recheck;
    }

    static class Plan {
        String planCode;
        String planName;
        int status;
        long schoolId;
        String schoolName;
        List<Clazz> classes;
        List<Student> students;
    }

    static class Version {
        Integer id;
        String version;
        String description;
        Integer status;
        String createTime;
    }

    /** one accepted upload (a batch or a single record) */
    static class Upload {
        String kind;
        List<JsonObject> records;
    }

    private final Gson gson = new Gson();
    private final List<Account> accounts;
    private final Map<String, Plan> plans = new LinkedHashMap<>();
    private final Version version;
    private final byte[] apk;
    private final PrivateKey privateKey;

    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private final List<JsonObject> analogRefracts = new ArrayList<>();

    public BackendData(File dataDir) throws IOException {
        accounts = gson.fromJson(read(dataDir, "accounts.json"), new TypeToken<List<Account>>() {
        }.getType());
        List<Plan> planList = gson.fromJson(read(dataDir, "plans.json"), new TypeToken<List<Plan>>() {
        }.getType());
        for (Plan plan : planList) {
            plans.put(plan.planCode, plan);
        }
        version = gson.fromJson(read(dataDir, "version.json"), Version.class);
        apk = makeApk(version);
        privateKey = loadPrivateKey(read(dataDir, "rsa_private_key.pem"));
    }

    private static String read(File dir, String name) throws IOException {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
    }

    private static PrivateKey loadPrivateKey(String pem) throws IOException {
        String base64 = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        try {
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(base64)));
        } catch (Exception e) {
            throw new IOException("bad private key", e);
        }
    }

    /** the update package: a zip holding the version and its notes */
    private static byte[] makeApk(Version version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write((version.version + "\n" + version.description + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    public String apkName() {
        return "ceh-" + version.version + ".apk";
    }

    public byte[] apk() {
        return apk;
    }

    // ------------------------------------------------------------------ account

    public synchronized Account accountOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    /**
     * @return the response and, on success, the new token in tokenOut[0]
     */
    public synchronized Resp login(String body, String[] tokenOut) {
        JsonObject json = parseObject(body);
        String username = json == null ? null : string(json, "username");
        String password = json == null ? null : string(json, "password");
        if (isEmpty(username) || isEmpty(password)) {
            return Resp.fail(400, "账号和密码不能为空");
        }
        String plain = decrypt(password);
        for (Account account : accounts) {
            if (account.username.equals(username) && account.password.equals(plain)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, account);
                tokenOut[0] = token;
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("id", account.id);
                user.put("username", account.username);
                user.put("nickname", account.nickname);
                user.put("gender", account.gender);
                user.put("userType", account.userType);
                return Resp.ok(user);
            }
        }
        return Resp.fail(400, "账号或密码错误");
    }

    /** RSA/ECB/PKCS1Padding, Base64 in; null when it does not decrypt */
    private String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ version

    public Resp latestVersion(String downloadBase) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("createTime", version.createTime);
        info.put("id", version.id);
        info.put("version", version.version);
        info.put("url", downloadBase + apkName());
        info.put("description", version.description);
        info.put("status", version.status);
        return Resp.ok(info);
    }

    // ------------------------------------------------------------------ plan

    public Resp task(String uploadTime, String planCode) {
        if (isEmpty(uploadTime)) {
            return Resp.fail(400, "缺少 uploadTime");
        }
        Plan plan = plans.get(planCode);
        if (plan == null) {
            return Resp.fail(404, "计划不存在: " + planCode);
        }
        Map<Long, Clazz> clazzes = clazzMap(plan);
        LinkedHashMap<String, List<Map<String, Object>>> classBody = new LinkedHashMap<>();
        for (Clazz clazz : plan.classes) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("clazzId", clazz.clazzId);
            info.put("clazzName", clazz.clazzName);
            info.put("gradeName", clazz.gradeName);
            classBody.computeIfAbsent(clazz.gradeName, k -> new ArrayList<>()).add(info);
        }
        List<Map<String, Object>> stds = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (Student student : plan.students) {
            Clazz clazz = clazzes.get(student.classId);
            Map<String, Object> std = new LinkedHashMap<>();
            std.put("age", Period.between(LocalDate.parse(student.birthday), today).getYears());
            std.put("birthday", student.birthday);
            std.put("cardNo", student.cardNo);
            std.put("classId", student.classId);
            std.put("className", clazz.clazzName);
            std.put("gender", student.gender);
            std.put("gradeName", clazz.gradeName);
            std.put("isSpot", student.isSpot);
            std.put("recheck", student.recheck);
            std.put("schoolId", plan.schoolId);
            std.put("schoolName", plan.schoolName);
            std.put("studentName", student.studentName);
            stds.add(std);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("planCode", plan.planCode);
        result.put("planName", plan.planName);
        result.put("classBody", classBody);
        result.put("studentBody", compress(gson.toJson(stds)));
        return Resp.ok(result);
    }

    /** gzip, then Base64 (what GZIPKits.uncompress reads) */
    private static String compress(String text) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    public Resp status(String planCode) {
        Plan plan = plans.get(planCode);
        if (plan == null) {
            return Resp.fail(404, "计划不存在: " + planCode);
        }
        return Resp.ok(plan.status);
    }

    public synchronized Resp progress(String planCode) {
        Plan plan = plans.get(planCode);
        if (plan == null) {
            return Resp.fail(404, "计划不存在: " + planCode);
        }
        Set<String> vision = sifted(planCode, "vision");
        Set<String> refraction = sifted(planCode, "refraction");
        LinkedHashMap<String, List<Map<String, Object>>> detail = new LinkedHashMap<>();
        for (Clazz clazz : plan.classes) {
            int total = 0;
            int visionCount = 0;
            int refractCount = 0;
            for (Student student : plan.students) {
                if (student.classId == clazz.clazzId) {
                    total++;
                    visionCount += vision.contains(student.cardNo) ? 1 : 0;
                    refractCount += refraction.contains(student.cardNo) ? 1 : 0;
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("clazzName", clazz.clazzName);
            info.put("gradeName", clazz.gradeName);
            info.put("total", total);
            info.put("numberOfVisionSifted", visionCount);
            info.put("numberOfRefractSifted", refractCount);
            detail.computeIfAbsent(clazz.gradeName, k -> new ArrayList<>()).add(info);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("taskName", plan.planName);
        result.put("total", plan.students.size());
        result.put("numberOfVisionSifted", vision.size());
        result.put("numberOfRefractSifted", refraction.size());
        result.put("detailData", detail);
        return Resp.ok(result);
    }

    /**
     * @param planBaseType 0 vision, 1 refraction
     */
    public synchronized Resp clazzSifted(String planCode, String clazzId, String planBaseType) {
        Plan plan = plans.get(planCode);
        if (plan == null) {
            return Resp.fail(404, "计划不存在: " + planCode);
        }
        if (isEmpty(clazzId) || !clazzMap(plan).containsKey(parseLong(clazzId))) {
            return Resp.fail(400, "班级不存在: " + clazzId);
        }
        String kind;
        if ("0".equals(planBaseType)) {
            kind = "vision";
        } else if ("1".equals(planBaseType)) {
            kind = "refraction";
        } else {
            return Resp.fail(400, "planBaseType 应为 0 或 1");
        }
        long id = parseLong(clazzId);
        Set<String> sifted = sifted(planCode, kind);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Student student : plan.students) {
            if (student.classId == id && sifted.contains(student.cardNo)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("cardNo", student.cardNo);
                item.put("studentName", student.studentName);
                item.put("clazzId", student.classId);
                list.add(item);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("siftedList", list);
        return Resp.ok(result);
    }

    /** card numbers of the plan's students that have at least one record of this kind */
    private Set<String> sifted(String planCode, String kind) {
        Set<String> cardNos = new LinkedHashSet<>();
        for (Upload upload : uploads.values()) {
            if (upload.kind.equals(kind)) {
                for (JsonObject record : upload.records) {
                    if (planCode.equals(string(record, "taskCode"))) {
                        cardNos.add(string(record, "cardNo"));
                    }
                }
            }
        }
        return cardNos;
    }

    // ------------------------------------------------------------------ uploads

    /**
     * Stores the records of an UploadDat body {data: record or [records], uniqueId}. The same
     * uniqueId sent again is answered as before and stored once.
     *
     * @param kind "vision" or "refraction"
     */
    public synchronized Resp upload(String kind, String signature, String recheck, String body) {
        if (isEmpty(signature)) {
            return Resp.fail(400, "缺少签名");
        }
        if (!"true".equals(recheck) && !"false".equals(recheck)) {
            return Resp.fail(400, "recheck 应为 true 或 false");
        }
        JsonObject json = parseObject(body);
        String uniqueId = json == null ? null : string(json, "uniqueId");
        if (isEmpty(uniqueId)) {
            return Resp.fail(400, "uniqueId 不能为空");
        }
        Upload known = uploads.get(uniqueId);
        if (known != null) {
            if (!known.kind.equals(kind)) {
                return Resp.fail(409, "uniqueId 已用于其他数据: " + uniqueId);
            }
            return Resp.ok(known.records.size());
        }
        JsonElement data = json.get("data");
        List<JsonObject> records = new ArrayList<>();
        if (data != null && data.isJsonArray()) {
            for (JsonElement element : (JsonArray) data) {
                if (!element.isJsonObject()) {
                    return Resp.fail(400, "数据格式错误");
                }
                records.add(element.getAsJsonObject());
            }
        } else if (data != null && data.isJsonObject()) {
            records.add(data.getAsJsonObject());
        } else {
            return Resp.fail(400, "数据不能为空");
        }
        for (JsonObject record : records) {
            String taskCode = string(record, "taskCode");
            String cardNo = string(record, "cardNo");
            Plan plan = taskCode == null ? null : plans.get(taskCode);
            if (plan == null) {
                return Resp.fail(404, "计划不存在: " + taskCode);
            }
            if (findStudent(plan, cardNo) == null) {
                return Resp.fail(404, "计划中没有该学生: " + cardNo);
            }
        }
        Upload upload = new Upload();
        upload.kind = kind;
        upload.records = records;
        uploads.put(uniqueId, upload);
        return Resp.ok(records.size());
    }

    public synchronized Resp saveAnalogRefract(String body) {
        JsonObject json = parseObject(body);
        if (json == null) {
            return Resp.fail(400, "数据格式错误");
        }
        analogRefracts.add(json);
        return Resp.ok(analogRefracts.size());
    }

    // ------------------------------------------------------------------ helpers

    private static Map<Long, Clazz> clazzMap(Plan plan) {
        Map<Long, Clazz> map = new HashMap<>();
        for (Clazz clazz : plan.classes) {
            map.put(clazz.clazzId, clazz);
        }
        return map;
    }

    private static Student findStudent(Plan plan, String cardNo) {
        for (Student student : plan.students) {
            if (student.cardNo.equals(cardNo)) {
                return student;
            }
        }
        return null;
    }

    private static JsonObject parseObject(String body) {
        try {
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static String string(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
