/*
 * Checks this product's license through the protection library and packs the result into a
 * LicenseInfo. Both constructors run init, which builds the product info, listener, reader, host
 * and file secret storage in that order: the reader and host both register the listener, and the
 * host takes the reader. The listener's failure callbacks write a code and a message into the
 * static ProtectionConfig fields, and initLicenseBasicInfo later copies them into the LicenseInfo.
 * Callers run checkLicense first; getLicenseInfo returns null until a check has run.
 */
package com.neusoft.saca.dataviz.protection;

import com.jp.protection.pub.FileSecretStorage;
import com.jp.protection.pub.License;
import com.jp.protection.pub.LicenseAdapter;
import com.jp.protection.pub.LicenseHost;
import com.jp.protection.pub.LicenseListener;
import com.jp.protection.pub.LicenseReader;
import com.jp.protection.pub.ProductInfo;
import com.jp.protection.pub.ProtectionFactory;
import com.jp.protection.pub.pro.LicenseHostPro;
import com.neusoft.saca.dataviz.protection.util.UniEAPConfLocalizer;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;

public class ProtectionSupport{
	private LicenseListener fLicenseListener = null;

	private LicenseReader fLicenseReader = null;

	private LicenseHost fLicenseHost = null;

	protected ProductInfo fProductInfo = new ProductInfo();

	private LicenseInfo licenseInfo = null;
    private String licensePath = null;
    
	public ProtectionSupport() {
		init();
	}

	public ProtectionSupport(String licPath ) {
		this.licensePath = licPath;
		init();
	}

	/**
	 * licensePath is read only inside initLicenseReader, which runs once from the constructor, so
	 * calling this afterwards does not move the reader's license folder.
	 */
	public void setLicensePath(String licensePath) {
		this.licensePath = licensePath;
	}
	

	/**
	 * The order matters: the listener must exist before the reader and host register it, and the
	 * reader must exist before the host is given it.
	 */
	private void init() {
		ProtectionFactory.initProfessional();
		initProductInfo();
		initLicenseListener();
		initLicenseReader();
		initLicenseHost();
		initSecretStorages();
		initLicensingFacades();
	}

	private void initProductInfo() {
		fProductInfo.setName("saca 1.0");
		fProductInfo.setShortName("saca");
		fProductInfo.setID("saca");
		fProductInfo.setMajorVersion(1);
		fProductInfo.setMinorVersion(0);
		fProductInfo.setCompany("");
		fProductInfo.setCopyright("");
	}

	private ProductInfo getProductInfo() {
		return fProductInfo;
	}

	private void initLicenseListener() {
		// Each failure override calls super and then records a code and message in static
		// ProtectionConfig fields, which every instance shares. featureChecked and licenseAccepted
		// do nothing.
		fLicenseListener = new LicenseAdapter() {
			public void featureChecked(LicenseHost aSource, License aLicense,
					String aFeature, boolean aEnabled) {
			}

			public void licenseAccepted(LicenseHost aSource, License aLicense,
					boolean aAccepted) {
			}

			public void licenseCorrupted(LicenseReader aSource,
					String aLicenseLocation) {
				super.licenseCorrupted(aSource, aLicenseLocation);
				ProtectionConfig.state = 11;
				ProtectionConfig.errMsg = Encipher.decodePasswd("");

			}

			public void licenseExpired(LicenseHost aSource, License aLicense) {
				super.licenseExpired(aSource, aLicense);
				ProtectionConfig.state = 3;
				ProtectionConfig.errMsg = Encipher.decodePasswd("");

			}

			public void licenseInvalid(LicenseHost aSource, License aLicense) {
				super.licenseInvalid(aSource, aLicense);
				ProtectionConfig.state = 4;
				ProtectionConfig.errMsg = Encipher.decodePasswd("");

			}

			public void licenseMissing(LicenseReader aSource,
					String aLicenseLocation) {
				super.licenseMissing(aSource, aLicenseLocation);
				ProtectionConfig.state = 10;
				ProtectionConfig.errMsg = Encipher.decodePasswd("");
			}

			public void licenseLockViolation(LicenseHost aSource,
					License aLicense) {
				super.licenseLockViolation(aSource, aLicense);
				ProtectionConfig.state = 6;
				ProtectionConfig.errMsg = Encipher.decodePasswd("");

			}
		};
	}

	private void initLicenseReader() {
		UniEAPConfLocalizer confLocalizer = new UniEAPConfLocalizer(getClass());
		fLicenseReader = new LicenseReaderEx();
		fLicenseReader.addLicenseReaderListener(fLicenseListener);
		File fileFolder = licensePath != null ? new File(licensePath) : null;
		// A null or missing licensePath falls back to the base class path plus dataviz/license
		// when the base class sits in a jar. Otherwise a non-null licensePath is used even if it
		// does not exist, and when it is null the folder is left unset.
		if ((fileFolder == null || !fileFolder.exists()) && confLocalizer.isBaseClassInJar()){
			String path = confLocalizer.getBaseClassPath();
			fLicenseReader.setLicenseFolder(path+"dataviz"+File.separator+"license");
		}else if( licensePath!=null){
			fLicenseReader.setLicenseFolder(licensePath);
		}
		// The resource folder and file name are set whichever branch chose the license folder.
		fLicenseReader.setLicenseResourceFolder(File.separator + "saca"
				+ File.separator + "license");
		fLicenseReader.setLicenseFileName("saca.license");
		fLicenseReader.setUserHomeRelative(false);
		LicenseReader licenseReader = fLicenseReader;
		// Serialized RSA public key used to verify license files.
		byte[] decryptKey = new byte[] { /* DECRYPT_KEY_PLACEHOLDER */ };
		licenseReader.setDecryptKeyBytes(decryptKey);
		fLicenseReader.setSecurityAlgorithm("RSA - 512");

	}

	private void initLicenseHost() {
		// The casts below assume this host is a LicenseHostPro; any other host type would throw
		// ClassCastException.
		fLicenseHost = new LicenseHostProEx();
		fLicenseHost.setVerbose(true);
		fLicenseHost.addLicenseHostListener(fLicenseListener);
		fLicenseHost.setLicenseReader(fLicenseReader);
		fLicenseHost
				.setLicenseAcceptanceDelegate(ProtectionFactory
						.createLicenseAcceptanceDelegate());
		fLicenseHost.setAllowFlexibleExpirationDate(true);
		((LicenseHostPro) fLicenseHost).setActivationLockOptions(4);
		((LicenseHostPro) fLicenseHost).setCheckPreviousShutdownDate(false);
		((LicenseHostPro) fLicenseHost).setMaintainPreviousShutdownDate(false);
		((LicenseHostPro) fLicenseHost).setUseStrippedActivationKeyChars(true);
	}

	private void initSecretStorages() {
		// This needs fLicenseHost, so it must run after initLicenseHost.
		fLicenseHost.addSecretStorage(new FileSecretStorage.Provider(
				".dataviz", "storage.dat", true).create());
	}

	private void initLicensingFacades() {

	}

	public boolean checkLicense(boolean aForceLicenseRead) {
		ProductInfo productInfo = getProductInfo();
		fLicenseHost.checkLicense(productInfo.getID(), productInfo
				.getMajorVersion(), productInfo.getMinorVersion(), aForceLicenseRead);
		// The check returns true only when the host holds a license whose state is 2. LicenseInfo
		// is rebuilt first, so it is refreshed even when the check fails.
		License lic = fLicenseHost.getLicense();
		initLicenseBasicInfo();
		if (lic != null
				&& lic.getLicenseState() == 2) {
			return true;

		}
		return false;
	}

	public LicenseInfo getLicenseInfo() {
		return licenseInfo;
	}

	private void initLicenseBasicInfo() {
		licenseInfo = new LicenseInfo();
		License lic = getLicense();
		if (lic!=null) {
			
			int state = lic.getLicenseState();
			// In state 2 the reported state comes from ProtectionConfig.state, the last code a
			// listener callback wrote. Any other state is passed through from the license.
			if (state == 2) {
				licenseInfo.setState(ProtectionConfig.state);
			} else {
				licenseInfo.setState(lic.getLicenseState());
			}
			licenseInfo.setProjectSN(getProperty("project.sn", ""));
			licenseInfo.setProjectName(getProperty("project.name", ""));
			licenseInfo.setType(getProperty("common.type", ""));
			licenseInfo.setLicenseNumber(lic.getLicenseNumber());
			licenseInfo.setIssueDate(lic.getLicenseIssueDate());
			licenseInfo.setExpireDate(lic.getLicenseExpireDate());
			licenseInfo.setProperties(buildLicenseProperties());

		} else {
			licenseInfo.setState(ProtectionConfig.state);
		}
		// The message is copied even for a passing license, so it can still hold text from an
		// earlier failure.
		licenseInfo.setInValidMessage(ProtectionConfig.errMsg);
	}

	private Properties buildLicenseProperties() {
		Properties prop = new Properties();
		// This calls getLicense again without a null check; it is only reached from the branch
		// where the license is non-null.
		Collection<String> propertyNames = getLicense().getPropertyNames();
		if (!propertyNames.isEmpty()) {
			String defaultValue = "";
			for (Iterator<String> iter = propertyNames.iterator(); iter
					.hasNext();) {

				String name = iter.next().toString();
				String value = getLicense().getProperty(name, defaultValue);
				// A property whose value equals the empty default, whether absent or set empty, is
				// left out of the result.
				if (!defaultValue.equals(value)) {
					prop.setProperty(name, value);
				}
			}
			return prop;
		}
		return prop;
	}

	public boolean checkLicense() {
		// This uses the license the host already holds and does not force a fresh read.
		return checkLicense(false);
	}

	public LicenseHost getLicenseHost() {
		return fLicenseHost;
	}

	public License getLicense() {
		return getLicenseHost().getLicense();
	}

	public String getProperty(String key, String defaultValue) {
		License lic = getLicenseHost().getLicense();
		if (lic == null) {
			// It throws instead of returning the default when the host holds no license.
			throw new RuntimeException("");
		}
		String value = lic.getProperty(key, defaultValue);
		return value;
	}

}
