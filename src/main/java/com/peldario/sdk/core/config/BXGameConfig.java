package com.peldario.sdk.core.config;

/**
 * The game config asset: {"debug":true}.
 */
public class BXGameConfig {
	private boolean debug;

	public boolean isDebug() {
		return debug;
	}
}
