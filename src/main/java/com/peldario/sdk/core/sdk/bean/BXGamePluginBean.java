package com.peldario.sdk.core.sdk.bean;

/**
 * One plugin entry: the handler's class and its configData as a string of JSON.
 */
public class BXGamePluginBean {
	private String classPath;
	private String configData;

	public String getClassPath() {
		return classPath;
	}

	public String getConfigData() {
		return configData;
	}
}
