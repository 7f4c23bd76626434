/*
 * Sends client reports to a trace service through ITrace. uploadError packs an error code, a
 * status string and device and network details into an ErrorPushData, serializes it with Gson and
 * posts it. It skips no-network reports and any report made while another is still in flight, and
 * the static isErrorTransmit flag is what enforces the latter. uploadTraceLog posts a trace event
 * without that guard. Both run the request on the IO scheduler, log the reply on the main thread,
 * and log and swallow errors.
 */
package com.dortabex.api;

import android.os.Build;
import android.text.TextUtils;

import com.dortabex.EventBus.ErrorPushData;
import com.dortabex.Util.LogUtil;
import com.dortabex.api.interfaces.ITrace;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicBoolean;

public class TraceManager {

    /**
     * Set just before an error upload starts and cleared when it answers or fails. While it is
     * true, uploadError returns without sending anything.
     */
    public static AtomicBoolean isErrorTransmit = new AtomicBoolean(false);

    public static void uploadError(String tag, String appid, int errorCode, String statusStr, String exception,
                                   String provider, String ip, String timeStr, String loadTimeList, String domain,
                                   String domainList, String navHist, String dnsIP, String connectState, String exportDns) {

        // Status strings containing 440, the code MjManager.onError uses when offline, are not
        // sent.
        if (statusStr.contains("440")) return;

        if (isErrorTransmit.get()) return;

        StringBuilder sb = new StringBuilder();
        // Same padding as MjManager.createErrorCodeStr: 1 becomes "001", 2 becomes "002" and other
        // codes are unchanged. The padded code goes into both the payload and the request.
        if (errorCode == 1 || errorCode == 2) {
            sb.append("00");
        }
        sb.append(errorCode);

        ErrorPushData errorPushData = new ErrorPushData();
        errorPushData.setOS("Android");
        errorPushData.setErrorcode(sb.toString());
        errorPushData.setStatusStr(statusStr);
        errorPushData.setStatusExceptionStr(exception);
        errorPushData.setAppID(appid);
        errorPushData.setAppVersion("1.0.7");
        errorPushData.setPhoneModel(Build.MODEL);
        errorPushData.setPhoneVersion(Build.VERSION.RELEASE);
        errorPushData.setProviderName(provider);
        errorPushData.setNetworkIP(ip);
        errorPushData.setNowTime(timeStr);
        errorPushData.setLoadTimeList(loadTimeList);
        errorPushData.setDNSHost(domain);
        errorPushData.setNav_hist(navHist);
        errorPushData.setDomain_list(domainList);
        errorPushData.setDnsIP(dnsIP);
        errorPushData.setConnectionState(connectState);
        errorPushData.setExportDns(exportDns);

        Gson gson = new Gson();
        String json = gson.toJson(errorPushData);

        // Set only after all checks pass, so skipped reports never block later ones. onComplete
        // does not clear the flag, so the reset relies on onNext or onError.
        isErrorTransmit.set(true);
        ITrace iTrace = ApiInstManager.getApiInstance(tag, ITrace.class);
        iTrace.pushError("Android", "1.0.7", sb.toString(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        LogUtil.d(s);
                        isErrorTransmit.set(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LogUtil.d(e.getMessage());
                        isErrorTransmit.set(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static void uploadTraceLog(String os, String appCode, String tab, String tag, String extra, String tap) {

        ITrace iTrace = ApiInstManager.getApiInstance(tag, ITrace.class);

        // A null or empty extra is sent as an empty string.
        if (TextUtils.isEmpty(extra)) extra = "";
        iTrace.uploadTraceLog(os, "1.0.7", "Android", Build.VERSION.RELEASE, appCode, tab, tag, extra, tap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        LogUtil.d(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LogUtil.d(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
}
