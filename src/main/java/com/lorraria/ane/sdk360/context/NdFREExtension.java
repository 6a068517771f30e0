/*
 * AIR native extension entry point: createContext hands back one NdFREContext whatever extId is
 * passed, while initialize and dispose do nothing.
 */
package com.lorraria.ane.sdk360.context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class NdFREExtension implements FREExtension {
	private FREContext context;
	
	@Override
	public FREContext createContext(String extId) {
		// 只创建一次上下文，之后复用
		if(context == null) {
			context = new NdFREContext();
		}
		return context;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}
}
