package com.neusoft.saca.dataviz.protection;

// 定义错误信息及许可证相关常量
public class ProtectionConfig {
    public static String errMsg = null;

    public static String filePath = null;

    public static int state = ProtectionConfig.STATE_OK;

    public final static String ERR_1 = "";

    public final static String ERR_2 = "";

    public final static String ERR_3 = "";

    public final static String ERR_4 = "";

    public final static String ERR_5 = "";

    public final static String ERR_6 = "";

    public final static String ERR_7 = "";

    public final static String ERR_8 = "";

    public final static String ERR_UP_1 = "";

    public final static String LOG_TITLE_1 = "customer name:";

    public final static String LOG_TITLE_2 = "limit for use:";

    public final static String LOG_TITLE_3 = "license type:";

    public final static String LOG_TITLE_4 = "limit for date:";

    // 定义许可证允许的特性类型

    public final static String TYPE_DEVELOPMENT = "development";

    public final static String TYPE_DEPLOYMENT = "deployment";

    public final static String TYPE_UNLIMITED = "unlimited";

    // 定义许可证特性名称

    /** 证书类型 **/
    public final static String PROP_COMMON_TYPE = "common.type";

    /**
     * 证书所有人信息
     * 
     * **/
    public final static String PROP_COMMON_CUSTOMER = "common.customer";

    /**
     * 项目号
     * 
     * **/
    public final static String PROP_PROJECT_SN = "project.sn";

    /**
     * 项目名称
     * 
     * **/
    public final static String PROP_PROJECT_NAME = "project.name";

    /**
     * 允许访问的IP数量
     * 
     * **/
    public final static String PROP_IPS = "";

    /**
     * 允许的MAC数量
     * 
     * **/
    public final static String PROP_MACS = "";

    /**
     * 证书编码
     * 
     * **/
    public final static String PROP_CHECK_CODE = "common.check_code";

    // 统计报表证书
    /**
     * 最大用户数
     * 
     * **/
    public final static String PROP_UR_MAX_USER = "report.max_user";

    /**
     * 允许使用的模板
     * 
     * **/
    public final static String PROP_UR_TEMPLATE = "report.template";

    /**
     * 允许使用的版本
     * 
     * **/
    public final static String PROP_UR_VERSION = "report.version";

    /**
     * 报表的版次
     * 
     * **/
    public final static String PROP_UR_EDITION = "report.edition";

    /**
     * 报表的语义版本
     * 
     * **/
    public final static String PROP_UR_SEMANTIC = "report.semantic";

    // 管理平台证书
    /**
     * 统计平台的并发数
     * 
     * **/
    public final static String PROP_UP_CONCURRENT_USER = "platform.concurrent_user";

    /**
     * 访问的IP数
     * 
     * **/
    public final static String PROP_UP_ACCESS_IP_COUNT = "platform.access_ip_count";

    /**
     * 允许使用的版本
     * 
     * **/
    public final static String PROP_UP_VERSION = "platform.version";

    // 工作流平台证书
    /**
     * 工作流平台的并发数
     * 
     * **/
    public final static String PROP_UW_CONCURRENT_USER = "workflow.concurrent_user";

    /**
     * 允许使用的版本
     * 
     * **/
    public final static String PROP_UW_VERSION = "workflow.version";

    /**
     * 允许使用的流程模板
     * 
     * **/
    public final static String PROP_UW_TEMPLATE = "workflow.template";

    // 网络报送平台证书
    /**
     * 允许使用的版本
     * 
     * **/
    public final static String PROP_UF_VERSION = "form.version";

    /**
     * 允许使用的表单模板
     * 
     * **/
    public final static String PROP_UF_TEMPLATE = "form.template";

    // 数据大师平台证书
    /**
     * 允许使用的版本
     * 
     * **/
    public final static String PROP_UD_DATAMASTER_VERSION = "datamaster.version";

    // 定义许可证状态

    /** 未知状态，表示未进行检查 **/
    public final static int STATE_UNKNOWN = 1;

    /** 正常状态，表示可以使用 **/
    public final static int STATE_OK = 2;

    /** 过期状态，表示许可证过期 **/
    public final static int STATE_EXPIRED = 3;

    /** 无效状态，表示许可证无效 **/
    public final static int STATE_INVALID = 4;

    /** 无效状态，表示许可证未激活 **/
    public final static int STATE_NOT_ACTIVATED = 5;

    /** 无效状态，表示许可证和锁不符合 **/
    public final static int STATE_LOCK_VIOLATED = 6;

    /** 无效状态, 自定义包含不符合 **/
    public final static int STATE_CUSTOM_INVALID = 7;

    /** 无效状态, 协议未找到 **/
    public final static int STATE_AGREENMENT_NOT_FOUND = 8;

    /** 无效状态, 协议不一致 **/
    public final static int STATE_AGREENMENT_NOT_CONSISTENT = 9;

    /** 证书未找到 **/
    public final static int STATE_NOT_FOUND = 10;

    /** 证书遭损坏 **/
    public final static int STATE_CORRUPTED = 11;
}
