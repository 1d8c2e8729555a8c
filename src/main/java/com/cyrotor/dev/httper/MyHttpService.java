/*
 * Runs an embedded NanoHTTPD server on port 9988 whose handling is fixed by the device code passed
 * at construction. In V_LSJ mode the request body is read as LsjData, published under the
 * "LSJ_DATA" event key and acknowledged with JSON echoing its checkId. In D_WANLING mode POST
 * bodies are MLMCommunic envelopes whose data holds a second JSON string, routed by URI to "/auth"
 * or "/data"; "/data" publishes a DioptricBean under "WAN_LING_DATA". Anything unmatched, and any
 * exception, falls back to NanoHTTPD's default serve.
 */
package com.cyrotor.dev.httper;

import android.text.TextUtils;

import com.cyrotor.core.kits.LogKits;
import com.cyrotor.dev.center.DevsConfig;
import com.cyrotor.dev.httper.lsj.LsjData;
import com.cyrotor.dev.httper.wlbq.Auth;
import com.cyrotor.dev.httper.wlbq.MLMCommunic;
import com.cyrotor.dev.httper.wlbq.MeasureResult;
import com.cyrotor.dev.httper.wlbq.Token;
import com.cyrotor.dev.httper.wlbq.WlDatas;
import com.cyrotor.dev.parser.bean.DioptricBean;
import com.cyrotor.dev.parser.bean.OlSca;
import com.cyrotor.dev.parser.bean.OrSca;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import fi.iki.elonen.NanoHTTPD;

import java.util.HashMap;
import java.util.Map;

public class MyHttpService extends NanoHTTPD {
    /**
     * One Gson instance serves every request thread; Gson is thread-safe, so no locking is needed.
     */
    Gson gson = new Gson();
    private int dev_code;

    public MyHttpService(int dev_code) {
        // The port is fixed, so only one instance can listen at a time, which is why MyHttpServer
        // stops the old one first.
        super(9988);
        this.dev_code = dev_code;
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            Method method = session.getMethod();
            String uri = session.getUri();
            HashMap<String, String> map = new HashMap<>();

            LogKits.d("接收data：uri = " + uri + "， method = " + method);
            LogKits.d("：headers = " + session.getHeaders().toString());
            LogKits.d("：线程 = " + Thread.currentThread().getName());
            // For a non-multipart POST, parseBody stores the raw body in the map under "postData".
            // The map stays empty until this runs, and its IOException or ResponseException lands
            // in the catch below.
            session.parseBody(map);

            if (dev_code == DevsConfig.DEV_CODE.V_LSJ) {
                // No method check here: any request whose parsed body has a non-empty postData is
                // accepted.
                if (map.size() > 0 && !TextUtils.isEmpty(map.get("postData"))) {
                    String postData = map.get("postData");
                    LogKits.d("接收数据：postData = " + postData);
                    LsjData lsjData = gson.fromJson(postData, LsjData.class);
                    LogKits.d("接收数据：lsjData = " + lsjData.toString());
                    // The reply is hand-built text. For checkId "C01" its data part is
                    // {"checkId":"C01"}, and a null checkId yields the quoted text "null".
                    String responseMsg = "{ \"code\":200,\n" +
                            " \"message\":\"视力检测结果上传成功\",\n" +
                            " \"data\":{\n" +
                            " \"checkId\":\"" + lsjData.getCheckId() + "\"\n" +
                            " }\n}";
                    LiveEventBus.get("LSJ_DATA").post(lsjData);

                    Response response = NanoHTTPD.newFixedLengthResponse(Response.Status.OK,
                            MIME_PLAINTEXT, responseMsg);
                    response.setMimeType("application/json;charset=utf-8");

                    return response;
                }
            } else if (dev_code == DevsConfig.DEV_CODE.D_WANLING) {
                if (method == Method.POST && map.size() > 0) {
                    String postData = map.get("postData");
                    LogKits.d("接收：" + postData);
                    if (!TextUtils.isEmpty(postData)) {
                        // The envelope's data is a JSON string that is parsed a second time below,
                        // into Auth or WlDatas depending on the URI.
                        MLMCommunic mlmCommunic = gson.fromJson(postData, MLMCommunic.class);
                        if (mlmCommunic == null || TextUtils.isEmpty(mlmCommunic.getData()))
                            return super.serve(session);
                        String data = mlmCommunic.getData();

                        switch (uri) {
                            case "/auth":
                                Auth auth = gson.fromJson(data, Auth.class);
                                // Only one name and password pair succeeds; any other leaves the
                                // switch through the break and gets the default response.
                                if (TextUtils.equals(auth.getName(), "test")
                                        && TextUtils.equals(auth.getPwd(), "123")) {
                                    // Reuses the incoming envelope, so its func comes back
                                    // unchanged while stat becomes "succ" and data is replaced by
                                    // the serialized Token.
                                    mlmCommunic.setStat("succ");
                                    mlmCommunic.setData(gson.toJson(
                                            new Token(auth.getName(), auth.getPwd())));
                                    LogKits.d("响应:" + gson.toJson(mlmCommunic));
                                    Response response = NanoHTTPD.newFixedLengthResponse(
                                            Response.Status.OK, MIME_PLAINTEXT,
                                            gson.toJson(mlmCommunic));
                                    response.setMimeType("application/json;charset=utf-8");
                                    return response;
                                }

                                break;
                            case "/data":
                                WlDatas wlData = gson.fromJson(data, WlDatas.class);
                                // Only the first item is used; an empty Items list throws, and the
                                // outer catch turns that into the default response.
                                postData(wlData.Items.get(0));
                                // A fresh envelope carries only func and stat; data stays unset,
                                // and Gson leaves null fields out of its JSON by default.
                                MLMCommunic responseMLM = new MLMCommunic();
                                responseMLM.setFunc(mlmCommunic.getFunc());
                                responseMLM.setStat("succ");
                                Response response = NanoHTTPD.newFixedLengthResponse(
                                        Response.Status.OK, MIME_PLAINTEXT,
                                        gson.toJson(responseMLM));
                                response.setMimeType("application/json;charset=utf-8");
                                return response;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.serve(session);
    }

    /**
     * Copies one measurement into the published shape: RAxis, RDS and RDC go into an OrSca, and
     * the L values into an OlSca, each under key 0. PD, RSE and LSE are also copied.
     */
    private void postData(MeasureResult measureResult) {
        Map<Integer, OrSca> orEyesMap = new HashMap<>();
        Map<Integer, OlSca> olEyesMap = new HashMap<>();
        OrSca orSca = new OrSca();
        orSca.setOr_a(String.valueOf(measureResult.getRAxis()));
        orSca.setOr_s(measureResult.getRDS());
        orSca.setOr_c(measureResult.getRDC());
        orEyesMap.put(0, orSca);
        OlSca olSca = new OlSca();
        olSca.setOl_a(String.valueOf(measureResult.getLAxis()));
        olSca.setOl_s(measureResult.getLDS());
        olSca.setOl_c(measureResult.getLDC());
        olEyesMap.put(0, olSca);
        DioptricBean mlmData = new DioptricBean();
        mlmData.setOrEyesMap(orEyesMap);
        mlmData.setOlEyesMap(olEyesMap);
        mlmData.setPd(String.valueOf(measureResult.getPD()));
        mlmData.setOrEar(measureResult.getRSE());
        mlmData.setOlEal(measureResult.getLSE());
        LiveEventBus.get("WAN_LING_DATA").post(mlmData);
    }

}
