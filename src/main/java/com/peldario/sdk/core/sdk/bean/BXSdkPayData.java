package com.peldario.sdk.core.sdk.bean;

/**
 * Pay request from Unity, parsed from JSON; channels read what they need in paySdk.
 */
public class BXSdkPayData {
}
