/*
 * Keeps the login Auth (id, token, user) as one JSON string under a single SharedPreferences key
 * and reads it back on each query. Every getter reparses the stored JSON through getCacheAuth,
 * which also refreshes the static mAuth copy. The no-argument overloads use the App instance as
 * Context.
 */
package com.evvaren.frulttree.manage;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.evvaren.frulttree.App;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.user.Auth;
import com.evvaren.frulttree.bean.user.UserBean;
import com.evvaren.frulttree.utils.MyUtils;

public class AuthManager {

	private static final String keys = "auth_info";
	private static Auth mAuth = new Auth();

	/**
	 * Writes an empty string, which getCacheAuth treats as no login, so getToken then yields ""
	 * and getId yields 0.
	 */
	public static void destroy(Context mContext) throws Exception {
		mAuth = new Auth();
		MyUtils.saveSp(mContext, mContext.getString(R.string.sp_setting), keys, "");
	}

	public static String getToken(Context mContext) {
		return geteAuth(mContext) == null? "" : geteAuth(mContext).getAccess_token();
	}

	public static String getToken() {
		return getToken(App.getInstance());
	}

	public static Auth geteAuth() {
		return geteAuth(App.getInstance());
	}

	public static Auth geteAuth(Context mContext) {
		return getCacheAuth(mContext);
	}

	public static long getId(Context mContext) {
		// Returns 0 when nothing is cached. Each geteAuth call here rereads and reparses the
		// stored entry, up to three times.
		return geteAuth(mContext) != null && 0 != geteAuth(mContext).getAccess_id() ? geteAuth(mContext).getAccess_id() : 0;
	}


	public static long getId() {
		return getId(App.getInstance());
	}

	/**
	 * Returns null for an absent or empty entry and for any read or parse exception, which is only
	 * printed.
	 */
	private static Auth getCacheAuth(Context mContext) {
		try {
			String cacheJson = MyUtils.getSp(mContext, mContext.getString(R.string.sp_setting), keys);
			if (!TextUtils.isEmpty(cacheJson)) {
				return mAuth = JSONObject.parseObject(cacheJson, Auth.class);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Copies the current id and token from the stored Auth and replaces only the user. Those two
	 * values are read through App's context, not mContext.
	 */
	public static void updateUser(Context mContext, UserBean userBean) {
		Auth auth = new Auth();
		auth.setAccess_id(getId());
		auth.setAccess_token(getToken());
		auth.setUser(userBean);
		cacheAuth(mContext, auth);
	}

	/**
	 * Overwrites the whole entry with the JSON of the given Auth.
	 */
	public static void cacheAuth(Context mContext, Auth auth) {

		MyUtils.saveSp(mContext, mContext.getString(R.string.sp_setting), keys, JSONObject.toJSONString(auth));
	}

}
