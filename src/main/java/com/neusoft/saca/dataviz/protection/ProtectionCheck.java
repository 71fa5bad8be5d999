package com.neusoft.saca.dataviz.protection;

import java.util.Iterator;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ProtectionCheck {
    
    protected final static Log logger = LogFactory.getLog(ProtectionCheck.class);

    private ProtectionSupport ps = null;

    private static ProtectionCheck protectionCheck = null;
    
    private Properties properties = new Properties();
    
    private CheckThread checkThread = null;

    public static ProtectionCheck getInstance() {
        if (protectionCheck != null)
            return protectionCheck;
        else
            synchronized (ProtectionCheck.class) {
                protectionCheck = new ProtectionCheck();
            }
        return protectionCheck;
    }
    
    public void addProperties(Properties properties) {
        this.properties.putAll(properties);
    }

    /**
     * 用户需要主动检查许可证应调用此方法
     * @param is_init 是否重新读取许可证
     * @return 是否成功
     */
    final public boolean checkLicense(boolean is_init) {
        if (is_init) {
            ProtectionConfig.state = ProtectionConfig.STATE_OK;
            ProtectionConfig.errMsg = null;
        }
        if (ps.checkLicense(is_init)==true) {
            if (properties == null)
                return true;
            Iterator iter = properties.keySet().iterator();
            while (iter.hasNext()) {
                String propName = iter.next().toString();
                String oldValue = properties.getProperty(propName);
                String newValue = getProperty(propName, ProtectionConfig.ERR_1);
                if (!oldValue.equals(newValue)) {
                    ProtectionConfig.state = ProtectionConfig.STATE_CUSTOM_INVALID;
                    ps.getLicenseInfo().setState(ProtectionConfig.state);
                    ProtectionConfig.errMsg = Encipher
                            .decodePasswd(ProtectionConfig.ERR_1);
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 返回当前许可证的自定义证书属性值
     * 
     * @param a_propertyName 属性名
     * @param a_defaultValue 默认值
     * @return 属性值
     */
    public String getProperty(String a_propertyName,  String a_defaultValue) {
        if (ps.getLicenseHost().getLicense() != null) {
            return ps.getLicenseHost().getLicense().getProperty(a_propertyName, a_defaultValue);
        } else {
            return "";
        }
    }

    /**
     * 返回当前许可证的信息
     * 
     * @return 许可证的信息
     */
    public LicenseInfo getLicenseInfo() {
        return ps.getLicenseInfo();
    }

    public void init(String licensePath) {
        if (ps == null) {
            ps = new ProtectionSupport(licensePath);
        } else {
            ps.setLicensePath(licensePath);
        }
    }

    /**
     * 当前注册证书有效返回 true, 否则为 false
     * 
     * @return 是否有效
     */
    public boolean isValid() {
        if (getLicenseInfo() != null) {
            if (getLicenseInfo().getState() == ProtectionConfig.STATE_OK) {
                return true;
            }
        }

        return false;
    }
    
    /**
     * 启动证书校验线程
     * @param nHours int, 隔多少小时进行一次校验
     */
    final public void startCheckThread(int nHours){
        this.checkLicense(true);
        if (nHours>0){
            if(checkThread==null){
                checkThread = new CheckThread(nHours);
                checkThread.start();
            }
        }
    }
    /**
     * 启动证书校验线程
     * 线程默认24小时进行一次校验
     */
    final public void startCheckThread(){
        this.checkLicense(true);
        if (checkThread==null){
            checkThread = new CheckThread();
            checkThread.start();
        }
    }
    /**
     * 返回证书校验线程对象
     * 通过CheckThread类中的cancel()可以终止线程
     * @return CheckThread
     */
    public CheckThread getCheckThread(){
        return this.checkThread;
    }
}
