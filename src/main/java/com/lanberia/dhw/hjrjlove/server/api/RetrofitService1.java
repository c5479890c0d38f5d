/*
 * Declares the single endpoint used with RetrofitHelper1's base URL, returning a PhoneInfor
 * Observable.
 */
package com.lanberia.dhw.hjrjlove.server.api;

import com.lanberia.dhw.hjrjlove.server.base.PhoneInfor;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/***************
 *
 *获取网络访问需要的参数
 ************/

public interface RetrofitService1 {

    @FormUrlEncoded
    @POST("app/api/get")
    Observable<PhoneInfor> phoneInfor(@Field("appid") String appid);
}
