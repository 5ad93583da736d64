/*
 * Builds the server endpoint addresses as static Strings. All but the last are derived by
 * concatenation from baseUrl, which is read once from the system property yiminlodge.baseUrl, with
 * a built-in fallback. The values are fixed when the class first loads, in declaration order, so a
 * later change to baseUrl moves none of the derived addresses. Each endpoint ends in "?" so
 * callers can append key=value pairs directly, and uploadImageUrl already ends in "&accessToken=",
 * so the token goes straight after it. Two pairs resolve to the same address:
 * cancelHotelCollectUrl with cancelCollectHotelUrl, and addStoryCommentUrl with
 * addStoryCommentLegacyUrl. h5RegisterUrl is absolute and ignores the property.
 */
package com.example.yimin.yiminlodge.common;

/**
 * API URL
 */
public class ApiUrls {

    // 正式服务器
    public static String baseUrl = System.getProperty("yiminlodge.baseUrl", "https://api.innhost.example/");

    /**
     * mainUrl and siteUrl copy baseUrl's value at load time. They are not final, so any code may
     * reassign them, and doing so touches no other field.
     */
    public static String mainUrl = baseUrl;
    /**
     * Concatenation adds no separator, so a base set through the property must end in "/". This
     * value is then the base followed by json/json/.
     */
    public static String jsonApiUrl = baseUrl + "json/json/";
    /**
     * User account endpoints hang off this prefix and JSON endpoints off jsonApiUrl. Both prefixes
     * must be set before the fields that use them, and the declaration order ensures this.
     */
    public static String userApiUrl = baseUrl + "json/user/";

    public static String siteUrl = baseUrl;

    /**
     * Built from jsonApiUrl, which static initialization has already set because it is declared
     * earlier. The result is the base followed by json/json/storyHotel.html?.
     */
    public static String storyHotelUrl = jsonApiUrl + "storyHotel.html?";

    /**
     * Not final, so reassigning it changes only what callers read afterwards.
     */
    public static String hotelPreferredUrl = jsonApiUrl + "hotelPreferred.html?";

    /**
     * Derives from userApiUrl, giving the base followed by json/user/signinUser.html?. It is the
     * last non-final endpoint, and every field below it is final.
     */
    public static String signinUserUrl = userApiUrl + "signinUser.html?";

    // 注册发送验证码
    public static final String registerSendCodeUrl = userApiUrl + "register_sendCode.html?";
    // 注册
    public static final String registerPhoneUrl = userApiUrl + "register_phone.html?";
    // 意见反馈
    public static final String userOpinionUrl = jsonApiUrl + "userOpinion.html?";
    // 查询目的地列表
    public static final String hotelFindListUrl = jsonApiUrl + "hotelFindList.html?";
    // 查询房型明细
    public static final String hotelTypeMessageUrl = jsonApiUrl + "hotelTypeMessage.html?";
    // 查询一月里每天价格/周　
    public static final String hotelTypeEveryDayUrl = jsonApiUrl + "hotelTypeEveryDay.html?";
    // 用户浏览过的酒店列表
    public static final String userFootprintListUrl = jsonApiUrl + "userFootprintList.html?";
    // 清除我的-浏览足迹中的全部数据
    public static final String userFootprintListCleanUrl = jsonApiUrl + "userFootprintListClean.html?";

    // 修改用户密码发送验证码
    public static final String retrieveSendCodeUrl = userApiUrl + "retrieve_sendCode.html?";
    // 修改密码
    public static final String retrievePhoneUrl = userApiUrl + "retrieve_phone.html?";
    // 收藏
    public static final String userCollectHotelUrl = jsonApiUrl + "userCollectHotel.html?";
    // 取消收藏
    public static final String cancelHotelCollectUrl = jsonApiUrl + "cancelCollectHotel.html?";

    //上传用户头像
    public static final String uploadImageUrl = baseUrl + "upload/uploadImage.html?&accessToken=";

    //修改个人信息
    public static final String modifyPersonalInformationUrl = userApiUrl + "ModifyPersonalInformation.html?";

    //查询我的订单列表
    public static final String hotelTypeOrdersListUrl = jsonApiUrl + "hotelTypeOrdersList1.html?";

    //查询目的地的地点
    public static final String findAddressListUrl = jsonApiUrl + "findAddressList2.html?";

    //取消订单
    public static final String cancelHotelTypeOrderUrl = jsonApiUrl + "cancelHotelStypeOrder.html?";

    //版本升级
    public static final String updateApkUrl = jsonApiUrl + "updateApk.html?";

    //首页内容
    public static final String shouYeUrl = jsonApiUrl + "shouYe.html?";

    //游记详情
    public static final String leisureHotelStoryUrl = baseUrl + "leisurehotelweb/leisurehotel/story?";

    //根据关键字查询酒店
    public static final String hotelFindKeyWordUrl = jsonApiUrl + "hotelFindKeyWord.html?";

    // 添加游记评论
    public static final String addStoryCommentUrl = jsonApiUrl + "addStoryComment.html?";

    //预定房间
    public static final String reserveRoomUrl = jsonApiUrl + "reserveRoom.html?";

    // 酒店收藏
    public static final String collectHotelUrl = jsonApiUrl + "collectHotel.html?";
    // 取消酒店收藏
    public static final String cancelCollectHotelUrl = jsonApiUrl + "cancelCollectHotel.html?";

    // 判断是否评论过该酒店
    public static final String hotelCommentStatusUrl = jsonApiUrl + "getHotelCommentStatus.html?";

    // 游记收藏
    public static final String collectHotelStoryUrl = jsonApiUrl + "collectHotelStory.html?";
    // 取消游记的收藏
    public static final String cancelCollectHotelStoryUrl = jsonApiUrl + "cancelCollectHotelStory.html?";
    // 收藏游记列表
    public static final String collectionHotelStoryUrl = jsonApiUrl + "collectionHotelStory.html?";

    // 获取入住人信息列表
    public static final String residentInformationListUrl = jsonApiUrl + "getResidentInformationList.html?";
    // 添加入住人
    public static final String addResidentInformationUrl = jsonApiUrl + "addResidentInformation.html?";
    // 删除入住人
    public static final String deleteResidentInformationUrl = jsonApiUrl + "deleteResidentInformation.html?";
    // 更新入住人信息
    public static final String updateResidentInformationUrl = jsonApiUrl + "updateResidentInformation.html?";

    // 获取系统消息
    public static final String systemMessageListUrl = jsonApiUrl + "getSystemMessageList.html?";

    // 第三方登录
    public static final String thirdPartyLoginUrl = userApiUrl + "thirdPartylogin.html?";

    // 获取视频或者网页图文信息
    public static final String goidContentUrl = jsonApiUrl + "getGoidContent.html?";

    // 查看他人的信息
    public static final String othersUserUrl = userApiUrl + "othersUser.html?";

    // 推送消息
    public static final String pushSystemMessageUrl = jsonApiUrl + "pushSystemMessage.html?";

    // 天气预报
    public static final String weatherByCityUrl = jsonApiUrl + "getWeatherByCity.html?";

    // ping++订单
    public static final String pingOrderUrl = jsonApiUrl + "getPingXXOrder.html?";

    // 获取用户的酒店列表(判断用户是否有入住记录)
    public static final String userHotelTypeListUrl = jsonApiUrl + "getUserHotelTypeList.html?";

    // 获取酒店的星级评论
    public static final String hotelTypeStartsUrl = jsonApiUrl + "getHotelTypeStarts.html?";

    // 发布酒店的星级评论
    public static final String setHotelTypeStartsUrl = jsonApiUrl + "setHotelTypeStarts.html?";

    // 获取订单结算的信息
    public static final String hotelTypeOrderInformationUrl = jsonApiUrl + "getHotelTypeOrderInformation.html?";

    // 获取游记评论
    public static final String hotelStoryCommentUrl = jsonApiUrl + "getHotelStoryComment.html?";
    // 添加游记点赞
    public static final String addStoryPraiseUrl = jsonApiUrl + "addStoryPraise.html?";
    // 添加游记评论
    public static final String addStoryCommentLegacyUrl = jsonApiUrl + "addStoryComment.html?";
    // 获取游记评论数和点赞数
    public static final String storyCountsUrl = jsonApiUrl + "storyCounts.html?";
    // 根据游记id得到酒店信息
    public static final String hotelByStoryIdUrl = jsonApiUrl + "getHotelByStoryId.html?";

    // 从H5注册
    public static final String h5RegisterUrl = "https://wx.innportal.example/wechatpublic/weixin/zhucu/index.html?";
}
