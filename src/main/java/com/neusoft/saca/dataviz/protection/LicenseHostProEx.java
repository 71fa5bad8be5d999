package com.neusoft.saca.dataviz.protection;

import com.jp.protection.pub.pro.LicenseHostPro;

// dataviz使用的许可证宿主，由ProtectionSupport.initLicenseHost()创建
public class LicenseHostProEx extends LicenseHostPro {

}
