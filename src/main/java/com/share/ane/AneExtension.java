/*
 * Entry point the runtime asks for a context; createContext ignores the ID and returns one
 * AneContext, created on the first request.
 */
package com.share.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * ANE 扩展类
 */
public class AneExtension implements FREExtension
{
	private FREContext context;

	/**
	 * 创建 ANE 上下文
	 */
	@Override
	public FREContext createContext(String extId)
	{
		if (this.context == null)
		{
			this.context = new AneContext();
		}

		return this.context;
	}

	@Override
	public void dispose()
	{
		
	}

	@Override
	public void initialize()
	{
		
	}
}
