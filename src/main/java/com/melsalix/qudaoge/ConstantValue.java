/*
 * Fixes the app's integer codes and request addresses in one place. Each int is a distinct code: 1
 * to 36 run in order without gaps, and FIRST stands apart at 9999. Most String constants build on
 * the LOTTERY base through LOTTERY_URI, so changing the base moves every endpoint that builds on
 * it. PICURL and ASTORE are complete addresses of their own, and ENCONDING names a charset.
 */
package com.melsalix.qudaoge;

/**
 * Fields declared in an interface are implicitly public static final, so any class that implements
 * or names this interface reads them as compile-time constants.
 */
public interface ConstantValue {

	/**
	 * Keep each code unique when adding one. The next free value after the 1 to 36 run is 37, and
	 * 9999 is already taken by FIRST.
	 */
	public int REGISTER = 1;

	public int HOME = 2;

	public int HUODONG = 3;

	public int GENGXIN = 4;

	public int BAICAI = 5;

	public int RENQI = 6;

	public int DETAIL = 7;

	/**
	 * 搜索
	 */
	public int SERCH = 8;

	public int FENLEI = 9;

	public int ME = 10;

	public int MENAMEDETIAL = 11;

	public int PHONEDETIAL = 12;

	/* 重置密码 */
	public int MERESETPASS = 13;

	/* 我的 */
	public int MEINVATION = 14;

	/* 我的二维码 */
	public int MEQRCODE = 15;

	/* 登录 */
	public int LOGIN = 16;

	/* 免费注册 */
	public int REGIST = 17;

	/* 首页搜索 */
	public int SEARCH = 18;

	public int FENLEIGOODS = 19;

	public int SEARHGOODS = 20;

	public int MEORDER = 21;

	public int METIXIAN = 22;

	public int MEPANG = 23;

	public int MEPANGJILU = 24;

	public int METIXIANNAME = 25;

	public int METIXIAZHIFUBAO = 26;

	public int METUANDUI = 27;

	public int METUANDUIORDER = 28;

	public int JDJUAN = 29;

	public int JDGOODURL = 30;

	public int DASHI = 31;

	public int COMMONurl = 32;
	
	public int COMMONshuomingurl = 33;
	
	public int COMMOzhinanNurl = 34;
	
	public int COMMONmoreurl = 35;
	
	/**
	 * This is the last code in the consecutive run. FIRST, declared below, is set to 9999 rather
	 * than 37.
	 */
	public int METUIHUODONG = 36;
	/**
	 * 第一次启动
	 */
	public int FIRST = 9999;

	/**
	 * This is the root address. LOTTERY_URI is built on it, and the endpoint constants are built
	 * on LOTTERY_URI.
	 */
	public String LOTTERY = "http://www.app-server.example/";

	/**
	 * Concatenated String constants are still compile-time constants. Each endpoint below appends
	 * a Controller/action path, such as UserRegist/login, to this prefix.
	 */
	public String LOTTERY_URI = LOTTERY + "index.php?s=/App/";

	public String USERREGIST = LOTTERY_URI + "UserRegist/userRegist";

	public String CHECKUSER = LOTTERY_URI + "UserRegist/userRegist1";

	public String CHECKCODE = LOTTERY_URI + "UserRegist/CheckCode";

	public String USERCHECK = LOTTERY_URI + "UserRegist/userCheck";

	public String PASSWORDARGIN = LOTTERY_URI + "UserRegist/user_Password_Save";

	public String UPDATEPASSWORD = LOTTERY_URI + "UserRegist/savePassword";

	public String CHECKPHONE = LOTTERY_URI
			+ "UserRegist/user_Password_Check";

	public String MEURL = LOTTERY_URI + "UserRegist/link";

	/* 用户登录 */
	public String USERLOGIN = LOTTERY_URI + "UserRegist/login";

	public String USERLIST = LOTTERY_URI + "UserRegist/userList";

	/* 用户信息 */
	public String USERINFO = LOTTERY_URI + "UserRegist/users";

	/* 用户二维码 */
	public String QRCODE = LOTTERY_URI + "UserRegist/regist";

	/* 轮巡 */
	public String LUNBO = LOTTERY_URI + "Gengxin/carousel";

	/* 更新商品 */
	public String NEWGOODS = LOTTERY_URI + "Gengxin/gengxin";

	/* 获取分类 */
	public String COUNT = LOTTERY_URI + "Fenlei/carousel";

	/* 分类首页商品 */
	public String FENLEIGOOD = LOTTERY_URI + "Fenlei/fenlei";

	/* 推荐排行 */
	public String RENQIGOODS = LOTTERY_URI + "Rank/rank";

	/* 首页搜索 */
	public String SEARCHGOODS = LOTTERY_URI + "Search/search";

	/* 商品详情 */
	public String WEIGHTGOODS = LOTTERY_URI + "Goods/findgoods";

	/* 商品淘口令 */
	public String TAOKOULING = LOTTERY_URI + "Goods/goodsTaokoulin";
	
	/**
	 * JDURL and JDURL1 are two separate actions under the same Goods controller.
	 */
	public String JDURL = LOTTERY_URI + "Goods/getjdurl";
	public String JDURL1 = LOTTERY_URI + "Goods/getjdurl1";

	/* 我的订单 */
	public String ORDERINFO = LOTTERY_URI + "Order/order";
	/* 订单图片地址 */
	public String PICURL = "http://files.picture-host.example/";

	/* 代理--我要提现---提现金额 */
	public String ADDCASH = LOTTERY_URI + "Cash/addCash";
	/* 代理--提现记录 */
	public String TIXIANJIL = LOTTERY_URI + "Cash/cash";
	/* 用户--真实姓名 */
	public String REALLYNAME = LOTTERY_URI + "Cash/saveName";
	/* 用户-支付宝 */
	public String ZHIFUBAO = LOTTERY_URI + "Cash/saveAlipay_name";
	// 团队
	public String TUANDUI = LOTTERY_URI + "Order/team";
	// 下载更新文件
	public String UPDATEAPK = LOTTERY_URI + "Index/updateApk";
	// 更改用户姓名
	public String UPDATENAME = LOTTERY_URI + "UserRegist/saveUsername";
	// 更改用户性别
	public String UPDATESEX = LOTTERY_URI + "UserRegist/saveGender";
	// 更改用户手机号
	public String UPDATEPHONE = LOTTERY_URI + "UserRegist/savePhone";
	// 更改用户头像
	public String UPDATEPHOTO = LOTTERY_URI + "UserRegist/savePhoto";
	// 获取短信验证码
	public String GETTIXIANCODE = LOTTERY_URI + "Cash/CashCode";
	// 获取金额
	public String MONEYINFO = LOTTERY_URI + "Order/sum";
	// 获取短信邀请码
	public String GETSPREA = LOTTERY_URI + "UserRegist/getspread";
	// 获取IP
	public String IP = LOTTERY_URI + "Ip/ip";
	// 获取短链接
	public String SHORTURL = LOTTERY_URI + "Fenxiang/getshorUrl";
	// 转发大师
	public String TUIGUANGDASHI = LOTTERY_URI + "UserRegist/spread";
	// 活动
	public String HUODONGURL = LOTTERY_URI + "UserRegist/activity";
	// 排行榜
	public String BANGINFO = LOTTERY_URI + "UserRank/findrank";
	
	/**
	 * This address is a literal of its own and is not derived from LOTTERY.
	 */
	public String ASTORE = "http://a.app.qq.com/o/simple.jsp?pkgname=com.melsalix.qudaoge";

	/**
	 * 编码
	 */
	public String ENCONDING = "UTF-8";

	/**
	 * 白菜精品推荐
	 */
	public String BAICAIGOODS = LOTTERY_URI + "Baicai/baicai";

	/**
	 * 品牌街
	 */
	public String PINPAI = LOTTERY_URI + "Type/type";

}
