/*
 * Declares a Retrofit service whose methods each map to one HTTP POST on the app backend and
 * return an RxJava 1 Observable of the parsed response type. Most paths are index.php with m, c
 * and a query values naming module, controller and action; a few use the s= path form, the spot/
 * paths take a @Body map, and test posts a BaseRequest. Nearly every method takes a per-call
 * header map first, and login state travels as token and session_id form fields on each call, so
 * the interface itself keeps no state and needs no call order. Some paths back two methods with
 * different fields or response types, such as get_job_search, get_jobs_task_list, cominfo,
 * app_share, get_company_interview and reg_send_sms.
 */
package com.cn.elvanor.api;

import com.cn.elvanor.api.bean.BaseRequest;
import com.cn.elvanor.api.bean.response.AdvUserResponse;
import com.cn.elvanor.api.bean.response.AllSearchAuthResponse;
import com.cn.elvanor.api.bean.response.AllSearchTypeResponse;
import com.cn.elvanor.api.bean.response.AppShareResponse;
import com.cn.elvanor.api.bean.response.ArticleEditResponse;
import com.cn.elvanor.api.bean.response.AuthEmBeanResponse;
import com.cn.elvanor.api.bean.response.AuthInfoDetailsResponse;
import com.cn.elvanor.api.bean.response.AuthResponse;
import com.cn.elvanor.api.bean.response.ChoseCityResponse;
import com.cn.elvanor.api.bean.response.CityResponse;
import com.cn.elvanor.api.bean.response.CodeResponse;
import com.cn.elvanor.api.bean.response.CollResponse;
import com.cn.elvanor.api.bean.response.ComLikesResponse;
import com.cn.elvanor.api.bean.response.CommPanyResponse;
import com.cn.elvanor.api.bean.response.CommentResponse;
import com.cn.elvanor.api.bean.response.CommonResponse;
import com.cn.elvanor.api.bean.response.CompanyJobListResponse;
import com.cn.elvanor.api.bean.response.CompanyResponse;
import com.cn.elvanor.api.bean.response.ContentZanResponse;
import com.cn.elvanor.api.bean.response.DelJobsOnline;
import com.cn.elvanor.api.bean.response.EducationResponse;
import com.cn.elvanor.api.bean.response.EnrolledResponse;
import com.cn.elvanor.api.bean.response.EnterpriseInformation;
import com.cn.elvanor.api.bean.response.FriendsApplyRespone;
import com.cn.elvanor.api.bean.response.FriendsRespone;
import com.cn.elvanor.api.bean.response.GevalsResponse;
import com.cn.elvanor.api.bean.response.HandselResponse;
import com.cn.elvanor.api.bean.response.HideShowResponse;
import com.cn.elvanor.api.bean.response.HotSearchResponse;
import com.cn.elvanor.api.bean.response.IndexDataResponse;
import com.cn.elvanor.api.bean.response.IndexNewsDetailsResponse;
import com.cn.elvanor.api.bean.response.IndexNewsResponse;
import com.cn.elvanor.api.bean.response.IntentionResponse;
import com.cn.elvanor.api.bean.response.InterviewResponse;
import com.cn.elvanor.api.bean.response.InvitationListResponse;
import com.cn.elvanor.api.bean.response.JobsOnline;
import com.cn.elvanor.api.bean.response.JobsResponse;
import com.cn.elvanor.api.bean.response.JobsSpecialResponse;
import com.cn.elvanor.api.bean.response.LoginResponse;
import com.cn.elvanor.api.bean.response.LookCommentResponse;
import com.cn.elvanor.api.bean.response.MapJobsResponse;
import com.cn.elvanor.api.bean.response.MemberResponse;
import com.cn.elvanor.api.bean.response.MoreDataReplyResponse;
import com.cn.elvanor.api.bean.response.OfflinePartTimeListResponse;
import com.cn.elvanor.api.bean.response.OptionResponse;
import com.cn.elvanor.api.bean.response.PartDetailResponse;
import com.cn.elvanor.api.bean.response.PayWalletResponse;
import com.cn.elvanor.api.bean.response.PhoneRespone;
import com.cn.elvanor.api.bean.response.PushDataResponse;
import com.cn.elvanor.api.bean.response.PushResponse;
import com.cn.elvanor.api.bean.response.RecommendJobListResponse;
import com.cn.elvanor.api.bean.response.RegResponse;
import com.cn.elvanor.api.bean.response.ReportResponse;
import com.cn.elvanor.api.bean.response.ResumeUrlRespone;
import com.cn.elvanor.api.bean.response.SearchResponse;
import com.cn.elvanor.api.bean.response.ShangBeanResponse;
import com.cn.elvanor.api.bean.response.ShopAddressResponse;
import com.cn.elvanor.api.bean.response.ShopDetailsResponse;
import com.cn.elvanor.api.bean.response.SignRespone;
import com.cn.elvanor.api.bean.response.SignUpInfoResponse;
import com.cn.elvanor.api.bean.response.SignUpSuccessResponse;
import com.cn.elvanor.api.bean.response.StrategyClassification;
import com.cn.elvanor.api.bean.response.StrategyDetailDZ;
import com.cn.elvanor.api.bean.response.StrategyDetailResponse;
import com.cn.elvanor.api.bean.response.StrategyResponse;
import com.cn.elvanor.api.bean.response.TaskDetailsResponse;
import com.cn.elvanor.api.bean.response.TaskRespone;
import com.cn.elvanor.api.bean.response.TaskSearchParam;
import com.cn.elvanor.api.bean.response.TaskSignRespone;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.api.bean.response.TestResponse;
import com.cn.elvanor.api.bean.response.ThirdResponse;
import com.cn.elvanor.api.bean.response.UploadResponse;
import com.cn.elvanor.api.bean.response.UserInfoResponse;
import com.cn.elvanor.api.bean.response.UserInfosResponse;
import com.cn.elvanor.api.bean.response.VersionResponse;
import com.cn.elvanor.api.bean.response.WalletIndexResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * 描述一些通用动作
 */
public interface Api{

    /**
     * 报名人员列表
     *
     * @param headers 头
     */
    @POST("index.php?m=api&c=index&a=gplist")
    @FormUrlEncoded
    Observable<EnrolledResponse> gplist(@HeaderMap Map<String, String> headers,
                                        @Field("jid") String jid,
                                        @Field("jtype") String jtype,
                                        @Field("p") String p,
                                        @Field("token")String token,
                                        @Field("session_id")String session_id);

    /**
     * 在线任务报名
     *
     * @param headers   头
     * @param parameter 参数
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=resume_online")
    Observable<SignUpSuccessResponse> applyNews(@HeaderMap Map<String, String> headers,
                                                @FieldMap Map<String, String> parameter);

    /**
     * 绑定或者修改手机号
     *
     * @param headers 头
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=member&a=IsMobile")
    Observable<PhoneRespone> bindMobile(@HeaderMap Map<String, String> headers,
                                        @Field("token") String token,
                                        @Field("session_id") String sessionId,
                                        @Field("mobile") String mobile);

    /**
     * 网点报名
     *
     * @param headers   头
     * @param parameter 参数
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=resume_apply")
    Observable<SignUpSuccessResponse> jobApply(@HeaderMap Map<String, String> headers,
                                               @FieldMap Map<String, String> parameter);

    /**
     * 报名详情
     *
     * @param headers 头
     * @param token   token
     * @param session 后台id
     * @param did     任务id
     * @param jType   是否是在线报名
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=resume&a=apply_detail")
    Observable<SignUpInfoResponse> signUpInfo(@HeaderMap Map<String, String> headers,
                                              @Field("token") String token,
                                              @Field("session_id") String session,
                                              @Field("did") String did,
                                              @Field("type") String jType);

    /**
     * 任务报名
     *
     * @param headers 头
     * @param token   token
     * @param session 后台id
     * @param did     任务id
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=per_job_apply_pay")
    Observable<TestBeanResponse> cJob(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session,
            @Field("did") String did);

    /**
     * 网点报名
     *
     * @param headers 头
     * @param token   token
     * @param session 后台id
     * @param did     任务id
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=per_job_apply_label")
    Observable<TestBeanResponse> clerJob(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session,
            @Field("did") String did);

    /**
     * 在线任务列表
     *
     * @param headers       头
     * @param sessionId     后台id
     * @param token         token
     * @param pageIndex     页
     * @param status        状态
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=jobs_online_four")
    Observable<JobsOnline> jobsOnline(@HeaderMap Map<String, String> headers,
                                      @Field("session_id") String sessionId,
                                      @Field("token") String token,
                                      @Field("p") String pageIndex,
                                      @Field("state") String status);

    /**
     * 添加企业评价
     *
     * @param headers   头
     * @param parameter 参数
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=add_CompanyEvaluation")
    Observable<TestBeanResponse> star(@HeaderMap Map<String, String> headers,
                                      @FieldMap Map<String, String> parameter);

    /**
     * 删除微信二维码
     *
     * @param headers 头
     * @param token   token
     * @param session 后台id
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=Personal&a=del_wechat_code")
    Observable<CommonResponse> delWechatCode(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session);

    /**
     * 删除简历图片
     *
     * @param headers 头
     * @param session 后台id
     * @param imgUrl  图片
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=del_resume_img")
    Observable<ResumeUrlRespone> delResumeImg(
            @HeaderMap Map<String, String> headers,
            @Field("session_id") String session,
            @Field("token") String token,
            @Field("aid") String imgUrl);

    /**
     * 添加简历链接
     *
     * @param headers  头
     * @param session  后台id
     * @param qcodeUrl 链接
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=add_resume_url")
    Observable<ResumeUrlRespone> addResumeUrl(
            @HeaderMap Map<String, String> headers,
            @Field("session_id") String session,
            @Field("token") String token,
            @Field("url") String qcodeUrl
    );

    /**
     * 删除简历链接
     *
     * @param headers      头
     * @param session      后台id
     * @param qcodeUrlPage 链接id
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=del_resume_url")
    Observable<ResumeUrlRespone> delResumeUrl(
            @HeaderMap Map<String, String> headers,
            @Field("session_id") String session,
            @Field("token") String token,
            @Field("aid") String qcodeUrlPage
    );

    /**
     * 我的任务列表
     *
     * @param headers 头
     * @param token   token
     * @param session 后台id
     * @param dId     页码
     * @param jType   状态
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=jobs_task_news")
    Observable<TaskRespone> myTask(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session,
            @Field("p") String dId,
            @Field("state") String jType
    );

    /**
     * 企业面试列表
     *
     * @param headers 头
     * @param token   token
     * @param session 后台id
     * @param aid     页码
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=get_company_interview")
    Observable<CollResponse> jobCo(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session,
            @Field("p") String aid
    );

    /**
     * 删除面试记录
     *
     * @param headers 头
     * @param token   token
     * @param session 后台id
     * @param dId     id
     * @param type    类型
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=del_jobs_interview")
    Observable<TestBeanResponse> jobDe(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session,
            @Field("y_id") String dId,
            @Field("jtype") String type
    );

    /**
     * 删除好友申请状态
     *
     * @param headers 头
     * @param token   token
     * @param session 后台id
     * @param imgUrl  申请人用户名
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Member&a=del_apply_state")
    Observable<FriendsRespone> delApplyState(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session,
            @Field("apply_username") String imgUrl);

    /**
     * 处理好友申请
     *
     * @param headers 头
     * @param token   token
     * @param session 后台id
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=member&a=apply_state")
    Observable<FriendsRespone> applyState(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session,
            @Field("apply_username") String username,
            @Field("state") String state);

    /**
     * 举报
     *
     * @param headers    头
     * @param token      token
     * @param session    后台id
     * @param jobs_id    任务id
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Member&a=addReport")
    Observable<TestResponse> addReport(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session,
            @Field("jtype") String details,
            @Field("report_type") int request_type,
            @Field("jobs_id") String jobs_id,
            @Field("tel") String tel,
            @Field("content") String content,
            @Field("img") String img,
            @Field("channel_type") String channel_type
    );


    /**
     * 绑定微信号
     *
     * @param headers 头
     * @param token   token
     * @param session 后台id
     * @param openid  微信id
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=member&a=binding_wx")
    Observable<TestBeanResponse> bindWx(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session,
            @Field("openid") String openid);

    /**
     * 修改密码
     *
     * @param headers     头
     * @param token       token
     * @param session     后台id
     * @param mobileVcode 短信验证码
     * @param wd          密码
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=per_security_pwd")
    Observable<TestBeanResponse> updatePwd(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session,
            @Field("mobile_vcode") String mobileVcode,
            @Field("password") String wd);

    /**
     * 验证旧手机号
     *
     * @param headers     头
     * @param token       token
     * @param session     后台id
     * @param mobileVcode 短信验证码
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=per_security_mobile_auth")
    Observable<TestBeanResponse> oldPhone(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session,
            @Field("mobile_vcode") String mobileVcode);

    /**
     * 更换新手机号
     *
     * @param headers 头
     * @param token   token
     * @param session 后台id
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=per_security_mobile")
    Observable<TestBeanResponse> newPhone(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session,
            @Field("mobile_vcode") String mobileVcode,
            @Field("mobile") String phone);


    /**
     * 评论点赞
     *
     * @param headers 头
     * @param session 后台id
     * @param token   token
     * @param id      评论id
     * @param status  是否点赞
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=Article&a=comemnetlike")
    Observable<ContentZanResponse> clzan(
            @HeaderMap Map<String, String> headers,
            @Field("session_id") String session,
            @Field("token") String token,
            @Field("id") String id,
            @Field("is_support") String status
    );

    /**
     * 评价点赞
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=Company&a=com_likes")
    Observable<ComLikesResponse> comLikes(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session,
            @Field("eid") String jobsId,
            @Field("is_like") String like,
            @Field("evatype") String parent
    );

    /**
     * 意见反馈
     *
     * @param headers    头
     * @param infotype   类型
     * @param tel        联系方式 手机号
     * @param feedback   内容
     * @param token      token
     * @param session    后台id
     * @param visit_page 渠道
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=feedback")
    Observable<TestBeanResponse> feed(@HeaderMap Map<String, String> headers,
                                      @Field("infotype") String infotype,
                                      @Field("tel") String tel,
                                      @Field("feedback") String feedback,
                                      @Field("token") String token,
                                      @Field("session_id") String session,
                                      @Field("channel_type") String visit_page);

    /**
     * 获取验证码
     *
     * @param headers          头
     * @param verificationData 参数
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Member&a=reg_send_sms")
    Observable<CodeResponse> sendCode(@HeaderMap Map<String, String> headers,
                                      @FieldMap Map<String, String> verificationData);


    /**
     * 找回密码
     *
     * @param headers  头
     * @param phone    手机号
     * @param code     验证码
     * @param pwd      新密码
     * @param session  后台id
     * @param utypeson 用户类型
     */

    @FormUrlEncoded
    @POST("index.php?m=Api&c=Member&a=user_getpass")
    Observable<TestBeanResponse> getPass(@HeaderMap Map<String, String> headers,
                                         @Field("mobile") String phone,
                                         @Field("mobile_vcode") String code,
                                         @Field("password") String pwd,
                                         @Field("session_id") String session,
                                         @Field("utype") String utypeson);

    /**
     * 注册
     *
     * @param headers 头
     * @param reType  注册类型
     * @param uType   用户类型
     * @param mobile  手机号
     * @param pwd     密码
     * @param state   是否二次绑定手机号
     * @param code    短信验证码
     * @param session 后台id
     * @param cod     邀请码
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Member&a=register")
    Observable<RegResponse> reg(@HeaderMap Map<String, String> headers,
                                @Field("reg_type") int reType,
                                @Field("utype") int uType,
                                @Field("mobile") String mobile,
                                @Field("password") String pwd,
                                @Field("unbind_mobile") int state,
                                @Field("mobile_vcode") String code,
                                @Field("session_id") String session,
                                @Field("incode") String cod,
                                @Field("reg_channel") String channel,
                                @Field("deviceid") String deviceid,
                                @Field("share_channel") String share_channel
    );

    /**
     * 登录
     *
     * @param headers  头
     * @param type     登录类型
     * @param openid   手机号
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Member&a=login")
    Observable<LoginResponse> login(@HeaderMap Map<String, String> headers,
                                    @Field("type") String type,
                                    @Field("mobile") String openid,
                                    @Field("password") String password,
                                    @Field("pushid") String pushid,
                                    @Field("utype") String utype,
                                    @Field("deviceid") String deviceid,
                                    @Field("share_channel") String share_channel);

    /**
     * 文章详情
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Article&a=article_info")
    Observable<StrategyDetailResponse> articleInfo(@HeaderMap Map<String, String> headers,
                                                   @Field("session_id") String session,
                                                   @Field("token") String token,
                                                   @Field("aid") String aid,
                                                   @Field("aversioncode") String sort);

    /**
     * 文章列表
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Article&a=get_article_list")
    Observable<StrategyResponse> articleList(@HeaderMap Map<String, String> headers,
                                             @Field("session_id") String session,
                                             @Field("token") String token,
                                             @Field("sort") String aid,
                                             @Field("keyword") String comid,
                                             @Field("p") String sort,
                                             @Field("type_id") String typid
    );

    @FormUrlEncoded
    @POST("index.php?m=Api&c=Article&a=article_likes")
    Observable<StrategyDetailDZ> articleLikes(@HeaderMap Map<String, String> headers,
                                              @Field("session_id") String session,
                                              @Field("token") String token,
                                              @Field("aid") String aid,
                                              @Field("is_likes") String sort);


    /**
     * 企业信息
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=cominfo")
    Observable<AuthInfoDetailsResponse> auInfo(@HeaderMap Map<String, String> headers,
                                               @Field("comuid") String aid,
                                               @Field("p") String comid
    );

    /**
     * 用户信息
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Member&a=user_infos")
    Observable<UserInfosResponse> userInfos(
            @HeaderMap Map<String, String> headers,
            @Field("session_id") String id,
            @Field("token") String aid
    );

    /**
     * 实名认证信息
     *
     * @param headers 头
     * @param token   token
     * @param session 后台id
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=get_member_authentication")
    Observable<MemberResponse> mAuth(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session
    );


    /**
     * Reads company evaluations from get_CompanyEvaluation. The Java parameter names do not match
     * the form keys: aid fills token, realName fills session_id, idcard fills did and cardtype
     * fills jtype. A caller must follow the annotation order, which is token, session id, task id,
     * type, and not the parameter names. The reply is parsed as CompanyResponse, while star posts
     * to add_CompanyEvaluation on the same controller to add an evaluation.
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=get_CompanyEvaluation")
    Observable<CompanyResponse> company(@HeaderMap Map<String, String> headers,
                                        @Field("token") String aid,
                                        @Field("session_id") String realName,
                                        @Field("did") String idcard,
                                        @Field("jtype") String cardtype
    );

    /**
     * Lists evaluations of one company from companyevaluation_apply, paged by p and selected by
     * comuid. Here aid carries token and pager carries session_id, so the positional order token,
     * session, company uid, page is what matters. The result type CommentResponse is shared with
     * myCommentList, which reads the user's own evaluations from resume/resevaluation. Code that
     * handles one list can take the other without conversion.
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=companyevaluation_apply")
    Observable<CommentResponse> companyEvaluation(@HeaderMap Map<String, String> headers,
                                                  @Field("token") String aid,
                                                  @Field("session_id") String pager,
                                                  @Field("comuid") String comuid,
                                                  @Field("p") String p
    );

    /**
     * 获取企业联系方式
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=get_com_contact")
    Observable<EnterpriseInformation> getComContact(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String id,
            @Field("com_uid") String aid,
            @Field("jtype") String realName,
            @Field("jobs_id") String idcard,
            @Field("iversioncode") String cardtype,
            @Field("aversioncode") String cid
    );

    /**
     * 提交实名认证
     *
     * @param headers  头
     * @param session  后台id
     * @param zheng    正面照
     * @param fan      反面照
     * @param realName 真实姓名
     * @param idCard   身份证号
     * @param hand     手持照
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=add_member_authentication")
    Observable<AuthEmBeanResponse> member(@HeaderMap Map<String, String> headers,
                                          @Field("token") String token,
                                          @Field("session_id") String session,
                                          @Field("cardImgis") String zheng,
                                          @Field("cardImgthe") String fan,
                                          @Field("real_name") String realName,
                                          @Field("id_card") String idCard,
                                          @Field("cardImghold") String hand);

    /**
     * 学历
     *
     * @param headers 头部
     */
    @POST("index.php?m=Api&c=member&a=get_education")
    Observable<EducationResponse> eion(
            @HeaderMap Map<String, String> headers
    );

    /**
     * 任务搜索条件
     *
     * @param headers 头
     */
    @POST("index.php?m=api&c=index&a=get_tasks_search")
    Observable<TaskSearchParam> getTasksSearch(
            @HeaderMap Map<String, String> headers
    );

    @POST("index.php?m=Api&c=Personal&a=get_CompanyGeval")
    Observable<GevalsResponse> geval(
            @HeaderMap Map<String, String> headers
    );

    /**
     * 意向兼职
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=get_intention_jobs")
    Observable<IntentionResponse> intention(@HeaderMap Map<String, String> headers,
                                            @Field("intention_jobs_id") String type,
                                            @Field("intention_tasks_id") String online,
                                            @Field("intention_online_id") String money
    );

    /**
     * 意向登记
     *
     * @param headers       头
     * @param uId           token
     * @param session       session_id
     * @param intention_job 意向兼职
     * @param pid           pid
     * @param online        意向任务
     * @param jobsOnline    在线
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=save_intention_jobs")
    Observable<TestBeanResponse> intion(@HeaderMap Map<String, String> headers,
                                        @Field("token") String uId,
                                        @Field("session_id") String session,
                                        @Field("intention_jobs_id") String intention_job,
                                        @Field("pid") String pid,
                                        @Field("intention_tasks_id") String online,
                                        @Field("intention_online_id") String jobsOnline
    );

    /**
     * 兼职筛选条件
     *
     * @param headers  头
     * @param topClass 城市分类
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=index&a=get_job_search")
    Observable<AuthResponse> jobSearch(@HeaderMap Map<String, String> headers,
                                       @Field("citycategory") String topClass
    );

    /**
     * 兼职筛选条件
     *
     * @param headers  头
     * @param topClass 城市分类
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=index&a=get_job_search")
    Observable<AllSearchAuthResponse> jobAllSearch(@HeaderMap Map<String, String> headers,
                                                   @Field("citycategory") String topClass
    );

    /**
     * 城市列表
     *
     * @param headers  头
     * @param topClass 类型
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=index&a=get_city_list")
    Observable<CityResponse> city(@HeaderMap Map<String, String> headers,
                                  @Field("type") String topClass
    );

    @FormUrlEncoded
    @POST("index.php?m=Api&c=Index&a=add_jobs_unlike")
    Observable<TestBeanResponse> noCall(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session,
            @Field("job_id") String job_id
    );

    /**
     * 个人中心信息
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=wx_index")
    Observable<UserInfoResponse> userInfo(@HeaderMap Map<String, String> headers,
                                          @Field("token") String uid,
                                          @Field("session_id") String session
    );

    /**
     * 任务列表
     *
     * @param headers 头
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=index&a=get_jobs_task_list")
    Observable<CollResponse> task(@HeaderMap Map<String, String> headers,
                                  @Field("token") String uid,
                                  @Field("session_id") String session,
                                  @Field("sort") String paiXu,
                                  @Field("type_id") String type,
                                  @Field("search") String search,
                                  @Field("p") String nowPage,
                                  @Field("hide_type") String type_type
    );

    /**
     * 任务搜索
     *
     * @param headers 头
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=index&a=get_jobs_task_list")
    Observable<CollResponse> taskAllSearch(@HeaderMap Map<String, String> headers,
                                           @Field("token") String uid,
                                           @Field("session_id") String session,
                                           @Field("sort") String paiXu,
                                           @Field("search") String search,
                                           @Field("p") String nowPage,
                                           @Field("type_id") String type
    );

    /**
     * 线下兼职列表
     *
     * @param headers   头
     * @param parameter 参数
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=index&a=wx_index")
    Observable<OfflinePartTimeListResponse> offlinePartTimeList(@HeaderMap Map<String, String> headers,
                                                                @FieldMap Map<String, String> parameter);

    /**
     * 搜索结果分类数量
     *
     * @param headers 头
     * @param session 后台id
     * @param status  token
     * @param search  关键字
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=index&a=search_count")
    Observable<AllSearchTypeResponse> allType(@HeaderMap Map<String, String> headers,
                                              @Field("session_id") String session,
                                              @Field("token") String status,
                                              @Field("search") String search
    );

    /**
     * 删除任务报名
     *
     * @param headers 头
     * @param token   token
     * @param session 后台id
     * @param id      id
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=del_jobs_task")
    Observable<TestBeanResponse> applyDe(@HeaderMap Map<String, String> headers,
                                         @Field("token") String token,
                                         @Field("session_id") String session,
                                         @Field("did") String id);

    /**
     * 任务隐藏类型
     *
     * @param headers 头
     * @param session 后台id
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=AppSystem&a=task_hide_type")
    Observable<HideShowResponse> hide(@HeaderMap Map<String, String> headers,
                                      @Field("session_id") String session,
                                      @Field("token") String token
    );

    /**
     * 举报兼职
     *
     * @param headers 头
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Member&a=addJobsReport")
    Observable<TestBeanResponse> addJobsReport(@HeaderMap Map<String, String> headers,
                                               @Field("session_id") String id,
                                               @Field("token") String token,
                                               @Field("jobs_id") String uid,
                                               @Field("report_type") String type
    );

    /**
     * 举报在线任务
     *
     * @param headers 头
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Member&a=addOnlineReport")
    Observable<TestBeanResponse> aplyRepo(@HeaderMap Map<String, String> headers,
                                          @Field("session_id") String id,
                                          @Field("token") String token,
                                          @Field("jobs_id") String uid,
                                          @Field("report_type") String type
    );

    /**
     * 举报任务
     *
     * @param headers 头
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Member&a=addTaskReport")
    Observable<TestBeanResponse> addTaskReport(@HeaderMap Map<String, String> headers,
                                               @Field("session_id") String id,
                                               @Field("token") String token,
                                               @Field("jobs_id") String uid,
                                               @Field("report_type") String type
    );


    /**
     * 企业职位列表
     *
     * @param headers 头
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=CompanyProfile&a=jobslist_apply")
    Observable<CompanyJobListResponse> companyJobList(@HeaderMap Map<String, String> headers,
                                                      @Field("token") String uid,
                                                      @Field("session_id") String session,
                                                      @Field("comuid") String comuid,
                                                      @Field("p") String p
    );

    /**
     * 兼职报名列表
     *
     * @param headers 头
     * @param token   token
     * @param session 后台id
     * @param dId     状态
     * @param jType   页码
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=jobs_apply")
    Observable<JobsResponse> jobs(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session,
            @Field("status") String dId,
            @Field("p") String jType
    );

    /**
     * 积分排行
     *
     * @param headers 头
     */
    @POST("index.php?m=Api&c=Systemtask&a=point_sort")
    Observable<InvitationListResponse> get_invitation_list(@HeaderMap Map<String, String> headers);

    /**
     * 第三方登录
     *
     * @param headers 头
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=member&a=oauth_user_reg")
    Observable<ThirdResponse> thirdLogin(
            @HeaderMap Map<String, String> headers,
            @Field("type") String type,
            @Field("openid") String url,
            @Field("pushid") String code,
            @Field("share_channel") String mobile
    );

    /**
     * 钱包明细
     *
     * @param headers 头
     * @param token   token
     * @param session 后台id
     * @param p       页码
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Wallet&a=guWalletLog")
    Observable<PayWalletResponse> wallet(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session,
            @Field("p") String p
    );

    /**
     * 钱包首页
     *
     * @param headers 头
     * @param token   token
     * @param session 后台id
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Wallet&a=index")
    Observable<WalletIndexResponse> indexMoney(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session
    );

    /**
     * 提现
     *
     * @param headers 头
     * @param token   token
     * @param session 后台id
     * @param money   金额
     * @param paypass 支付密码
     * @param type    类型
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Wallet&a=withdrawals")
    Observable<TestBeanResponse> wll(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session,
            @Field("money") String money,
            @Field("paypass") String paypass,
            @Field("type") String type
    );

    /**
     * 打赏文章
     *
     * @param headers      头
     * @param comment      积分
     * @param citycategory 文章id
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=Article&a=addreward")
    Observable<TestBeanResponse> ds(@HeaderMap Map<String, String> headers,
                                    @Field("session_id") String session,
                                    @Field("token") String token,
                                    @Field("points") String comment,
                                    @Field("aid") String citycategory);

    /**
     * 兼职专题
     *
     * @param headers      头
     * @param comment      页码
     * @param citycategory 专题id
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=JobsSpecial&a=index")
    Observable<JobsSpecialResponse> JobsSpecial(@HeaderMap Map<String, String> headers,
                                                @Field("session_id") String session,
                                                @Field("token") String token,
                                                @Field("p") String comment,
                                                @Field("id") String citycategory);

    /**
     * 分享任务
     *
     * @param headers 头
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Systemtask&a=share_task")
    Observable<DelJobsOnline> ShareTask(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session
    );
    /**
     * 删除在线任务报名
     *
     * @param headers 头
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=del_personal_jobs_online")
    Observable<DelJobsOnline> DeljobsOnline(
            @HeaderMap Map<String, String> headers,
            @Field("session_id") String session,
            @Field("token") String token,
            @Field("did") String id
    );

    /**
     * Two-field form of shareApp, which posts share_type and url_type to AppSystem/app_share. Java
     * picks this overload or the next one by argument count. Both overloads hit the same path and
     * return AppShareResponse, so the server tells the cases apart only by whether aid and token
     * are present in the form.
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=AppSystem&a=app_share")
    Observable<AppShareResponse> shareApp(@HeaderMap Map<String, String> headers,
                                          @Field("share_type") String share_type,
                                          @Field("url_type") String url_type
    );

    @FormUrlEncoded
    @POST("index.php?m=Api&c=AppSystem&a=app_share")
    Observable<AppShareResponse> shareApp(@HeaderMap Map<String, String> headers,
                                          @Field("share_type") String share_type,
                                          @Field("url_type") String url_type,
                                          @Field("aid") String aid,
                                          @Field("token") String token
    );

    /**
     * 获取版本更新内容
     *
     * @param headers 头
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=AppSystem&a=getUserVersion")
    Observable<VersionResponse> vis(
            @HeaderMap Map<String, String> headers,
            @Field("type") String type
    );

    /**
     * 获取企业端版本更新内容
     *
     * @param headers 头
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=AppSystem&a=getComVersion")
    Observable<VersionResponse> visPu(
            @HeaderMap Map<String, String> headers,
            @Field("type") String type
    );

    /**
     * 标记在线任务
     *
     * @param headers 头
     * @param session 后台id
     * @param token   token
     * @param aid     id
     * @param id      标记
     * @param content 类型
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=per_online_tasks_label")
    Observable<TestResponse> perOnlineTasksLabel(@HeaderMap Map<String, String> headers,
                                                 @Field("session_id") String session,
                                                 @Field("token") String token,
                                                 @Field("did") String aid,
                                                 @Field("label") String id,
                                                 @Field("jtype") String content
    );

    /**
     * Posts a reply under an evaluation to resume/resreply and parses the reply as CommonResponse.
     * The Java parameter aid fills the eid form key, which is the key comLikes also uses for the
     * evaluation it likes. The content string is form-url-encoded by Retrofit, so callers pass
     * plain text and do no escaping themselves.
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=resume&a=resreply")
    Observable<CommonResponse> addCommentReply(@HeaderMap Map<String, String> headers,
                                               @Field("token") String token,
                                               @Field("session_id") String session,
                                               @Field("eid") String aid,
                                               @Field("content") String content);

    /**
     * 文章评论列表
     *
     * @param headers 头
     * @param session 后台id
     * @param token   token
     * @param id      文章id
     * @param type    排序
     * @param page    页
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=Article&a=getcommnet")
    Observable<MoreDataReplyResponse> moreDataRy(@HeaderMap Map<String, String> headers,
                                                 @Field("session_id") String session,
                                                 @Field("token") String token,
                                                 @Field("aid") String id,
                                                 @Field("sort") String type,
                                                 @Field("p") String page
    );

    /**
     * 设置支付密码
     *
     * @param headers       头
     * @param token         token
     * @param session       后台id
     * @param mobileVcode   验证码
     * @param paypass       支付密码
     * @param paypass_again 确认支付密码
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Wallet&a=setpaypass")
    Observable<TestBeanResponse> wPwd(@HeaderMap Map<String, String> headers,
                                      @Field("token") String token,
                                      @Field("session_id") String session,
                                      @Field("mobile_vcode") String mobileVcode,
                                      @Field("paypass") String paypass,
                                      @Field("paypass_again") String paypass_again
    );

    /**
     * 修改支付密码
     *
     * @param headers     头
     * @param token       token
     * @param session     后台id
     * @param mobileVcode 旧密码
     * @param paypass     新密码
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Wallet&a=upPayPass")
    Observable<TestBeanResponse> updatePayPwd(@HeaderMap Map<String, String> headers,
                                              @Field("token") String token,
                                              @Field("session_id") String session,
                                              @Field("usedpass") String mobileVcode,
                                              @Field("newpass") String paypass
    );

    /**
     * 查看评价
     *
     * @param headers 头
     * @param token   token
     * @param session 后台id
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=company&a=read_commit")
    Observable<LookCommentResponse> lookComment(@HeaderMap Map<String, String> headers,
                                                @Field("token") String token,
                                                @Field("session_id") String session,
                                                @Field("jobid") String mobileVcode,
                                                @Field("type") String paypass
    );

    @POST("index.php?m=api&c=index&a=getpjg")
    @FormUrlEncoded
    Observable<PushDataResponse> pushData(@HeaderMap Map<String, String> headers,
                                          @Field("session_id") String session,
                                          @Field("token") String token,
                                          @Field("jtype") String jtype
    );

    /**
     * 评价举报类型
     *
     * @param headers 头
     */
    @POST("index.php?m=api&c=AppSystem&a=evalreport")
    @FormUrlEncoded
    Observable<ReportResponse> repoData(@HeaderMap Map<String, String> headers,
                                        @Field("token") String token,
                                        @Field("session_id") String session
    );

    /**
     * 举报类型
     *
     * @param headers 头
     */
    @POST("index.php?m=Api&c=AppSystem&a=reportlist")
    Observable<ReportResponse> repoData(@HeaderMap Map<String, String> headers);

    /**
     * 提交评价举报
     *
     * @param headers   头
     * @param parameter 参数
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=AppSystem&a=addEvalreport")
    Observable<CommonResponse> addEvalreport(@HeaderMap Map<String, String> headers,
                                             @FieldMap Map<String, String> parameter);




    /**
     * Loads data for Article/getrewardconf with headers only, as an empty-bodied POST, and parses
     * it as ShangBeanResponse. The related call ds posts points and aid to Article/addreward, so
     * this read carries no article id or token. Any user context here comes only from the header
     * map.
     */
    @POST("index.php?m=api&c=Article&a=getrewardconf")
    Observable<ShangBeanResponse> shangData(@HeaderMap Map<String, String> headers);

    /**
     * 赠送列表
     *
     * @param headers 头
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Systemtask&a=get_handsel_list")
    Observable<HandselResponse> handsel(@HeaderMap Map<String, String> headers,
                                        @Field("token") String token,
                                        @Field("session_id") String session
    );

    @POST("index.php/index/")
    Observable<TestResponse> test(@Body BaseRequest body);


    /**
     * 积分任务
     *
     * @param headers 头
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Systemtask&a=user_points_task")
    Observable<TaskSignRespone> task_sign(@HeaderMap Map<String, String> headers,
                                          @Field("token") String token,
                                          @Field("session_id") String session
    );

    /**
     * 推荐职位列表
     *
     * @param headers   头部
     * @param sessionId 后台id
     * @param token     token
     * @param tasktype  类型
     * @return Observable
     */
    @POST("index.php?m=Api&c=Index&a=getRecomList")
    @FormUrlEncoded
    Observable<RecommendJobListResponse> recommendJobList(
            @HeaderMap Map<String, String> headers,
            @Field("session_id") String sessionId,
            @Field("token") String token,
            @Field("jtype") String tasktype
    );
    /**
     * Posts to Personal/ugExchange with token, session_id, address_id, gid and reason, and parses
     * the reply as TestResponse. The parameter id fills address_id and content fills gid. A caller
     * should therefore pass the entry id from addressData and the goods id used by shopDetails in
     * those two slots, whatever they are named.
     */
    @POST("index.php?m=Api&c=Personal&a=ugExchange")
    @FormUrlEncoded
    Observable<TestResponse> saveShop(@HeaderMap Map<String, String> headers,
                                      @Field("token") String token,
                                      @Field("session_id") String session,
                                      @Field("address_id") String id,
                                      @Field("gid") String content,
                                      @Field("reason") String reason
    );

    /**
     * 首页数据
     *
     * @param headers 头
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=index&a=index")
    Observable<IndexDataResponse> indexAllData(@HeaderMap Map<String, String> headers,
                                               @Field("session_id") String p,
                                               @Field("token") String session,
                                               @Field("p") String pageSize
    );

    /**
     * 在线任务详情
     *
     * @param headers 头
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=index&a=get_jobs_online_info_app")
    Observable<IndexNewsDetailsResponse> jobsDetails(@HeaderMap Map<String, String> headers,
                                                     @Field("token") String p,
                                                     @Field("session_id") String session,
                                                     @Field("aid") String pageSize
    );

    /**
     * 添加联系人
     *
     * @param headers
     * @param token
     * @param session
     * @param img     用户名
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=member&a=add_contacts")
    Observable<FriendsRespone> addContacts(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session,
            @Field("username") String img);

    /**
     * 删除好友申请
     *
     * @param headers
     * @param token
     * @param session
     * @param username
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=member&a=del_friends_apply")
    Observable<FriendsRespone> delFriendsApply(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session,
            @Field("apply_username") String username);

    /**
     * 好友申请列表
     *
     * @param headers 头
     * @param token   token
     * @param session 后台id
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=member&a=friends_apply_list")
    Observable<FriendsApplyRespone> friendsApplyList(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session);

    /**
     * 文件上传
     *
     * @param headers   头部
     * @param parameter 参数
     * @return Observable
     */
    @Multipart
    @POST("index.php?m=Api&c=Upload&a=upload")
    Observable<UploadResponse> file(
            @HeaderMap Map<String, String> headers,
            @PartMap Map<String, RequestBody> parameter);

    /**
     * 发送验证码
     *
     * @param headers  头
     * @param mobile   手机号
     * @param sms_type 短信类型
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Member&a=reg_send_sms")
    Observable<TestBeanResponse> sendCodeTo(
            @HeaderMap Map<String, String> headers,
            @Field("mobile") String mobile,
            @Field("sms_type") String sms_type,
            @Field("token") String token,
            @Field("session_id") String session,
            @Field("utype") String utype);

    /**
     * 在线任务列表
     *
     * @param headers 头
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=index&a=get_jobs_online_list")
    Observable<IndexNewsResponse> indexNews(@HeaderMap Map<String, String> headers,
                                            @Field("token") String p,
                                            @Field("session_id") String session,
                                            @Field("parentid") String pageSize,
                                            @Field("type_id") String session1,
                                            @Field("p") String id
    );

    /**
     * 在线任务搜索
     *
     * @param headers 头
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=index&a=get_online_search")
    Observable<IndexNewsResponse> indexSearchNews(@HeaderMap Map<String, String> headers,
                                                  @Field("token") String session,
                                                  @Field("session_id") String token,
                                                  @Field("search") String parentid,
                                                  @Field("type_id") String type_id,
                                                  @Field("p") String p,
                                                  @Field("sort") String sort
    );

    /**
     * 第三方登录绑定手机号
     *
     * @param headers      头
     * @param mobile_vcode 验证码
     * @return Observable
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=member&a=mobile_oauth")
    Observable<ThirdResponse> bindPhone(@HeaderMap Map<String, String> headers,
                                        @Field("type") String type,
                                        @Field("utype") String utype,
                                        @Field("openid") String openid,
                                        @Field("avatars") String avatars,
                                        @Field("nickName") String nickName,
                                        @Field("pushid") String pushid,
                                        @Field("mobile") String mobile,
                                        @Field("mobile_vcode") String mobile_vcode,
                                        @Field("incode") String intion,
                                        @Field("reg_channel") String reg_channel,
                                        @Field("deviceid") String deviceid,
                                        @Field("share_channel") String share_channel
    );


    @POST("spot/homepage")
    Observable<CommonResponse> homepage(@HeaderMap Map<String, String> headers,
                                        @Body Map<String, String> map
    );


    /**
     * Posts the caller's body map to spot/ad with the given headers and parses the reply as
     * CommonResponse. As with homepage, the map is serialized by the Retrofit converter and not
     * form-encoded, and the request shape is the same as homepage and heartBeat. Only the path
     * differs between these calls.
     */
    @POST("spot/ad")
    Observable<CommonResponse> ad(@HeaderMap Map<String, String> headers,@Body Map<String, String> body);


    /**
     * 心跳
     *
     * @param headers  头
     * @return Observable
     */
    @POST("spot/heartbeat")
    Observable<CommonResponse> heartBeat(@HeaderMap Map<String, String> headers,@Body Map<String, String> body);

    @POST("spot/props")
    Observable<CommonResponse> props(@Body Map<String, String> body);

    /**
     * 选项配置
     *
     * @param headers 头
     * @return Observable
     */
    @POST("spot/option")
    Observable<OptionResponse> option(@HeaderMap Map<String, String> headers,@Body Map<String, String> body);

    /**
     * 收货地址列表
     *
     * @param headers 头
     * @param token   token
     * @param session 后台id
     */
    @FormUrlEncoded
    @POST("index.php?s=/Api/Personal/guAddress")
    Observable<ShopAddressResponse> addressData(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token,
            @Field("session_id") String session);

    /**
     * 企业信息
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=cominfo")
    Observable<CommPanyResponse> cInfo(@HeaderMap Map<String, String> headers,
                                       @Field("token") String token,
                                       @Field("session_id") String session,
                                       @Field("comuid") String comuid,
                                       @Field("p") String p
    );

    /**
     * 校验短信验证码
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Member&a=checkSms")
    Observable<TestBeanResponse> checkWx(@HeaderMap Map<String, String> headers,
                                         @Field("token") String token,
                                         @Field("session_id") String session,
                                         @Field("mobile_vcode") String mobileVcode);

    /**
     * 城市区域列表
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=getCategoryDistrict")
    Observable<ChoseCityResponse> choseCity(@HeaderMap Map<String, String> headers,
                                            @Field("cid") String cid);

    /**
     * 收藏兼职
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=index&a=jobs_favorites")
    Observable<TestBeanResponse> coll(@HeaderMap Map<String, String> headers,
                                      @Field("token") String token,
                                      @Field("session_id") String session,
                                      @Field("jid") int jid,
                                      @Field("is_favor") int isFavor);

    /**
     * 收藏列表
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=get_jobs_favorites")
    Observable<CollResponse> collJob(@HeaderMap Map<String, String> headers,
                                     @Field("token") String token,
                                     @Field("session_id") String session,
                                     @Field("p") String p,
                                     @Field("type") String type);

    /**
     * 取消收藏
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=del_jobs_favorites")
    Observable<TestBeanResponse> collMove(@HeaderMap Map<String, String> headers,
                                          @Field("token") String token,
                                          @Field("session_id") String session,
                                          @Field("did") String did,
                                          @Field("type") String type);

    /**
     * 收藏在线任务
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=index&a=jobs_favorites_online")
    Observable<TestBeanResponse> collNews(@HeaderMap Map<String, String> headers,
                                          @Field("token") String token,
                                          @Field("session_id") String session,
                                          @Field("aid") String aid,
                                          @Field("is_favor") int isFavor);

    /**
     * 企业面试列表
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=get_company_interview")
    Observable<InterviewResponse> companyInterview(@HeaderMap Map<String, String> headers,
                                                   @Field("token") String token,
                                                   @Field("session_id") String session,
                                                   @Field("p") String p,
                                                   @Field("jtype") String jtype);

    /**
     * 删除收货地址
     */
    @FormUrlEncoded
    @POST("index.php?s=/Api/Personal/deluAddress")
    Observable<TestResponse> deleteAddress(@HeaderMap Map<String, String> headers,
                                           @Field("token") String token,
                                           @Field("session_id") String session,
                                           @Field("address_id") String addressId);

    /**
     * 保存收货地址
     */
    @Multipart
    @POST("index.php?s=/Api/Personal/sauAddress")
    Observable<TestResponse> editAddress(@HeaderMap Map<String, String> headers,
                                         @PartMap Map<String, RequestBody> parameter);

    /**
     * 获取文章编辑内容
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=article&a=gArtedit")
    Observable<ArticleEditResponse> gArtedit(@HeaderMap Map<String, String> headers,
                                             @Field("token") String token,
                                             @Field("session_id") String session,
                                             @Field("aid") String aid,
                                             @Field("aversioncode") String aversioncode);

    /**
     * 我的文章详情
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=article&a=guArtInfo")
    Observable<StrategyDetailResponse> guArtInfo(@HeaderMap Map<String, String> headers,
                                                 @Field("session_id") String session,
                                                 @Field("token") String token,
                                                 @Field("aid") String aid,
                                                 @Field("aversioncode") String aversioncode);

    /**
     * 我的文章列表
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=article&a=guArtList")
    Observable<StrategyResponse> guArtList(@HeaderMap Map<String, String> headers,
                                           @Field("token") String token,
                                           @Field("session_id") String session,
                                           @Field("p") String p,
                                           @Field("aversioncode") String aversioncode);

    /**
     * 兼职详情
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=index&a=wx_jobs_info")
    Observable<PartDetailResponse> jobDetails(@HeaderMap Map<String, String> headers,
                                              @Field("jid") String jid,
                                              @Field("token") String token,
                                              @Field("session_id") String session);

    /**
     * 地图兼职
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=index&a=wx_map_jobs")
    Observable<MapJobsResponse> mapJobs(@HeaderMap Map<String, String> headers,
                                        @Field("token") String token,
                                        @Field("session_id") String session,
                                        @Field("lnglat") String lnglat,
                                        @Field("search") String search);

    /**
     * 我的评价列表
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=resume&a=resevaluation")
    Observable<CommentResponse> myCommentList(@HeaderMap Map<String, String> headers,
                                              @Field("token") String token,
                                              @Field("session_id") String session,
                                              @Field("evatype") String evatype,
                                              @Field("p") String p);

    /**
     * 消息列表
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=personal&a=msg_list")
    Observable<PushResponse> pushList(@HeaderMap Map<String, String> headers,
                                      @Field("token") String token,
                                      @Field("session_id") String session,
                                      @Field("p") String p,
                                      @Field("msgtype") String msgtype);

    /**
     * 领取补贴
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=index&a=get_allowance")
    Observable<TestBeanResponse> redMoney(@HeaderMap Map<String, String> headers,
                                          @Field("token") String token,
                                          @Field("session_id") String session);

    /**
     * 发表评论
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=Article&a=addcommnet")
    Observable<TestBeanResponse> reply(@HeaderMap Map<String, String> headers,
                                       @FieldMap Map<String, String> parameter);

    /**
     * 热门搜索
     */
    @POST("index.php?m=Api&c=index&a=search_hot")
    Observable<HotSearchResponse> searcHot(@HeaderMap Map<String, String> headers);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=member&a=reg_send_sms")
    Observable<TestResponse> sendCodePay(@HeaderMap Map<String, String> headers,
                                         @Field("token") String token,
                                         @Field("session_id") String session,
                                         @Field("sms_type") String smsType);

    /**
     * 兼职搜索
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=index&a=wx_jobs_search")
    Observable<SearchResponse> serch(@HeaderMap Map<String, String> headers,
                                     @Field("token") String token,
                                     @Field("session_id") String session,
                                     @Field("p") String p,
                                     @Field("city") String city,
                                     @Field("search") String search,
                                     @Field("topclass") String topclass,
                                     @Field("category") String category,
                                     @Field("company_audit") String companyAudit,
                                     @Field("settlement_type") String settlementType,
                                     @Field("sex") String sex,
                                     @Field("sort") String sort,
                                     @Field("adcode") String adcode);

    /**
     * 商品详情
     */
    @FormUrlEncoded
    @POST("index.php?s=/mall/goods/gdetail")
    Observable<ShopDetailsResponse> shopDetails(@HeaderMap Map<String, String> headers,
                                                @Field("token") String token,
                                                @Field("session_id") String session,
                                                @Field("isAjaxLoading") boolean isAjaxLoading,
                                                @Field("gid") String gid);

    /**
     * 签到
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Systemtask&a=sign_in")
    Observable<SignRespone> sign(@HeaderMap Map<String, String> headers,
                                 @Field("token") String token,
                                 @Field("session_id") String session);

    /**
     * 文章分类
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=article&a=uArtCate")
    Observable<StrategyClassification> strategyClassification(@HeaderMap Map<String, String> headers,
                                                              @Field("aversioncode") String aversioncode);

    /**
     * 任务详情
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=index&a=get_jobs_task_info")
    Observable<TaskDetailsResponse> taskDetails(@HeaderMap Map<String, String> headers,
                                                @Field("token") String token,
                                                @Field("session_id") String session,
                                                @Field("jid") String jid);

    /**
     * 发布文章
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=article&a=uArtadd")
    Observable<TestBeanResponse> uArtadd(@HeaderMap Map<String, String> headers,
                                         @Field("token") String token,
                                         @Field("session_id") String session,
                                         @Field("title") String title,
                                         @Field("type_id") String typeId,
                                         @Field("small_img_name") String smallImgName,
                                         @Field("content") String content,
                                         @Field("aid") String aid,
                                         @Field("aversioncode") String aversioncode);

    /**
     * 删除文章
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=article&a=uArtdel")
    Observable<TestBeanResponse> uArtdel(@HeaderMap Map<String, String> headers,
                                         @Field("token") String token,
                                         @Field("session_id") String session,
                                         @Field("aid") String aid,
                                         @Field("aversioncode") String aversioncode);

    /**
     * 个人中心广告
     */
    @POST("index.php?m=Api&c=Personal&a=adperson")
    Observable<AdvUserResponse> userAdvs(@HeaderMap Map<String, String> headers);

    /**
     * 保存简历
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=save_resume")
    Observable<TestBeanResponse> userInfo(@HeaderMap Map<String, String> headers,
                                          @Field("token") String token,
                                          @Field("session_id") String session,
                                          @Field("pid") String pid,
                                          @Field("fullname") String fullname,
                                          @Field("birthdate") String birthdate,
                                          @Field("sex") int sex,
                                          @Field("height") String height,
                                          @Field("education") String education,
                                          @Field("city") String city,
                                          @Field("addess") String address,
                                          @Field("specialty") String specialty,
                                          @Field("weixin") String weixin);

}
