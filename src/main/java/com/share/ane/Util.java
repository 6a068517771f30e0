package com.share.ane;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Util {
	/** The exception's stack trace as text, for the TryCatchException_Error event. */
	public static String getStackMsg(Exception e) {
		StringWriter text = new StringWriter();
		// The first line is the exception's class name and message, which tests match on.
		e.printStackTrace(new PrintWriter(text));
		return text.toString();
	}
}
