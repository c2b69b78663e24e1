/*
 * Central table of server endpoint addresses, each built by appending a fixed path to one base
 * host. The host is read once from the system property qudaoge.host, with a built-in default when
 * the property is unset, and every address below is concatenated from it while the class
 * initializes. Callers such as the login presenter pass one of these strings straight to the data
 * layer as the request target. Several entries end in a bare query key such as code=,
 * goods_id_code= or id=, and need a value appended before use. The two fields at the end hold app
 * authentication state and are not derived from host.
 */
package com.melsalix.qudaoge;

/**
 * Every member is public, static and not final, so any code can reassign an address at run time,
 * and reassigning one leaves all the others unchanged.
 */
public class CommonParameter {
    /**
     * Evaluated once during static initialization and before the address fields below, because
     * Java runs static initializers in textual order; each address copies the host value at that
     * moment. Setting the property or reassigning host afterwards leaves the existing addresses
     * untouched, so an override must be in place before the class is first used. Example: with
     * host H, login becomes H followed by /member/login/dologin, and qrcode becomes H followed by
     * /index/Ajax/invite2?code=, to which the code value is appended.
     */
    public static String host = System.getProperty("qudaoge.host", "https://shop-api.example");
 /** 更新 **/
 public static String updateApp = host + "/goods/app/newapk";
    /** 欢迎页图片 **/
    public static String splashUrl = host + "/goods/Homeinfo/getAdvertisement";
    /** app首页弹窗图片 **/
    public static String activityPop = host + "/goods/Homeinfo/getActivityPop";
    /** 首页优惠券商品 **/
    public static String home = host + "/goods/Homeinfo/index";
    /** 首页更多商品 **/
    public static String homeMore = host + "/goods/Homeinfo/getMore";
    /** 首页热搜词 **/
    public static String hotsearch = host + "/goods/app/gethotsearch";
    /** 首页标题搜索 **/
    public static String searchTitle = host + "/goods/Searchcontent/getlikesearchcontent";
    /** 首页搜索框搜索 **/
    public static String searchContent = host + "/goods/Searchcontent/getSearchGoods";
    /** 首页搜索框搜索 loadmore **/
    public static String searchGoodsCoupon = host + "/goods/Searchcontent/getSearchCoupon";
    /** 用户名验证 **/
    public static String usernameAvailable = host + "/member/register/checkUser";
    /** 获取验证码 **/
    public static String getAvailabkeCode = host + "/member/vercode/send";
    /** 注册 **/
    public static String signup = host + "/member/register/doregister";
    /** 手机号验证 **/
    public static String userAvailable = host + "/member/login/checkUser";
    /** 微信UnionID验证 **/
    public static String userWechatAvailable = host + "/member/login/checkUnionid";
    /**  微信UnionID高质量账号验证  **/
    public static String bindingPhoneAvailable = host + "/member/Login/checkBindingUser";
    /**  微信UnionID高质量账号绑定  **/
    public static String bingingPhoneSet = host + "/member/Login/doWechat";
    /** 登录 **/
    public static String login = host + "/member/login/dologin";
    /** 获取登录信息 **/
    public static String getUserInfo = host + "/member/member/setUseTime";
    /** 忘记密码 **/
    public static String forgetPassword = host + "/member/member/forgetPasswordPost";
    /** 一级分类标签 **/
    public static String classification = host + "/goods/Goodsclasslist/index";
    /** 一级分类nav标签 **/
    public static String classificationinfo = host + "/goods/Goodsclasslist/getCliassinfo";
    /** 一级分类商品 **/
    public static String classificationgoodsinfo = host + "/goods/Goodsclasslist/getCliassGoodsinfo";
    /** 二级分类nav标签 **/
    public static String classificationnextinfo = host + "/category/Categorygoods/getCliassinfo";
    /** 二级分类商品 **/
    public static String classificationnextgoodsinfo = host + "/category/Categorygoods/getCliassGoodsinfo";
    /** 最新上架 **/
    public static String newGoodsList = host + "/goods/Goodslist/getNewGoods";
     /** 大牌好货 **/
    public static String brand = host + "/brand/brand/index";
    /** 大牌数码 | 大牌美妆 **/
    public static String brandList = host + "/brand/brand/brandRecGoods";
    /** 大牌更多 **/
    public static String brandGoodsList = host + "/brand/brand/brandGoodsList";
    /** 品质生活 **/
    public static String special = host + "/special/special/index";
    /** 品质生活 自定义gv**/
    public static String specialList = host + "/special/special/specialList";
    /** 品质生活 更多**/
    public static String specialGoodsList = host + "/special/special/specialGoodsList";

    /** 商品详情 **/
    public static String detailsInfo = host + "/goods/Goodsinfo/index";
    /** 商品链接生成 **/
    public static String getjdGoodsLink = host + "/goods/Goodsinfo/getjdGoodsLink";

    /** 用户信息 **/
    public static String userInfo = host + "/member/member/getUserInfo";
    /** 上传头像 **/
    public static String updateHeader = host + "/member/member/updateHeader";
    /** 修改昵称 **/
    public static String updateUsername = host + "/member/member/editUsername";
    /** 修改支付宝 **/
    public static String zhifubaoAccount = host + "/member/member/zhifubaoAccount";
    /** 验证手机号 **/
    public static String phoneValidate = host + "/member/member/phoneValidate";
    /** 更换手机号  **/
    public static String phoneSet = host + "/member/member/phoneSet";
    /** 修改密码 **/
    public static String passwordSet = host + "/member/member/passwordPost";
    /** 成为会员与拉新信息 **/
    public static String crowdInfo = host + "/crowd/crowd/getCrowd";
    /** 开启拉新服务 **/
    public static String setCrowd = host + "/crowd/crowd/setCrowd";
    /** 用户订单消息 **/
    public static String userOrderInfo = host + "/member/member/getOrderInfo";
    /** 用户更多订单消息 **/
    public static String userMoreOrderInfo = host + "/member/member/getOrder";
     /** 用户家族信息 **/
    public static String userTeamInfo = host + "/member/member/getTeam";
    /** 用户邀请信息 **/
    public static String userInvitationInfo = host + "/member/member/getInvitation";
    /** 用户分享 **/
    public static String spread = host + "/member/Memberspread/spreadSet";
    /** 用户身份 **/
    public static String userRole = host + "/member/Memberspread/setUserRole";
    /** 提现消息 **/
    public static String caseList = host + "/member/member/getCaseList";
    /** 申请提现 **/
    public static String caseMoney = host + "/member/member/userCase";
    /** 邀请好友 **/
    public static String qrcode = host + "/index/Ajax/invite2?code=";
    /** 分享商品详情 **/
    public static String shareDetials = host + "/index/index/goodsdetail?goods_id_code=";
    /** 分享清单详情 **/
    public static String orderZ = host + "/index/index/ordersearch?id=";
   /** 攻略 **/
    public static String strategy = host + "/member/member/strategy";
    /** 客服微信 **/
    public static String customer = host + "/member/member/customer";
    /** 关于渠道鸽 **/
    public static String about = host + "/member/member/about";
    /** 更多渠道鸽 **/
    public static String more = host + "/member/member/more";
    /** 用户协议 **/
    public static String yhxy = host + "/member/member/yhxy";
    /** 隐私政策 **/
    public static String ysxy = host + "/member/member/ysxy";
    /** 商品搜索 **/
    public static String searchGoodsInfo = host + "/goods/Searchcontent/getSearchGoodsInfo";
    /** 分享品牌 **/
    public static String fxbrand = host + "/index/index/branddetail?id=";
    /** 分享品质生活 **/
    public static String fxspecial = host + "/index/index/topicdetail?id=";

    /** 测试 **/
    public static String testurl = host + "/h5/pages/activitypop/elmpop?id=1";

    /**
     * Built like the other addresses but with no doc comment; it points at an h5 page path and
     * ends without a query key, so nothing needs to be appended to it.
     */
    public static String sjurl = host + "/h5/pages/roleqy/roleq";

    /** App认证 **/
    public static boolean isAuath = false;
    /**
     * Starts as null and, like isAuath just above, is plain mutable static state rather than an
     * address; it does not depend on host and keeps whatever value is last assigned.
     */
    public static String AuathUrl = null;

}
