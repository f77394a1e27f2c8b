/*
 * Mutable error record holding a message, two integer codes, a key, translated text, the request
 * URL and an optional cause, with plain getters and setters and no logic.
 */
package com.zalderen.data.model;

import org.parceler.Parcel;

@Parcel
public class ApiError {

	String key;
	int errorCode;
	int code;
	String msg;
	String translated;
	/**
	 * Starts as an empty string rather than null for instances built by either constructor;
	 * setRequestUrl or a parcel read can still set it to null.
	 */
	String requestUrl = "";
	Throwable throwable;

	public ApiError(String msg) { this.msg = msg; }
	public ApiError() {}

	public String getKey() {
		return key;
	}

	public int getErrorCode () {
		return errorCode;
	}

	public int getCode() { return code; }

	public String getMsg () {
		return msg;
	}

	public String getTranslated() {
		return translated;
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public Throwable getThrowable() {
		return throwable;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setTranslated(String translated) {
		this.translated = translated;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}

	public void setThrowable(Throwable throwable) {
		this.throwable = throwable;
	}
}
