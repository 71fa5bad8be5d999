package com.neusoft.saca.dataviz.protection;

import com.jp.protection.pub.LicenseReader;
import com.neusoft.saca.dataviz.protection.util.io.IOUtil;

import java.io.InputStream;

public class LicenseReaderEx extends LicenseReader {
	
	public LicenseReaderEx(){
		super();
	}

public InputStream getLicenseFileInputStream() {
	InputStream is=null;
    if ( this.fLicenseFileName == null )
      throw new IllegalStateException( "License file name is not specified" );
    if ( (this.fLicenseFolder == null) && (this.fLicenseResourceFolder == null) )
      throw new IllegalStateException( "License location is not specified" );

    if ( this.fLicenseFolder != null ) {
      is = IOUtil.read( this.fLicenseFolder + "/" + this.fLicenseFileName );
    }
    return is;
  }
}
