package com.teltavio.amarearn;

public final class BuildConfig {
	public static final boolean DEBUG = false;
	public static final String APPLICATION_ID = "com.teltavio.amarearn";
	public static final String BUILD_TYPE = "release";
	public static final int VERSION_CODE = 23;
	public static final String VERSION_NAME = "3.2";
}
