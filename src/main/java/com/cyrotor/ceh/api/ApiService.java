package com.cyrotor.ceh.api;

import com.cyrotor.ceh.entity.AnlgRefractEntity;
import com.cyrotor.ceh.entity.ClazzScreeningEntity;
import com.cyrotor.ceh.entity.EasyEntity;
import com.cyrotor.ceh.entity.PlanBaseEntity;
import com.cyrotor.ceh.entity.PlanProgressEntity;
import com.cyrotor.ceh.entity.UploadDat;
import com.cyrotor.ceh.entity.UserEntity;
import com.cyrotor.ceh.entity.VersionInfo;
import com.cyrotor.core.cmc.base.BaseResp;
import com.cyrotor.core.cmc.base.RetrofitMgr;
import com.cyrotor.core.cmc.base.UrlDef;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 后台接口: 路径前缀 app/v1 由 ReqIntcpt 按 ApiVersion 头加上。
 * 除 checkVersion 与 login 外都要带登录返回的 Authorization。
 */
public interface ApiService {

    /**
     * 最新版本 (登录前也会调用, 不取 token)
     */
    @Headers({UrlDef.Header.API_VERSION_V1, RetrofitMgr.NO_TOKEN})
    @GET("version/latest")
    Observable<BaseResp<VersionInfo>> checkVersion(@Query("version") String version);

    /**
     * 登录, 密码为 RsaKit 加密后的字符串; 响应头 Authorization 即 token
     */
    @Headers({UrlDef.Header.API_VERSION_V1, UrlDef.Header.AVOID_REPEAT_KV})
    @POST("user/login")
    Observable<BaseResp<UserEntity>> login(@Body EasyEntity entity);

    /**
     * 获取计划 (班级信息与压缩的学生名单)
     */
    @Headers(UrlDef.Header.API_VERSION_V1)
    @GET("plan/task")
    Observable<BaseResp<PlanBaseEntity>> getTask(@Query("uploadTime") String uploadTime, @Query("planCode") String planCode);

    /**
     * 计划状态, 2 = 已结束
     */
    @Headers(UrlDef.Header.API_VERSION_V1)
    @GET("plan/status")
    Observable<BaseResp<Integer>> getTaskStatus(@Query("planCode") String planCode);

    /**
     * 上传视力记录, recheck = true 为复测表的记录
     */
    @Headers(UrlDef.Header.API_VERSION_V1)
    @POST("screening/vision")
    Observable<BaseResp<Object>> uploadVisionInfo(@Query("signature") String signature, @Query("recheck") Boolean recheck, @Body UploadDat data);

    /**
     * 上传屈光记录, recheck = true 为复测表的记录
     */
    @Headers(UrlDef.Header.API_VERSION_V1)
    @POST("screening/refraction")
    Observable<BaseResp<Object>> uploadRefractionInfo(@Query("signature") String signature, @Query("recheck") Boolean recheck, @Body UploadDat data);

    /**
     * 计划进度 (总数, 视力/屈光已筛人数, 按年级班级的明细)
     */
    @Headers(UrlDef.Header.API_VERSION_V1)
    @GET("plan/progress")
    Observable<BaseResp<PlanProgressEntity>> getTaskProgress(@Query("planCode") String planCode, @Query("invalidCache") boolean invalidCache);

    /**
     * 班级已筛学生, planBaseType 0 = 视力, 1 = 屈光
     */
    @Headers(UrlDef.Header.API_VERSION_V1)
    @GET("plan/clazz/sifted")
    Observable<BaseResp<ClazzScreeningEntity>> getStudentListInfo(@Query("planCode") String planCode, @Query("clazzId") Long clazzId, @Query("planBaseType") int planBaseType);

    /**
     * 保存模拟眼校验记录
     */
    @Headers(UrlDef.Header.API_VERSION_V1)
    @POST("refract/analog")
    Observable<BaseResp<Object>> saveAnalogRefract(@Body AnlgRefractEntity entity);
}
