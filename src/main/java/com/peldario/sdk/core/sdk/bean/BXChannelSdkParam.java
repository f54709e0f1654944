/*
 * Holds a plugin's configData settings as a string-to-string map under datas.
 */
package com.peldario.sdk.core.sdk.bean;

import java.util.Map;

/**
 * A plugin's configData: {"datas":{key:value}}.
 */
public class BXChannelSdkParam {
	private Map<String, String> datas;

	public Map<String, String> getDatas() {
		return datas;
	}
}
