/*
 * Static helpers that read and write int and String values in the private "location"
 * SharedPreferences file. Writes use commit, so they block until the values are saved.
 */
package com.evvaren.frulttree.manage;

import android.content.Context;
import android.content.SharedPreferences;

public class SPManager {
	public static void putInt(Context context, String name, int value) {

		context.getSharedPreferences("location", Context.MODE_PRIVATE).edit()// 获取编辑器
				.putInt(name, value).commit();

	}

	/**
	 * Returns defaultValue when the key is absent.
	 */
	public static int getInt(Context context, String name, int defaultValue) {

		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"location", Context.MODE_PRIVATE);

		return sharedPreferences.getInt(name, defaultValue);
	}

	/**
	 * Returns defaultValue when the key is absent; LocationManager passes null here.
	 */
	public static String getString(Context context, String name,
			String defaultValue) {

		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"location", Context.MODE_PRIVATE);

		return sharedPreferences.getString(name, defaultValue);
	}

	/**
	 * Putting a null value removes the key, as SharedPreferences.Editor defines.
	 */
	public static void putString(Context context, String name, String value) {

		context.getSharedPreferences("location", Context.MODE_PRIVATE).edit()// 获取编辑器
				.putString(name, value).commit();
	}
}
