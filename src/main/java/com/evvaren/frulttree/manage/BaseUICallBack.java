/*
 * Turns OkHttp callbacks into main-thread UI callbacks. StringsCallBack.onResponse feeds
 * onResponseOk or onResponseFail, and these, like onFailure, package their result into a Message
 * for a UIHandler bound to the main Looper. A what of 200 carries the parsed object, and any other
 * value carries an ApiException. On the main thread onFinish runs first for every message, then
 * success, onAPIException or onRequestFail.
 */
package com.evvaren.frulttree.manage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.addapp.pickers.util.LogUtils;

import com.alibaba.fastjson.JSONObject;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.utils.RxBus;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public abstract class BaseUICallBack<T> extends StringsCallBack {
	
	/**
	 * Each callback instance owns its own handler, which targets that instance.
	 */
	UIHandler<T> mHandler = new UIHandler<>(this);
	String url;
	
	public abstract void success(T response);

	public void onRequestFail(Object data) {
	}

	public void onFinish() {}

	/**
	 * 用于FastJson解析
	 */
	Class<T> clazz;

	protected BaseUICallBack() {
	}

	protected BaseUICallBack(Class<T> clazz) {
		this.clazz = clazz;
	}


	@Override
	public void onResponseOk(String response, String url) {
		this.url = url;
		final T resultObj;
		try {
			Message message = Message.obtain();
			LogUtils.error(response);
			// If clazz is null (no-arg constructor) or parsing throws, a failure message is sent
			// instead, so onFinish and onRequestFail still run.
			resultObj = JSONObject.parseObject(response, clazz);
			message.obj = resultObj;
			// 200 is a local tag for a parsed body, not the HTTP status. onResponseFail only sees
			// non-2xx statuses, so it never collides with this tag.
			message.what = 200;
			mHandler.sendMessage(message);
		} catch (Exception e) {
			sendFailure();
		}
	}

	/**
	 * Left empty here; UIHandler calls it after posting the error on RxBus, so subclasses override
	 * it to react.
	 */
	@Override
	public void onAPIException(ApiException apiException) {

	}

	@Override
	public void onFailure(Call call, IOException e) {
		// StringsCallBack's onFailure has an empty body.
		super.onFailure(call, e);
		LogUtils.error("okhttponFailure", "path---->" + call.request().url().encodedPath() + "<----error---->" + e.getMessage());
		sendFailure();
	}

	/**
	 * Sends the generic 99999 failure, which reaches onFinish and onRequestFail.
	 */
	private void sendFailure() {
		BaseResponse baseResponse = new BaseResponse();
		baseResponse.setCode(ApiException.ERROR_99999);
		baseResponse.setMsg("操作失败,请稍后再试！");
		ApiException apiException = new ApiException(ApiException.ERROR_99999, baseResponse);
		Message message = Message.obtain();
		// 99999 fits in an int, so the cast keeps the value.
		message.what = (int) ApiException.ERROR_99999;
		message.obj = apiException;
		mHandler.sendMessage(message);
	}

	@Override
	public void onResponseFail(Response response) {

		BaseResponse baseResponse = new BaseResponse();
		baseResponse.setCode(response.code());
		baseResponse.setMsg(response.message());
		ApiException apiException = new ApiException(response.code(), baseResponse);
		Message message = Message.obtain();
		// what is the HTTP status, for example 404 or 500, which handleMessage sends to
		// onRequestFail because it is not 200.
		message.what = response.code();
		message.obj = apiException;
		mHandler.sendMessage(message);
	}

	/**
	 * Static nested handler that reaches the callback only through its field.
	 */
	static class UIHandler<T> extends Handler {


		private BaseUICallBack uiCallBack;

		public UIHandler(BaseUICallBack uiCallBack) {
			super(Looper.getMainLooper());
			this.uiCallBack = uiCallBack;
		}

		@Override
		public void handleMessage(Message msg) {
			if (uiCallBack == null) {
				return;
			}
			uiCallBack.onFinish();

			if (msg.what == 200) {
				// When T is a BaseResponse, its code decides. Codes 1000 to 1003 call success, and
				// any other code becomes an ApiException that is posted on RxBus and passed to
				// onAPIException. Types other than BaseResponse go straight to success.
				T obj = (T) msg.obj;
				if (obj instanceof BaseResponse) {
					BaseResponse baseResponse = (BaseResponse) obj;
					if (ApiException.isSucess(baseResponse.getCode())) {
						if (uiCallBack != null) {
							uiCallBack.success(obj);
						}
					}else {
						final ApiException be = new ApiException(baseResponse.getCode(), baseResponse);
						RxBus.getDefault().post(be);
						uiCallBack.onAPIException(be);
					}
				}else {
					uiCallBack.success(obj);
				}
			} else if (msg.what != 200) {
				uiCallBack.onRequestFail(msg.obj);
			}

		}

	}
}
