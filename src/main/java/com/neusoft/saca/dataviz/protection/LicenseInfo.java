package com.neusoft.saca.dataviz.protection;

import java.util.Date;
import java.util.Properties;

// 许可证的基本信息，由ProtectionSupport在每次检查后填写
public class LicenseInfo {

    private int state = ProtectionConfig.STATE_UNKNOWN;

    private String projectSN = null;

    private String projectName = null;

    private String type = null;

    private String licenseNumber = null;

    private Date issueDate = null;

    private Date expireDate = null;

    private Properties properties = new Properties();

    private String inValidMessage = null;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setProjectSN(String projectSN) {
        this.projectSN = projectSN;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }

    /**
     * 返回许可证的自定义属性值
     * @param name 属性名
     * @return 属性值，没有此属性时为null
     */
    public String getProperty(String name) {
        return properties.getProperty(name);
    }

    public String getInValidMessage() {
        return inValidMessage;
    }

    public void setInValidMessage(String inValidMessage) {
        this.inValidMessage = inValidMessage;
    }
}
