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

/**
 * Each method passes its arguments unchanged, in the same order, to one service call and returns
 * that call's Observable. Nothing is checked, cached or retried here.
 */
public class DataManager {

    /**
     * Created once for each DataManager, so all methods of one instance share this service.
     */
    private RetrofitService service = RetrofitHelper.getInstance().createService();

    //获取新闻
    public Observable<Neirong> getNews(int ddd){
        return service.newsnr(ddd);
    }

    public Observable<Neirong> getNewsList(String  ddd){

        return service.lbnr(ddd);
    }

    public Observable<Zywnr> getHomeContent(String id ,int page){
        return service.zywnr(id,page);
    }

    /**
     * userId and articleId are ints here but Strings in deleteCollection and addBulkCollection.
     */
    public Observable<Shoucang> submitCollect(String accessToken, int userId, int articleId, String timestamp, String deviceId, String sign) {
        return service.schf(accessToken, userId, articleId, timestamp, deviceId, sign);
    }

    //获取回复
    public Observable<Hqhf> getReplyList(String id, int commentId, String userId, String newsId, String timestamp, int page, int pageSize) {
        // Several String arguments sit side by side, so swapping userId and newsId still compiles
        // but sends the wrong values. Keep the order hqhf expects.
        return service.hqhf(id, commentId, userId, newsId, timestamp, page, pageSize);
    }

    public Observable<Shoucang> submitCommentReply(String accessToken, int messageId, String parentId, String replyContent, String userName, String timestamp) {
        return service.plhf( accessToken,  messageId,  parentId,  replyContent,  userName,  timestamp);
    }

    public Observable<Neirong> getChannelContent(String id,String channelId){

        return service.yyqhnr(id,channelId);
    }

    //外汇访问
    public Observable<Waihui> getForexRates(String id,String type,int page){

        return service.waihui(id,type,page);
    }
    //获取信息评论
    public Observable<Hqpl> getCommentList(String  id,String newsId,int page,int pageSize){
        return service.hqpl(id,newsId,page,pageSize);
    }
    public Observable<Whsp> getVideoList(String  id,String videoId,int page,String userId,String title,String articleId){
        return service.whsp(id,videoId,page,userId,title,articleId);
    }
    public Observable<Neirong> getSectionContent(String  id,String sectionId,String sectionTitle) {

        return service.qhbknr(id,sectionId,sectionTitle);
    }
    //获取验证码
    public Observable<Yzm> getVerificationCode(String id,String type,String phone,String sign){
        return service.yzm(id,type,phone,sign);
    }

    //删除收藏
    public Observable<Shoucang> deleteCollection(String accessToken, String userId, String articleId, String timestamp, int collectionId) {
        // collectionId is the only int argument. userId and articleId are Strings here, unlike in
        // submitCollect.
        return service.shanchusc( accessToken,  userId,  articleId,  timestamp,  collectionId);
    }

    //获取收藏
    public Observable<Hqsc> getCollectionList(String  id,String userId,String newsId,String type, int page,int pagesize){
        return service.hqsc(id,userId,newsId,type, page,pagesize);
    }
    //发表评论
    public Observable<Shoucang> postComment(String  id,String userId,String newsId,String timestamp,String content){

        return service.fbpl(id,userId,newsId,timestamp,content);
    }
    //个人信息设置
    public Observable<UserInfo> getUserInfo(String  id,String userId,String nickName,String sex,String birthday,String address,String sign){
        return service.userinfo(id,userId,nickName,sex,birthday,address,sign);
    }
    //添加收藏
    public Observable<Shoucang> addBulkCollection(String  accessToken,String userId,String articleId,String title,String timestamp,String deviceId,String url,String thumb,String source,String summary){
        // Ten arguments, all Strings, passed in the order tjsc takes them. A swapped pair compiles
        // and sends the wrong values.
        return service.tjsc(accessToken,userId,articleId,title,timestamp,deviceId,url,thumb,source,summary);
    }
    //更新快讯
    public Observable<Kuaixun> getFlashNews(int page){
        return service.kuaixun(page);
    }
    public Observable<Neirong> getTopNewsList(String dd){

        return service.lbtnr(dd);
    }

    //获取协议
    public Observable<Hjxy> getAgreement(String  page,int pagesize){
        // page is a String and pagesize an int, while getProfile takes both as Strings.
        return service.hjxy(page,pagesize);
    }

    public Observable<Mp> getProfile(String  page,String pagesize){
        return service.mp(page,pagesize);
    }
    // 登录
    public Observable<XinZhuce> loginNew(String id,String  phone,String password,String sign){
        // Returns XinZhuce, the same type registerNew returns.
        return service.xindenglu(id,phone,password,sign);
    }
    //删除评论
    public Observable<Shoucang> deleteComment(String  id,String userId,String newsId,String timestamp,int commentId){
        // Goes to scpl with an int commentId. removeComment goes to scpd with a String commentId,
        // so the two calls cannot be swapped for each other.
        return service.scpl(id,userId,newsId,timestamp,commentId);
    }
    //我的发布
    public Observable<Wdfb> getMyPosts(String  id,String userId,String newsId,String timestamp,int page,int pageSize){
        return service.wdfb(id,userId,newsId,timestamp,page,pageSize);
    }
    public Observable<Shoucang> removeComment(String  id,String userId,String newsId,String timestamp,String commentId){
        return service.scpd(id,userId,newsId,timestamp,commentId);
    }
    public Observable<Neirong> getEventContent(String  ss){
        return service.hydtnr( ss);
    }
    //行情
    public Observable<Hangqing> getQuotes(String  ss,String country){
        return service.hangqing(ss,country);
    }
    //点赞
    public Observable<Shoucang> likeComment(String  id,String userId,String newsId,String timestamp,int commentId){
        // Returns Shoucang, like the collect, comment, reply and delete calls, so one result type
        // is shared by these write calls.
        return service.pldz(id,userId,newsId,timestamp,commentId);

    }
    //修改新密码
    public Observable<Zhuce> changePassword(String  id,String phone,String oldPassword,String newPassword,String sign){
        // Returns Zhuce, unlike loginNew and registerNew, which return XinZhuce.
        return service.xgmm(id,phone,oldPassword,newPassword,sign);
    }
    public Observable<Neirong> getTodayNews(String  fe){
        return service.jrwzxnr(fe);
    }
    public Observable<Hjjs> getGlossary(String  fe, String cx){
        return service.hjjs(fe,cx);
    }
    //回复点赞
    public Observable<Shoucang> likeReply(String  id,String userId,String newsId,String timestamp,int replyId){
        // replyId takes the place commentId has in likeComment; both go through different service
        // methods.
        return service.hfdz(id,userId,newsId,timestamp,replyId);
    }
    //新注册
    public Observable<XinZhuce> registerNew(String id, String  phone, String code, String password,String  sign){
        return service.xinzhuce(id,phone,code,password,sign);
    }
    public Observable<Neirong> getSpecialContent(String  dd){
        return service.qhzxnr(dd);
    }
    //忘记密码
    public Observable<Wjmm> resetPassword(String  id,String phone,String code,String password,String sign){
        return service.wjmm(id,phone,code,password,sign);
    }


}
