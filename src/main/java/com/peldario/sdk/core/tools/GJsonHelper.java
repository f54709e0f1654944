package com.peldario.sdk.core.tools;

import com.google.gson.Gson;

public class GJsonHelper {
	private static final Gson gson = new Gson();

	/**
	 * Returns null for "" and throws JsonSyntaxException on malformed JSON.
	 */
	public static <T> T parserJsonToArrayBean(String json, Class<T> type) {
		return gson.fromJson(json, type);
	}

	public static String toJsonString(Object object) {
		return gson.toJson(object);
	}
}
