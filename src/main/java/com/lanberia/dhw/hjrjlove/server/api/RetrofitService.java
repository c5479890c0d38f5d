package com.lanberia.dhw.hjrjlove.server.api;

import com.lanberia.dhw.hjrjlove.server.base.Baiyin;
import com.lanberia.dhw.hjrjlove.server.base.Denglu;
import com.lanberia.dhw.hjrjlove.server.base.Duanxin;
import com.lanberia.dhw.hjrjlove.server.base.Gjsbk;
import com.lanberia.dhw.hjrjlove.server.base.Hangqing;
import com.lanberia.dhw.hjrjlove.server.base.Hjjs;
import com.lanberia.dhw.hjrjlove.server.base.Hjxy;
import com.lanberia.dhw.hjrjlove.server.base.Hjzx;
import com.lanberia.dhw.hjrjlove.server.base.Hqhf;
import com.lanberia.dhw.hjrjlove.server.base.Hqpl;
import com.lanberia.dhw.hjrjlove.server.base.Hqsc;
import com.lanberia.dhw.hjrjlove.server.base.Hqsp;
import com.lanberia.dhw.hjrjlove.server.base.Hqxl;
import com.lanberia.dhw.hjrjlove.server.base.Hydt;
import com.lanberia.dhw.hjrjlove.server.base.Jrwzx;
import com.lanberia.dhw.hjrjlove.server.base.Jryw;
import com.lanberia.dhw.hjrjlove.server.base.Jysgg;
import com.lanberia.dhw.hjrjlove.server.base.Kuaixun;
import com.lanberia.dhw.hjrjlove.server.base.Lunbotu;
import com.lanberia.dhw.hjrjlove.server.base.Message;
import com.lanberia.dhw.hjrjlove.server.base.Mp;
import com.lanberia.dhw.hjrjlove.server.base.Neirong;
import com.lanberia.dhw.hjrjlove.server.base.News;
import com.lanberia.dhw.hjrjlove.server.base.Paihang;
import com.lanberia.dhw.hjrjlove.server.base.PhoneInfor;
import com.lanberia.dhw.hjrjlove.server.base.Qhbk;
import com.lanberia.dhw.hjrjlove.server.base.Qhzl;
import com.lanberia.dhw.hjrjlove.server.base.Qhzx;
import com.lanberia.dhw.hjrjlove.server.base.Qihuo;
import com.lanberia.dhw.hjrjlove.server.base.Qwsp;
import com.lanberia.dhw.hjrjlove.server.base.Shipin;
import com.lanberia.dhw.hjrjlove.server.base.Shoucang;
import com.lanberia.dhw.hjrjlove.server.base.Spdz;
import com.lanberia.dhw.hjrjlove.server.base.Tj;
import com.lanberia.dhw.hjrjlove.server.base.UserInfo;
import com.lanberia.dhw.hjrjlove.server.base.Waihui;
import com.lanberia.dhw.hjrjlove.server.base.Wdfb;
import com.lanberia.dhw.hjrjlove.server.base.Wenda;
import com.lanberia.dhw.hjrjlove.server.base.Whsp;
import com.lanberia.dhw.hjrjlove.server.base.Whyh;
import com.lanberia.dhw.hjrjlove.server.base.Wjmm;
import com.lanberia.dhw.hjrjlove.server.base.Xh;
import com.lanberia.dhw.hjrjlove.server.base.Xhkx;
import com.lanberia.dhw.hjrjlove.server.base.Xhnews;
import com.lanberia.dhw.hjrjlove.server.base.Xhrd;
import com.lanberia.dhw.hjrjlove.server.base.Xianhuozj;
import com.lanberia.dhw.hjrjlove.server.base.XinZhuce;
import com.lanberia.dhw.hjrjlove.server.base.Youjia;
import com.lanberia.dhw.hjrjlove.server.base.Yuanyou;
import com.lanberia.dhw.hjrjlove.server.base.Yygl;
import com.lanberia.dhw.hjrjlove.server.base.Yykx;
import com.lanberia.dhw.hjrjlove.server.base.Yyqh;
import com.lanberia.dhw.hjrjlove.server.base.Yzm;
import com.lanberia.dhw.hjrjlove.server.base.Zhuce;
import com.lanberia.dhw.hjrjlove.server.base.Zldp;
import com.lanberia.dhw.hjrjlove.server.base.Zyw;
import com.lanberia.dhw.hjrjlove.server.base.Zywnr;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/***************
 *
 *获取网络访问需要的参数
 ************/

public interface RetrofitService {
    //获取新闻类接口信息
    @GET("home/interface/title")
    Observable<News> news(@Query("channel") int channel, @Query("maxid") int page);

    //获取新闻类接口中新闻的详情数据
    @GET("Home/interface4/fx168_acticle")
    Observable<Neirong> newsnr(@Query("id") int id);

    //获取用户登录信息
    @FormUrlEncoded
    @POST("home/user/login")
    Observable<Denglu> denglu(@Field("phone") String phone, @Field("password") String password,@Field("type") String type);

    //发送短信
    @FormUrlEncoded
    @POST("home/sms/sendSms")
    Observable<Duanxin> duanxin(@Field("phone") String phone);

    //用户注册
    @FormUrlEncoded
    @POST("home/user/register")
    Observable<Zhuce> zhuce(@Field("phone") String phone, @Field("code") int code, @Field("password") String password, @Field("type") String type);

    //找回密码
    @FormUrlEncoded
    @POST("home/user/retrieve")
    Observable<Message> wjmm(@Field("phone") String phone, @Field("code") int code, @Field("password") String password);

    //获取视频接口视频标题
    @GET("Home/interface5/fx678_video")
    Observable<Shipin> shipin(@Query("channel") int channel, @Query("bs") int bs);

    /**
     * Posts the article url as a form field to the same ths_acticle path that lbtnr reaches with a
     * GET query parameter. Both yield the Neirong detail type, so the two methods differ only in
     * HTTP verb and in where the url travels.
     */
    @FormUrlEncoded
    @POST("Home/interface4/ths_acticle")
    Observable<Neirong> lunbonr(@Field("url") String url);

    //获取轮播图标题
    @GET("Home/interface3/ths_turns_img")
    Observable<Lunbotu> lunbo();

    //获取轮播图接口详情
    @GET("Home/interface4/cngold_acticle")
    Observable<Neirong> lbnr(@Query("url") String url);

    //获取同花顺的轮播图详情
    @GET("Home/interface4/ths_acticle")
    Observable<Neirong> lbtnr(@Query("url") String url);

    /**
     * Has the same GET path, no parameters and the same result type as lunbo, so a subscription to
     * either issues an identical request for the carousel list.
     */
    @GET("Home/interface3/ths_turns_img")
    Observable<Lunbotu> lunbotu();

    /**
     * Sends the appid form field to Admin/interface/get under the index.php base. RetrofitService1
     * declares a phoneInfor with the same signature that posts to app/api/get on the other base
     * URL, so the helper that built the proxy decides which server answers.
     */
    @FormUrlEncoded
    @POST("Admin/interface/get")
    Observable<PhoneInfor> phoneInfor(@Field("appid") String appid);


    //获取行情咨询类接口信息
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Hqxl> hqxl(@Field("service") String service);

    //获取行情热门的接口信息
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Hqsp> hqsp(@Field("service") String service,
                          @Field("channel") String channel,
                          @Field("token") String token,
                          @Field("userid") String userid,
                          @Field("type") String type,
                          @Field("page") int page,
                          @Field("perpage") int perpage);


    //行情评论获取接口信息
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Hqpl> hqpl(@Field("service") String service,
                          @Field("type") String type,
                          @Field("page") int page,
                          @Field("perpage") int perpage);

    //获取行情收藏的接口信息
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Hqsc> hqsc(@Field("service") String service,
                          @Field("token") String token,
                          @Field("userid") String userid,
                          @Field("type") String type,
                          @Field("page") int page,
                          @Field("perpage") int perpage);

    //获取某个评论下的所有回复
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Hqhf> hqhf(@Field("service") String service,
                          @Field("commentid") int commentid,
                          @Field("type") String type,
                          @Field("token") String token,
                          @Field("userid") String userid,
                          @Field("page") int page,
                          @Field("perpage") int perpage);

    //点赞回复
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Shoucang> hfdz(@Field("service") String service,
                              @Field("token") String token,
                              @Field("type") String type,
                              @Field("userid") String userid,
                              @Field("replyid") int replyid);

    //回复评论
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Shoucang> plhf(@Field("service") String service,
                              @Field("commentid") int commentid,
                              @Field("content") String content,
                              @Field("type") String type,
                              @Field("userid") String userid,
                              @Field("token") String token);

    //点赞评论
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Shoucang> pldz(@Field("service") String service,
                              @Field("token") String token,
                              @Field("type") String type,
                              @Field("userid") String userid,
                              @Field("commentid") int commentid);

    //发表评论
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Shoucang> fbpl(@Field("service") String service,
                              @Field("token") String token,
                              @Field("userid") String userid,
                              @Field("type") String type,
                              @Field("content") String content);

    /**
     * From here most calls share the absolute api/public/ URL, so at the HTTP level they differ
     * only in their form fields. The service and channel strings the caller passes decide what
     * comes back, and Gson reads the reply as Hjjs.
     */
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Hjjs> hjjs(@Field("service") String service,
                          @Field("channel") String channel);


    //获取汇金智讯接口信息
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Hjzx> hjzx(@Field("service") String service,
                          @Field("channel") String channel,
                          @Field("page") int page);

    //获取词条信息的接口
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Zywnr> zywnr(@Field("service") String service,
                            @Field("id") int id);

    //获取词条排行的接口
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Zyw> zyw(@Field("service") String service,
                        @Field("channel") int channel,
                        @Field("page") int page,
                        @Field("perpage") int perpage);

    //获取黄金行业技术咨询的接口信息
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Hjxy> hjxy(@Field("service") String service,
                          @Field("page") int page);

    //获取每日资料厅中央银行会议接口信息
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Zldp> zldp(@Field("service") String service,
                          @Field("channel") String channel,
                          @Field("url") String url,
                          @Field("page") int page);

    //获取每日资料厅中央银行会议接口接口详情
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Neirong> zldpnr(@Field("service") String service,
                               @Field("channel") String channel,
                               @Field("url") String url);

    //获取西行黄金快报接口接口信息
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Gjsbk> gjsbk(@Field("service") String service,
                            @Field("channel") int channel,
                            @Field("page") int page);

    //获取汇金炼金术大咖问答接口信息
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Wenda> wenda(@Field("service") String service,
                            @Field("channel") String channel,
                            @Field("page") int page);

    //获取汇金炼金术企汇建设信息
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Qhzl> qhzl(@Field("service") String service,
                          @Field("channel") String channel,
                          @Field("page") int page);

    //获取汇金炼金术环球动态接口信息
    @FormUrlEncoded
    @POST("Home/interface5/jrj_gjsjd")
    Observable<Hydt> hydt(@Field("channel") String channel,
                          @Field("id") int id);

    /**
     * Reuses the jrj_gjsjd path of hydt but sends a url field instead of channel and id. It reads
     * the reply as a Neirong article body rather than a Hydt list.
     */
    @FormUrlEncoded
    @POST("Home/interface5/jrj_gjsjd")
    Observable<Neirong> hydtnr(@Field("url") String url);

    //获取汇金炼金术要闻中心接口信息
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Jrwzx> jrwzx(@Field("service") String service,
                            @Field("channel") String channel,
                            @Field("page") int page);

    //获取汇金炼金术要闻中心接口详情
    @FormUrlEncoded
    @POST("Home/interface3/jrj_acticle")
    Observable<Neirong> jrwzxnr(@Field("new") String newUrl);

    //获取汇金炼金术黄金要闻接口信息
    @FormUrlEncoded
    @POST("Home/interface5/jrj_gjsjd")
    Observable<Jryw> jryw(@Field("channel") String channel);

    //获取交易所公告接口信息
    @FormUrlEncoded
    @POST("http://203.0.113.10/api/public/")
    Observable<Jysgg> jysgg(@Field("service") String service, @Field("page") int page);

    //获取汇金智讯外汇资讯，白银现货，原油现货，国际现货，期货财经，外汇近期图片新闻信息
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Waihui> waihui(@Field("service") String service,
                              @Field("channel") String channel,
                              @Field("page") int page);

    //获取汇金智讯期汇市场图片信息
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Yyqh> yyqh(@Field("service") String service, @Field("channel") int channel,
                          @Field("page") int page);

    //期汇市场图片接口详情
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Neirong> yyqhnr(@Field("service") String service,
                               @Field("url") String url);

    //期汇市场文章接口信息
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Qihuo> qh(@Field("service") String service, @Field("channel") String channel,
                         @Field("page") int page);

    /**
     * This is the single-argument overload of qhzxnr; Java picks it when only a url is passed and
     * posts that url to sina_acticle under the base URL. The two-argument form instead goes to the
     * absolute api/ URL with a service field.
     */
    @FormUrlEncoded
    @POST("Home/interface4/sina_acticle")
    Observable<Neirong> qhzxnr(@Field("url") String url);

    /**
     * Requests a paged list for one channel. Page travels as decimal text, so passing 2 posts
     * page=2 alongside the service and channel strings, and the reply is read as Qhbk.
     */
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Qhbk> qhbk(@Field("service") String service,
                          @Field("channel") String channel,
                          @Field("page") int page);

    /**
     * This is the detail counterpart of qhbk on the same URL: url replaces page and the reply is
     * read as Neirong. Which JSON comes back, and therefore whether Gson can fill Neirong, depends
     * on the service string sent.
     */
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Neirong> qhbknr(@Field("service") String service,
                               @Field("channel") String channel,
                               @Field("url") String url);

    //期市知识接口信息
    @FormUrlEncoded
    @POST("Home/interface2/qh_news")
    Observable<Qhzx> qhzx(@Field("page") int page);

    //期汇资料片区的接口信息
    @FormUrlEncoded
    @POST("Home/interface2/qh_news?col=76601")
    Observable<Tj> tj(@Field("page") int page);

    //期市知识详情接口信息
    @FormUrlEncoded
    @POST("http://backend.example/api/")
    Observable<Neirong> qhzxnr(@Field("service") String service,
                               @Field("url") String url);


    //获取注册时的短信接口
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Yzm> yzm(@Field("service") String service,
                        @Field("phone") String phone,
                        @Field("type") String type,
                        @Field("forgetPwd") String forgetPwd);

    //忘记密码
    @FormUrlEncoded
    @POST("https://backend.example/api/public/")
    Observable<Wjmm> wjmm(@Field("service") String service,
                          @Field("phone") String phone,
                          @Field("pwd") String pwd,
                          @Field("type") String type,
                          @Field("code") String code);


    //    用户修改密码
    @FormUrlEncoded
    @POST("https://backend.example/api/public/")
    Observable<Zhuce> xgmm(@Field("service") String service,
                           @Field("token") String token,
                           @Field("userId") String userId,
                           @Field("type") String type,
                           @Field("pwd") String pwd);

    //    用户登录
    @FormUrlEncoded
    @POST("https://backend.example/api/public/")
    Observable<XinZhuce> xindenglu(@Field("service") String service,
                                   @Field("phone") String phone,
                                   @Field("pwd") String pwd,
                                   @Field("type") String type);

    //    用户注册
    @FormUrlEncoded
    @POST("https://backend.example/api/public/")
    Observable<XinZhuce> xinzhuce(@Field("service") String service,
                                  @Field("phone") String phone,
                                  @Field("pwd") String pwd,
                                  @Field("type") String type,
                                  @Field("code") String code);

    //    白银财经
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Baiyin> baiyin(@Field("service") String service,
                              @Field("channel") int channel,
                              @Field("page") int page);

    /**
     * Takes only service and channel, with no page or perpage fields, so this method cannot ask
     * for a later page; the reply is read as Hangqing.
     */
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Hangqing> hangqing(@Field("service") String service,
                                  @Field("channel") String channel);


    /**
     * Annotation order does not matter to Retrofit. Channel and page both go in the form body as
     * decimal text against the cngold path under the base URL.
     */
    @POST("Home/interface2/cngold")
    @FormUrlEncoded
    Observable<Yuanyou> yuanyou(@Field("channel") int channel,
                                @Field("page") int page);


    /**
     * The channel is fixed inside the path here, so page is the only value sent in the form body,
     * and the reply is read as Yygl.
     */
    @POST(" Home/interface2/cngold/channel/2712")
    @FormUrlEncoded
    Observable<Yygl> yygl(@Field("page") int page);

    /**
     * Uses the same path and field as xhkx but reads the reply as Yykx. Gson fills whichever class
     * the method declares, so the two methods differ only in the Java type the caller receives.
     */
    @POST("home/interface11/cngold_kx/channel/yy")
    @FormUrlEncoded
    Observable<Yykx> yykx(@Field("page") int page);

    /**
     * The gjs channel segment is fixed in the path, leaving page as the only form field; the reply
     * is read as Kuaixun.
     */
    @POST("home/interface11/cngold_kx/channel/gjs")
    @FormUrlEncoded
    Observable<Kuaixun> kuaixun(@Field("page") int page);

    /**
     * Like yygl, this is a fixed-channel cngold listing paged by the page field, read as Youjia.
     */
    @POST("Home/interface2/cngold/channel/3673")
    @FormUrlEncoded
    Observable<Youjia> yjcx(@Field("page") int page);

    /**
     * Shares the yy path and page field with yykx, so the same response is mapped onto Xhkx
     * instead.
     */
    @POST("home/interface11/cngold_kx/channel/yy")
    @FormUrlEncoded
    Observable<Xhkx> xhkx(@Field("page") int page);

    /**
     * Requests a paged list on hexun_xh. xhnewsnr posts to the same path with a url field, so only
     * the form field differs between this list request and the article request.
     */
    @POST("Home/interface5/hexun_xh")
    @FormUrlEncoded
    Observable<Xhnews> xhnews(@Field("page") int page);

    /**
     * Requests article detail on the path used by xhnews, sending url in place of page and reading
     * the reply as Neirong.
     */
    @POST("Home/interface5/hexun_xh")
    @FormUrlEncoded
    Observable<Neirong> xhnewsnr(@Field("url") String url);

    /**
     * Sends only the service field, so the request has no channel or paging inputs and every
     * subscription posts the same body for a given service string.
     */
    @POST("http://backend.example/api/public/")
    @FormUrlEncoded
    Observable<Xhrd> xhrd(@Field("service") String service);

    /**
     * Requests a paged per-channel listing on api/public/, with service, channel and page as form
     * fields, read as Xianhuozj.
     */
    @POST("http://backend.example/api/public/")
    @FormUrlEncoded
    Observable<Xianhuozj> xianhuozj(@Field("service") String service,
                                    @Field("channel") String channel,
                                    @Field("page") int page);


    //收藏文章
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Shoucang> scpl(@Field("service") String service,
                              @Field("token") String token,
                              @Field("userid") String userid,
                              @Field("type") String type,
                              @Field("id") int id);

    //收藏问答
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Shoucang> schf(@Field("service") String service,
                              @Field("id") int id,
                              @Field("commentid") int commentid,
                              @Field("userid") String userid,
                              @Field("token") String token,
                              @Field("type") String type);

    //收藏图片
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Shoucang> scpd(@Field("service") String service,
                              @Field("token") String token,
                              @Field("userid") String userid,
                              @Field("type") String type,
                              @Field("title") String title);

    //添加收藏

    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Shoucang> tjsc(@Field("service") String service,
                              @Field("token") String token,
                              @Field("userid") String userid,
                              @Field("type") String type,
                              @Field("title") String title,
                              @Field("url") String url,
                              @Field("time") String time,
                              @Field("other") String other,
                              @Field("other2") String other2,
                              @Field("other3") String other3);

    //点赞视频

    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Spdz> spdz(@Field("service") String service,
                          @Field("token") String token,
                          @Field("userid") String userid,
                          @Field("type") String type,
                          @Field("commentId") String commentId);


    //    收藏视频

    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Shoucang> tjscsp(@Field("service") String service,
                                @Field("token") String token,
                                @Field("userid") String userid,
                                @Field("type") String type,
                                @Field("title") String title,
                                @Field("url") String url,
                                @Field("commentId") int commentId,
                                @Field("other") String other,
                                @Field("other3") String other3);


    //用户信息

    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<UserInfo> userinfo(@Field("service") String service,
                                  @Field("token") String token,
                                  @Field("userId") String userId,
                                  @Field("type") String type,
                                  @Field("userName") String userName,
                                  @Field("sex") String sex,
                                  @Field("birthday") String birthday);

    //删除收藏

    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Shoucang> shanchusc(@Field("service") String service,
                                   @Field("token") String token,
                                   @Field("userid") String userid,
                                   @Field("type") String type,
                                   @Field("id") int id);

    /**
     * Is neither form-encoded nor given any parameters, so Retrofit sends the POST with an empty
     * body and every subscription repeats the identical request; the reply is read as Qwsp.
     */
    @POST("home/interface5/qwsp")
    Observable<Qwsp> qwsp();

    /**
     * Unlike the plain listings, this paged channel request also carries token, userid and type,
     * the same trio used by the favourite and like calls. A null token or userid is simply left
     * out of the body; the reply is read as Whsp.
     */
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Whsp> whsp(@Field("service") String service,
                          @Field("channel") String channel,
                          @Field("page") int page,
                          @Field("token") String token,
                          @Field("userid") String userid,
                          @Field("type") String type);

//    外汇短讯流水

    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Whyh> whyh(@Field("service") String service,
                          @Field("channel") String channel,
                          @Field("page") int page);

    /**
     * Posts a service string and a url to api/public/ and reads the reply as Mp.
     */
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Mp> mp(@Field("service") String service,
                      @Field("url") String url);

    /**
     * Sends a channel request without paging fields, so there is no way to ask for more than the
     * server's single reply; it is read as Paihang.
     */
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Paihang> paihang(@Field("service") String service,
                                @Field("channel") String channel);

    /**
     * Uses the same field set as hqsc: token, userid and type plus page and perpage. For example,
     * page 3 with perpage 10 posts page=3 and perpage=10, and the reply is read as Wdfb.
     */
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Wdfb> wdfb(@Field("service") String service,
                          @Field("token") String token,
                          @Field("userid") String userid,
                          @Field("type") String type,
                          @Field("page") int page,
                          @Field("perpage") int perpage);

    /**
     * Is the last of the paged channel listings on api/public/; page is posted as decimal text and
     * the reply is read as Xh.
     */
    @FormUrlEncoded
    @POST("http://backend.example/api/public/")
    Observable<Xh> xh(@Field("service") String service,
                      @Field("channel") String channel,
                      @Field("page") int page);

}
