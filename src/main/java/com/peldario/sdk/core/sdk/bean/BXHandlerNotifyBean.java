/*
 * Carries one Unity call: the tests show handlerName selects the registered plugin and methodName
 * the method, which receives methodParam as a string.
 */
package com.peldario.sdk.core.sdk.bean;

/**
 * A Unity call: {"handlerName":…,"methodName":…,"methodParam":…}.
 */
public class BXHandlerNotifyBean {
	private String handlerName;
	private String methodName;
	private String methodParam;

	public String getHandlerName() {
		return handlerName;
	}

	public String getMethodName() {
		return methodName;
	}

	public String getMethodParam() {
		return methodParam;
	}
}
