/*
 * Builds every request URL as a constant from scheme, host and a fixed base path, so changing the
 * host or a path here changes it for all callers. Each constant is computed once, when the class
 * loads.
 */
package com.lansanix.parkingmanage.net;

/**
 * Api管理
 */

public class ApiManager {
    /**
     * The host comes from the parking.api.host system property, with a built-in default; setting
     * the property only takes effect if done before this class is first loaded, because static
     * finals are fixed at initialization.
     */
    private static final String IP = System.getProperty("parking.api.host", "www.vendor-api.example");
    private static final String HTTP = System.getProperty("parking.api.scheme", "https") + "://";
    /**
     * Scheme and host only, without the base path that HOST adds.
     */
    public static final String HOST_IP = HTTP + IP;
    private static final String BASE_URL = "/o2o-app/verify/";
    /**
     * Every endpoint below is HOST plus a relative path: scheme, then "://", host,
     * "/o2o-app/verify/" and, for example, parking/getLocationPark. Paths must not begin with a
     * slash, or the URL gets a double one.
     */
    private static final String HOST = HTTP + IP + BASE_URL;

    /**
     * 获取附近停车场列表
     */
    public static final String GET_PARK_NEARBY = HOST + "parking/getLocationPark";

    /**
     * 检查APP版本信息
     */
    public static final String GET_CHECK_VERSION = HOST + "about/checkVersion";

    /**
     * 获取验证码
     */
    public static final String GET_USER_LOGIN_CODE = HOST + "user/sendValidCode";



    /**
     * 获取登录
     */
    public static final String GET_USER_LOGIN = HOST + "user/loginByValidCode";



    //获取车辆绑定列表
    public static final String GET_CAR_LIST = HOST + "myCar/getCarList";
    //添加车辆
    public static final String GET_ADD_CAR = HOST + "myCar/addCar";
    //删除车辆
    public static final String GET_DELETE_CAR = HOST + "myCar/deleteCar";

    //获对客停车场列表详情
    public static final String GET_PARK_INFO = HOST + "cwj/park/info";

    //获取用户预约订单列表
    public static final String GET_SUBSCRIPTION_ORDERS_LIST = HOST + "cwj/book/orders";

    //获取用户预约订单详情
    public static final String GET_SUBSCRIPTION_ORDERS_INFO = HOST + "cwj/book/order/info";

    //获取用户预约退款
    public static final String GET_SUBSCRIPTION_ORDERS_REFUND = HOST + "cwj/book/order/refund";

    //获取用户月付订单列表
    public static final String GET_CAR_MONTHLY_LIST = HOST + "cwj/monthlys";

    //获取用户月付订单详情
    public static final String GET_CAR_MONTHLY_ORDER_INFO = HOST + "cwj/monthly/order/info";

    //获取用户月付账单列表
    public static final String GET_MONTHLY_BILL_LIST = HOST + "cwj/monthly/bills";

    //获取用户月付账单详情
    public static final String GET_MONTHLY_BILL_DETAILS = HOST + "cwj/monthly/bill/info";

    //停车订单列表（临停订单和预约订单）
    public static final String GET_PARKING_BILL_LIST = HOST + "cwj/park/orders";

    //获取对客车场订单详情
    public static final String GET_PARKING_BILL_DETAILS = HOST + "cwj/park/order/info";


    //意见反馈
    public static final String GET_FEEDBACK = HOST + "user/feedback";

    //收藏停车场评论列表
    public static final String GET_COLLECT_COMMENT = HOST + "comment/collectComment";

}
