package com.neusoft.saca.dataviz.protection;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

// 错误信息的解码，ProtectionConfig.ERR_*为UTF-8文本的Base64编码
public class Encipher {

    /**
     * 将编码后的信息还原为文本
     * @param passwd 编码后的信息
     * @return 文本，""得到""
     */
    public static String decodePasswd(String passwd) {
        return new String(Base64.getDecoder().decode(passwd), StandardCharsets.UTF_8);
    }
}
