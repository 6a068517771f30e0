package com.umeng.ane;

/**
 * Event code sent with a stack trace whenever a bridged call throws.
 */
public class AneEvent {
    // Exception event for TryCatchException
	public static final String TryCatchException_Error = "TryCatchException_Error";
}
