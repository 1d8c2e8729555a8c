/*
 * Fetches a results CSV over HTTPS with digest authentication, saves it to a temp file and turns
 * its first data row into a DioptricBean for a single registered listener. Callers set the host
 * with setServerIp and a listener with setCallback, then call getCsvData, which returns at once.
 * The OkHttp client is built on first use and then kept. Listener calls after the host check come
 * from OkHttp's background thread. The connected flag is only stored here; the download never
 * changes it.
 */
package com.cyrotor.dev.httper.welchallyn;

import android.os.Environment;
import android.text.TextUtils;

import com.cyrotor.core.cmc.base.SSLKits;
import com.cyrotor.core.kits.LogKits;
import com.cyrotor.dev.parser.bean.DioptricBean;
import com.cyrotor.dev.parser.bean.OlSca;
import com.cyrotor.dev.parser.bean.OrSca;
import com.cyrotor.dev.parser.kits.NidekParser;
import com.burgstaller.okhttp.AuthenticationCacheInterceptor;
import com.burgstaller.okhttp.CachingAuthenticatorDecorator;
import com.burgstaller.okhttp.digest.CachingAuthenticator;
import com.burgstaller.okhttp.digest.Credentials;
import com.burgstaller.okhttp.digest.DigestAuthenticator;

import de.siegmar.fastcsv.reader.CsvParser;
import de.siegmar.fastcsv.reader.CsvReader;
import de.siegmar.fastcsv.reader.CsvRow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.conn.ssl.AllowAllHostnameVerifier;

public class WelHttpCenter {
    /**
     * The host text is inserted verbatim, so serverIp may also carry a port as host:port.
     */
    private static final String URL = "https://%s/db/SpotResultsExtended.csv";
    public static final String AUTH_NAME = "spot";
    public static final String AUTH_PW = "0000";
    private String serverIp;
    private boolean connectedState = false;
    private OkHttpClient client;
    /**
     * Read again before every notification, so removeCallback stops the remaining notifications of
     * a download already in flight.
     */
    private CallbackUI callback;

    public void setCallback(CallbackUI callback) {
        this.callback = callback;
    }

    public void removeCallback() {
        this.callback = null;
    }

    /**
     * onResponse() fires on any 200 status, before the file is written, so a later onFailure can
     * still follow it.
     */
    public interface CallbackUI {
        void onResponse();  // 连接成功
        void onResponse(DioptricBean result);  // 下载文件成功
        void onFailure(Exception e);  // 下载失败 - 文件解析错误
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    private WelHttpCenter() {}

    public static WelHttpCenter getInstance() {
        return WelHttpCenterHolder.welHttpCenter;
    }

    private static class WelHttpCenterHolder {
        private static WelHttpCenter welHttpCenter = new WelHttpCenter();
    }

    public boolean isConnected() {
        return connectedState;
    }

    public void setConnectedState(boolean connected) {
        this.connectedState = connected;
    }

    /**
     * The decorator and the interceptor share authCache, so the digest state learned from the
     * first challenge is reapplied to later requests without waiting for another 401.
     */
    private void initClient() {
        ConcurrentHashMap<String, CachingAuthenticator> authCache = new ConcurrentHashMap<>();
        final SSLKits.SSLParams sslParams = SSLKits.getSslSocketFactory();
        DigestAuthenticator authenticator = new DigestAuthenticator(new Credentials(
                AUTH_NAME, AUTH_PW));
        client = new OkHttpClient.Builder()
                .hostnameVerifier(new AllowAllHostnameVerifier()) // 关闭host验证
                .sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager)
                .authenticator(new CachingAuthenticatorDecorator(authenticator, authCache))
                .addInterceptor(new AuthenticationCacheInterceptor(authCache)) // Add the interceptor to the client builder.
                .build();
    }

    public void getCsvData() {
        if (client == null) {
            initClient();
        }
        if (TextUtils.isEmpty(serverIp)) {
            LogKits.d("设备Ip不能为空");
            if (callback != null) callback.onFailure(new Exception("设备Ip不能为空"));
            return;
        }
        final String downFileUrl = String.format(URL, serverIp);
        Request request = new Request.Builder()
                .url(downFileUrl)
                .get()
                .build();
        // Every download reuses this one name in the public Downloads folder. The stream does not
        // append, so each run truncates and replaces the previous file.
        File downFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "temp.csv");
        try {
            // enqueue returns at once; this catch sees only failures raised while enqueueing, and
            // network errors arrive in onFailure below.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    if (callback != null) callback.onFailure(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Any other status, including a 401 left after authentication, is reported as
                    // a failed request.
                    if (response.code() == 200) {
                        if (callback != null) callback.onResponse(); // 连接到服务器成功

                        InputStream is = null;
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        try {
                            is = response.body().byteStream();
                            fos = new FileOutputStream(downFile);
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                            fos.flush();

                            // Parsing runs before the finally closes the streams. decodeFile
                            // catches its own errors, so the catch below reports only copy
                            // failures.
                            decodeFile(downFile);

                        } catch (IOException e) {
                            e.printStackTrace();
                            if (callback != null) callback.onFailure(e);
                        } finally {
                            try {
                                if (is != null) {
                                    is.close();
                                }
                                if (fos != null) {
                                    fos.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    } else {
                        // The 200 branch closes the body stream in its finally; here the unread
                        // response is closed directly.
                        response.close();
                        if (callback != null) callback.onFailure(new Exception("请求失败"));
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) callback.onFailure(e);
        }
    }

    /**
     * With the header row skipped, only the first data row is read, by zero-based column index.
     * Column 60 is PD, 69 to 71 fill the OrSca s, c and a, and 66 to 68 fill the OlSca. Any
     * IOException or RuntimeException becomes a single onFailure.
     */
    private void decodeFile(File downFile) {
        try {
            CsvReader csvReader = new CsvReader();
            csvReader.setContainsHeader(true); // 第一行是否是Header
            try (CsvParser parser = csvReader.parse(downFile, StandardCharsets.UTF_8)) {
                // nextRow returns null when the file holds no data row, and then neither
                // onResponse(item) nor onFailure is called.
                CsvRow row = parser.nextRow();
                if (row != null) {
                    DioptricBean item = new DioptricBean();
                    Map<Integer, OrSca> orEyesMap = new HashMap<>();
                    Map<Integer, OlSca> olEyesMap = new HashMap<>();
                    OrSca orSca = new OrSca();
                    OlSca olSca = new OlSca();

                    item.setPd(row.getField(60));

                    String or_s = formatDC(row.getField(69));
                    String or_c = formatDC(row.getField(70));
                    orSca.setOr_s(or_s);
                    orSca.setOr_c(or_c);
                    orSca.setOr_a(formatAxial(row.getField(71)));
                    orEyesMap.put(0, orSca);

                    String ol_s = formatDC(row.getField(66));
                    String ol_c = formatDC(row.getField(67));
                    olSca.setOl_s(ol_s);
                    olSca.setOl_c(ol_c);
                    olSca.setOl_a(formatAxial(row.getField(68)));
                    olEyesMap.put(0, olSca);

                    // getSe gets the c value first, then s, using the cleaned strings, so an empty
                    // field arrives as "0". A null result is stored as the text "null".
                    BigDecimal or_se = NidekParser.getSe(or_c, or_s);
                    BigDecimal ol_se = NidekParser.getSe(ol_c, ol_s);
                    item.setOlEal(String.valueOf(ol_se));
                    item.setOrEar(String.valueOf(or_se));
                    item.setOlEyesMap(olEyesMap);
                    item.setOrEyesMap(orEyesMap);

                    if (callback != null) callback.onResponse(item);
                }
            }

        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            if (callback != null) callback.onFailure(new Exception("解析错误"));
        }
    }

    private String formatAxial(String field) {
        if (TextUtils.isEmpty(field)) {
            return "0";
        }
        return field.replace("@", "").replace("°", "");
    }

    /**
     * Used for both s and c values. Empty or null gives "0", and "<" and ">" are removed, so
     * "<-0.25" becomes "-0.25".
     */
    private String formatDC(String field) {
        if (TextUtils.isEmpty(field)) {
            return "0";
        }
        return field.replace(">", "").replace("<", "");
    }
}
