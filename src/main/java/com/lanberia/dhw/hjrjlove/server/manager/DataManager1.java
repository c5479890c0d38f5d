/*
 * Forwards a phone number unchanged to RetrofitService1.phoneInfor, a service built once per
 * instance from RetrofitHelper1, and returns the Observable without subscribing to it.
 */
package com.lanberia.dhw.hjrjlove.server.manager;

import com.lanberia.dhw.hjrjlove.server.api.RetrofitHelper1;
import com.lanberia.dhw.hjrjlove.server.api.RetrofitService1;
import com.lanberia.dhw.hjrjlove.server.base.PhoneInfor;

import rx.Observable;

public class DataManager1 {
    private RetrofitService1 service = RetrofitHelper1.getInstance().createService();

    // 获取手机号信息
    public Observable<PhoneInfor> getPhoneInfo(String phoneNumber){
        return service.phoneInfor(phoneNumber);
    }

}
