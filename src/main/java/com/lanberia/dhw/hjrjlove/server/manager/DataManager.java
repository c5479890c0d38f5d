/*
 * Exposes the app's server calls as methods that each forward their arguments, in order, to one
 * method of a RetrofitService and return the resulting Observable without subscribing to it. The
 * service is obtained once, when the manager is constructed, from
 * RetrofitHelper.getInstance().createService(), and every method shares it; no other state is
 * kept. Nothing here checks, reorders or converts values, so any mismatch in argument order or
 * meaning passes straight to the service, and many methods take several String arguments in
 * differing orders.
 */
package com.lanberia.dhw.hjrjlove.server.manager;

import com.lanberia.dhw.hjrjlove.server.api.RetrofitHelper;
import com.lanberia.dhw.hjrjlove.server.api.RetrofitService;
import com.lanberia.dhw.hjrjlove.server.base.Hangqing;
import com.lanberia.dhw.hjrjlove.server.base.Hjjs;
import com.lanberia.dhw.hjrjlove.server.base.Hjxy;
import com.lanberia.dhw.hjrjlove.server.base.Hqhf;
import com.lanberia.dhw.hjrjlove.server.base.Hqpl;
import com.lanberia.dhw.hjrjlove.server.base.Hqsc;
import com.lanberia.dhw.hjrjlove.server.base.Kuaixun;
import com.lanberia.dhw.hjrjlove.server.base.Mp;
import com.lanberia.dhw.hjrjlove.server.base.Neirong;
import com.lanberia.dhw.hjrjlove.server.base.Shoucang;
import com.lanberia.dhw.hjrjlove.server.base.UserInfo;
import com.lanberia.dhw.hjrjlove.server.base.Waihui;
import com.lanberia.dhw.hjrjlove.server.base.Wdfb;
import com.lanberia.dhw.hjrjlove.server.base.Whsp;
import com.lanberia.dhw.hjrjlove.server.base.Wjmm;
import com.lanberia.dhw.hjrjlove.server.base.XinZhuce;
import com.lanberia.dhw.hjrjlove.server.base.Yzm;
import com.lanberia.dhw.hjrjlove.server.base.Zhuce;
import com.lanberia.dhw.hjrjlove.server.base.Zywnr;

import rx.Observable;

public class DataManager {

    /**
     * Initialized with the instance, before any method can run, so no call here needs a setup
     * step; each new DataManager calls createService once.
     */
    private RetrofitService service = RetrofitHelper.getInstance().createService();

    //获取新闻
    public Observable<Neirong> getNews(int newsId){
        return service.newsnr(newsId);
    }

    public Observable<Neirong> getNewsList(String  url){

        // getNewsList, getTopNewsList, getEventContent, getTodayNews and getSpecialContent each
        // take only a url and emit Neirong, but each goes to its own service method, so calling
        // the wrong one still compiles.
        return service.lbnr(url);
    }

    public Observable<Zywnr> getHomeContent(String serviceName ,int id){
        return service.zywnr(serviceName,id);
    }

    /**
     * id and commentId are ints here, and userId is a String, as in deleteCollection.
     */
    public Observable<Shoucang> deleteReply(String serviceName, int id, int commentId, String userId, String token, String type) {
        // Sends userId before token, the reverse of deleteCollection, which sends token before
        // userId.
        return service.schf(serviceName, id, commentId, userId, token, type);
    }

    //获取回复
    public Observable<Hqhf> getReplyList(String serviceName, int commentId, String type, String token, String userId, int page, int pageSize) {
        // Several String arguments sit side by side, so swapping token and userId still compiles
        // but sends the wrong values. Keep the order hqhf expects.
        return service.hqhf(serviceName, commentId, type, token, userId, page, pageSize);
    }

    public Observable<Shoucang> submitCommentReply(String serviceName, int commentId, String content, String type, String userId, String token) {
        // Here type comes before userId and token comes last, an order no other method in this
        // class uses.
        return service.plhf( serviceName,  commentId,  content,  type,  userId,  token);
    }

    public Observable<Neirong> getChannelContent(String serviceName,String url){

        return service.yyqhnr(serviceName,url);
    }

    //外汇访问
    public Observable<Waihui> getForexRates(String serviceName,String channel,int page){

        // Only this method and getVideoList pair a String channel with an int page.
        return service.waihui(serviceName,channel,page);
    }
    //获取信息评论
    public Observable<Hqpl> getCommentList(String  serviceName,String type,int page,int pageSize){
        // Sends no token or userId, only the type and the paging values.
        return service.hqpl(serviceName,type,page,pageSize);
    }
    public Observable<Whsp> getVideoList(String  serviceName,String channel,int page,String token,String userId,String type){
        // Mixes paging and credentials: page comes before token, userId and type.
        return service.whsp(serviceName,channel,page,token,userId,type);
    }
    public Observable<Neirong> getSectionContent(String  serviceName,String channel,String url) {

        return service.qhbknr(serviceName,channel,url);
    }
    //获取验证码
    public Observable<Yzm> getVerificationCode(String serviceName,String phone,String type,String forgetPwd){
        // All four arguments are Strings, so their positions are the only guard against mixing up
        // phone, type and forgetPwd.
        return service.yzm(serviceName,phone,type,forgetPwd);
    }

    //删除收藏
    public Observable<Shoucang> deleteCollection(String serviceName, String token, String userId, String type, int id) {
        // id is the only int argument here; deleteReply takes two ints, id and commentId.
        return service.shanchusc( serviceName,  token,  userId,  type,  id);
    }

    //获取收藏
    public Observable<Hqsc> getCollectionList(String  serviceName,String token,String userId,String type, int page,int pageSize){
        // page and pageSize are both ints; swapping them still compiles but changes the request.
        return service.hqsc(serviceName,token,userId,type, page,pageSize);
    }
    //发表评论
    public Observable<Shoucang> postComment(String  serviceName,String token,String userId,String type,String content){

        return service.fbpl(serviceName,token,userId,type,content);
    }
    //个人信息设置
    public Observable<UserInfo> getUserInfo(String  serviceName,String token,String userId,String type,String userName,String sex,String birthday){
        // Despite the get name, it also sends userName, sex and birthday; all seven arguments are
        // Strings, so only position keeps them apart.
        return service.userinfo(serviceName,token,userId,type,userName,sex,birthday);
    }
    //添加收藏
    public Observable<Shoucang> addCollection(String  serviceName,String token,String userId,String type,String title,String url,String time,String other,String other2,String other3){
        // All ten arguments are Strings; title, url, time and the three other values follow type
        // in that order.
        return service.tjsc(serviceName,token,userId,type,title,url,time,other,other2,other3);
    }
    //更新快讯
    public Observable<Kuaixun> getFlashNews(int page){
        // Like getNews, it forwards a single int and no serviceName.
        return service.kuaixun(page);
    }
    public Observable<Neirong> getTopNewsList(String url){

        return service.lbtnr(url);
    }

    //获取协议
    public Observable<Hjxy> getAgreement(String  serviceName,int page){
        // page is an int, while getVideoAddress takes a String url in its place.
        return service.hjxy(serviceName,page);
    }

    public Observable<Mp> getVideoAddress(String  serviceName,String url){
        // Emits Mp, a result type that no other method here uses.
        return service.mp(serviceName,url);
    }
    // 登录
    public Observable<XinZhuce> loginNew(String serviceName,String  phone,String password,String type){
        // loginNew and registerNew both emit XinZhuce; registerNew also sends code as a fifth
        // argument.
        return service.xindenglu(serviceName,phone,password,type);
    }
    //删除评论
    public Observable<Shoucang> deleteComment(String  serviceName,String token,String userId,String type,int commentId){
        // Goes to scpl with an int commentId. checkCollection goes to scpd with a String title,
        // so the two calls cannot be swapped for each other.
        return service.scpl(serviceName,token,userId,type,commentId);
    }
    //我的发布
    public Observable<Wdfb> getMyPosts(String  serviceName,String token,String userId,String type,int page,int pageSize){
        // Uses the same order as getCollectionList: token, userId, type, then page and pageSize.
        return service.wdfb(serviceName,token,userId,type,page,pageSize);
    }
    public Observable<Shoucang> checkCollection(String  serviceName,String token,String userId,String type,String title){
        return service.scpd(serviceName,token,userId,type,title);
    }
    public Observable<Neirong> getEventContent(String  url){
        return service.hydtnr( url);
    }
    //行情
    public Observable<Hangqing> getQuotes(String  serviceName,String channel){
        return service.hangqing(serviceName,channel);
    }
    //点赞
    public Observable<Shoucang> likeComment(String  serviceName,String token,String type,String userId,int commentId){
        // Sends type before userId, as likeReply does, while most other calls here put userId
        // before type.
        return service.pldz(serviceName,token,type,userId,commentId);

    }
    //修改新密码
    public Observable<Zhuce> changePassword(String  serviceName,String token,String userId,String type,String password){
        // Emits Zhuce rather than the Shoucang used by the other update calls, so callers read
        // code and msg from that type.
        return service.xgmm(serviceName,token,userId,type,password);
    }
    public Observable<Neirong> getTodayNews(String  url){
        return service.jrwzxnr(url);
    }
    public Observable<Hjjs> getGlossary(String  serviceName, String channel){
        return service.hjjs(serviceName,channel);
    }
    //回复点赞
    public Observable<Shoucang> likeReply(String  serviceName,String token,String type,String userId,int replyId){
        // Uses the same argument order as likeComment, with replyId in place of commentId.
        return service.hfdz(serviceName,token,type,userId,replyId);
    }
    //新注册
    public Observable<XinZhuce> registerNew(String serviceName, String  phone, String password, String type,String  code){
        return service.xinzhuce(serviceName,phone,password,type,code);
    }
    public Observable<Neirong> getSpecialContent(String  url){
        return service.qhzxnr(url);
    }
    //忘记密码
    public Observable<Wjmm> resetPassword(String  serviceName,String phone,String password,String type,String code){
        // Has the same parameter types and order as registerNew, but goes to wjmm and emits Wjmm.
        return service.wjmm(serviceName,phone,password,type,code);
    }


}
