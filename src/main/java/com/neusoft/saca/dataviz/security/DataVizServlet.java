/*
 * Checks the DataViz license through the ProtectionCheck singleton. init prints the license status
 * at startup, and a GET answers with a key derived from an expiry date when the license is valid,
 * or with "0" otherwise. isValid, used by both, points the checker at the WEB-INF license folder
 * each time and accepts only a license whose state is 2, whose dataviz.id is "dataviz" and whose
 * version is at least 2. POST is passed to the HttpServlet default.
 */
package com.neusoft.saca.dataviz.security;

import com.neusoft.saca.dataviz.protection.LicenseInfo;
import com.neusoft.saca.dataviz.protection.ProtectionCheck;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * dataviz运行环境检测，如果在web应用启动的时候报错，说明环境问题，并且在输出的时候提示。
 * 
 * 
 */
public class DataVizServlet extends HttpServlet {

	private static final long serialVersionUID = -96393037645480897L;

	protected void doGet(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {

		boolean isValid = isValid();
		if (isValid) {
			ProtectionCheck pc = ProtectionCheck.getInstance();
			LicenseInfo info = pc.getLicenseInfo();
			// common.type decides the date: development uses the license expiry, deployment and
			// unlimited use the fixed calendar date set below, and any other value leaves date
			// null so the response is "0".
			String commonType = pc.getProperty("common.type", "0");
			Date date = null;
			Calendar calendar = Calendar.getInstance();
			calendar.set(2098, 1, 1);

			if(commonType.equals("development")){
				date = info.getExpireDate();
			}else if(commonType.equals("deployment")){
				date = calendar.getTime();
			}else if(commonType.equals("unlimited")){
				date = calendar.getTime();
			}
			
			
			String version = info.getProperty("dataviz.version");
			// The key is sent only when the chosen date is still in the future and the license
			// version parses to at least 2.
			if (date != null && date.compareTo(new Date()) > 0 && version!= null&& version.length()!=0&&Float.valueOf(version) >= 2) {
				resp.getWriter().write(getKey(date));
				return;
			}
		}
		resp.getWriter().write("0");

	}

	/**
	 * 启动时检查license并输出状态
	 */
	public void init() throws ServletException {
		ServletContext servletContext = getServletContext();
		
		ProtectionCheck.getInstance().init(servletContext.getRealPath("/WEB-INF/conf/saca/license/"));
		
		
		boolean isValid = isValid();
		System.out.println("************** SaCa DataViz *******************");

		if (isValid) {
			ProtectionCheck pc = ProtectionCheck.getInstance();
			LicenseInfo info = pc.getLicenseInfo();
			Date date = info.getExpireDate();
			if (date.compareTo(new Date()) < 0) {
				System.err
						.println("****************dataviz license expired****************************");

			} else {
				String version = info.getProperty("dataviz.version");
				// An empty or missing version only triggers a warning; the version and edition
				// lines are still printed.
				if(version==null || version.length()==0){
					System.err
					.println("****************dataviz license invalid****************************");
				} 
				System.err.println("****************dataviz version "+version+" ***********");
				System.err.println("****************dataviz edition "+info.getProperty("dataviz.edition")+" *************");
			}

		} else {
			System.err
					.println("***********dataviz license not found or invalid ******************");
		}
		System.out.println("***********************************************");

	}

	
	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		super.doPost(req, resp);
	}

	/**
	 * Halves the millisecond timestamp with a signed right shift and returns it as decimal text;
	 * for example, 1001 ms gives 500.
	 */
	private String getKey(Date date) {
		Long time = date.getTime();
		time = time >> 1;
		return time + "";
	}

	public boolean isValid() {
		ServletContext servletContext = getServletContext();
		ProtectionCheck pc = ProtectionCheck.getInstance();
		// Each call runs init again with the real path of the license folder before checking.
		pc.init(servletContext.getRealPath("/WEB-INF/conf/saca/license/"));
		boolean vendorIdIsSet = pc.checkLicense(false);
		LicenseInfo licenseInfo = pc.getLicenseInfo();
		if (vendorIdIsSet && licenseInfo != null) {

			// 状态2表示license有效
			if (licenseInfo.getState() != 2) {
				System.err.println("***********dataviz license invalid for"
						+ licenseInfo.getInValidMessage()
						+ "******************");
				return false;
			}
			String id = pc.getProperty("dataviz.id", "");
			if(!id.equals("dataviz")){
				return false;
			}
			String version = pc.getProperty("dataviz.version", "0");
			float mold = Float.parseFloat(version);
			if (mold < 2) {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}
}
