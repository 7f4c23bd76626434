/*
 * Picks a working server for the app in two stages. getjson starts getDataFromMultiMj, which asks
 * every configured MJ endpoint for a domain list in parallel and takes the first non-empty answer.
 * That answer sets mCdnType and mExtraUrls and starts evaluateMultiDnsHost, which pings each
 * domain's first URL and its CDN together and reports the first domain where both return 200
 * through IMjCheckListener. Failures at either stage go through onError, which turns them into an
 * API error code and a status string such as B-01-02-408. Per-domain results are kept in
 * mUrlDataList and sorted once every domain has answered; the singleton shares that list with
 * setmUrlDataCode and getSortedUrlData.
 */
package com.dortabex.api;

import android.content.Context;
import android.text.TextUtils;

import com.dortabex.Util.BaseConstants;
import com.dortabex.Util.LogUtil;
import com.dortabex.Util.Utils;
import com.dortabex.api.interfaces.IMj;
import com.dortabex.api.response.UrlData;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class MjManager {

    /**
     * Created lazily on first use, so every caller shares the lists and CDN type below.
     */
    private static MjManager sInstance;
    /**
     * Domain list from the winning MJ response. Its size is the number of results
     * evaluateMultiDnsHost waits for before sorting, and each entry's position gives its two-digit
     * ipOrder.
     */
    private List<UrlData.extra_url> mExtraUrls = new ArrayList<>();
    /**
     * One UrlData per domain, added as each ping pair finishes and then reordered in place, both
     * by sorting and by setmUrlDataCode. getSortedUrlData hands out this same list object.
     */
    private List<UrlData> mUrlDataList = new ArrayList<>();
    /**
     * Entries here override the DNS status of later results that have the same first URL. Only
     * clearUrlDataList, or getjson with clear set, empties it.
     */
    private List<UrlData> tempUrlDataList = new ArrayList<>(); //记录尝试超时，但是事后返回ping值的url
    /**
     * CDN type label from the MJ response. When it is non-empty, it is shown in brackets in B-type
     * status strings.
     */
    private String mCdnType = "";
    /**
     * Monitor that is notified once all domain results for a round are in and sorted.
     */
    private final Object mLock = new Object();

    public static MjManager getInstance() {
        if (sInstance == null) {
            sInstance = new MjManager();
        }
        return sInstance;
    }

    /**
     * 根据mjOrder返回url
     *
     * @param domainType
     * @param mjOrder
     * @return
     */
    public String getMjUrl(String domainType, String mjOrder) {
        String url = "";

        // For any type other than A the order is 1-based: mjOrder "02" parses to 2 and selects
        // MULTI_MJ_URLS[1]. Type A returns the empty string, and a non-numeric or out-of-range
        // order throws.
        if (!TextUtils.equals(domainType, "A")) {
            url = BaseConstants.API.MULTI_MJ_URLS[Integer.parseInt(mjOrder) - 1];
        }

        return url;
    }

    /**
     * 根据rul返回url所对应的序号
     *
     * @param mUrl
     * @return
     */
    public String getUrlOrder(String mUrl) {
        int size = mExtraUrls.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(mUrl, mExtraUrls.get(i).getUrl_1())) {
                // Returns the 1-based position padded to two digits, so index 2 gives "03" and
                // index 11 gives "12". Only url_1 is compared.
                return ((i + 1) < 10 ? "0" : "") + (i + 1);
            }
        }
        // No match, including an empty list, yields "00". This is the same placeholder that the
        // MJ-stage calls pass as an order.
        return "00";
    }

    /**
     * 整合失败状态前缀
     * <p>
     * 域名类型-域名序号-CDN序号-错误信息
     * A-00-00-302 (A为MJ,B为Foot1)
     *
     * @param domain_type
     * @param url_sort
     * @param cdn_sort
     * @param statusCode
     * @return
     */
    public String createStatusStr(String domain_type, String url_sort, String cdn_sort, int statusCode) {
        String statusStr = "";
        //开头
        statusStr += domain_type + "-" + url_sort + "-";
        //后,若为MJ,则固定00
        if (TextUtils.equals(domain_type, "A")) {
            // For type A the third field is fixed, so ("A", "02", anything, 441) gives
            // "A-02-00-441".
            statusStr += "00-" + statusCode;
        } else {
            //若cdn_sort = 00 或 mCdnType 为空,则不加类型字符串
            if (TextUtils.isEmpty(mCdnType) || TextUtils.equals(cdn_sort, "00")) {
                statusStr += cdn_sort + "-" + statusCode;
            } else {
                statusStr += cdn_sort + "(" + mCdnType + ")-" + statusCode;
            }
        }

        return statusStr;
    }

    /**
     * cdn测定值记录(url,cdn,用时秒数)
     *
     * @return
     */
    public String createCDNDetectRecordsStr() {

        JSONArray mJsonArray = new JSONArray();
        for (UrlData urlData : mUrlDataList) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("url", Utils.getDomain(urlData.getFoot1_url()));
                jsonObject.put("cdn", urlData.getCdnUrl());
                // Time is reported in seconds with three decimals only when both pings returned
                // 200, so 1234 ms becomes "1.234". Any failed entry gets "-1". If a put throws,
                // the partly filled object is still appended.
                jsonObject.put("time", (urlData.getCDNStatusCode() == 200 && urlData.getDNSStatusCode() == 200) ? String.format("%.3f", urlData.getTotalResponseTime() / 1000.0) : "-1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mJsonArray.put(jsonObject);
        }

        return mJsonArray.toString();
    }

    /**
     * 生成错误码字符串
     * 1和2前加"00"，例如 001
     * 其他错误码直接转为字符串
     *
     * @param errorCode
     * @return
     */
    public String createErrorCodeStr(int errorCode) {
        // 1 gives "001" and 2 gives "002". Every other code, including 0 and negatives, is written
        // plainly, so 101 gives "101".
        return ((errorCode == 1 || errorCode == 2) ? "00" : "") + errorCode;
    }

    /**
     * 获取排序后的urldata列表
     *
     * @return
     */
    public Observable<List<UrlData>> getSortedUrlData() {
        // Emits the live mUrlDataList reference itself. Its order is whatever sorting or
        // setmUrlDataCode moves have happened by the time the callable runs on the new thread. The
        // result is delivered on the Android main thread.
        return Observable.fromCallable(() -> {
            return mUrlDataList;
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 对urlData对象初始化
     *
     * @param urlData
     * @param url
     * @param cdn
     * @return
     */
    private UrlData setUrlDataSet(UrlData urlData, UrlData.extra_url url, String cdn) {
        // Each domain gets its own object from urlData.clone(), so the ping callbacks write
        // statuses and times into separate entries. Only the clone's four foot URLs and CDN are
        // overwritten here.
        UrlData newUrlData = urlData.clone();

        //设置成当前ping值的url集和cdn
        newUrlData.setFoot1_url(url.getUrl_1());
        newUrlData.setFoot2_url(url.getUrl_2());
        newUrlData.setFoot3_url(url.getUrl_3());
        newUrlData.setFoot4_url(url.getUrl_4());
        newUrlData.setCdnUrl(cdn);
        return newUrlData;
    }

    public void setDomainList(Object domainList) {
        // Turns whatever object the MJ response holds for extra_url into a typed list by
        // serializing it to JSON and parsing it back. The previous list is replaced, not merged.
        String json = Utils.toJson(domainList);
        mExtraUrls = Utils.fromJson(json, new TypeToken<ArrayList<UrlData.extra_url>>() {
        }.getType());
    }

    public void setCdnType(String cdn) {
        // Only affects status strings built after this call.
        mCdnType = cdn;
    }

    /**
     * 从statusStr中获取statuscode
     *
     * @param errorStatusStr
     * @return
     */
    private int getStatusCodeFromStatusStr(String errorStatusStr) {
        int statusCode = 400;
        try {
            // Takes the text after the last dash, so "B-01-03(X)-408" gives 408. If parsing fails,
            // the error is logged and the default of 400 is kept.
            statusCode = Integer.parseInt(errorStatusStr.substring(errorStatusStr.lastIndexOf("-") + 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusCode;
    }

    /**
     * 生成错误信息
     *
     * @param context
     * @param e
     * @return
     */
    private Response<String> getErrResponseByException(Context context, Throwable e) {
        // A null listener makes onError only classify the exception and build the status string,
        // without reporting anything. The parsed code is 440, 404, 408 or 400, all at least 400 as
        // Retrofit's Response.error requires, so the ping chain can carry the failure as an
        // ordinary response.
        String statusStr = onError(context, null, null, "B", "00", "00", -1, e, false);
        int statuscode = getStatusCodeFromStatusStr(statusStr);

        return Response.error(statuscode, ResponseBody.create(null, ""));
    }

    /**
     * 根据ip设置dns statuscode
     */
    public void setmUrlDataCode(String ip, int statusCode) {
        for (UrlData uri : mUrlDataList) {
            if (uri.getFoot1_url().equals(ip)) {
                int index = mUrlDataList.indexOf(uri);
                LogUtil.i("mUrlDataList.indexOf = " + index);
                mUrlDataList.get(index).setDNSStatusCode(statusCode);
                if (!tempUrlDataList.contains(mUrlDataList.get(index))) {
                    tempUrlDataList.add(mUrlDataList.get(index));
                }
                // Sets the DNS status, records the entry once in tempUrlDataList so later zip
                // results for the same URL adopt this status, then moves the entry to the end.
                // With [a, b, c] and b matching, add gives [a, b, c, b] and remove(1) leaves [a,
                // c, b].
                mUrlDataList.add(mUrlDataList.get(index));
                mUrlDataList.remove(index);

                // Leaving the loop here is required: the list was structurally changed inside the
                // for-each loop, and its iterator would otherwise throw
                // ConcurrentModificationException.
                break;
            }
        }
    }

    public void clearUrlDataList() {
        // Resets both the per-round results and the remembered late DNS statuses.
        tempUrlDataList.clear();
        mUrlDataList.clear();
    }

    /**
     * 对各Foot1和CDN进行ping，实现DNS和CDN优选
     *
     * @param urlData
     */
    public void evaluateMultiDnsHost(Context context, String mjOrder, UrlData urlData, IMjCheckListener mjCallback) {

        // isWebUrlChecked lets only the first fully successful domain reach onUrlCheckSuccess.
        // wbCheckCount counts finished domains so the last failure can be recognised.
        AtomicBoolean isWebUrlChecked = new AtomicBoolean(false);
        AtomicInteger wbCheckCount = new AtomicInteger(0);//Foot1 计数
        // This global flag starts each round as true and is set false by any failed domain. That
        // switches the final sort from total time to DNS time.
        BaseConstants.AppInfo.mIsCDNUsable = true;

        boolean hasNoCdn = false;
        for (UrlData.extra_url domainUrl : mExtraUrls){
            if (TextUtils.isEmpty(domainUrl.getCdn())){
                hasNoCdn = true;
                break;
            }
        }
        // If even one entry lacks a CDN, every domain in this round uses its own url_1 as the CDN,
        // so both pings go to the same host.
        final boolean HAS_NO_CDN = hasNoCdn;



        // Results from the previous round are dropped here; only tempUrlDataList carries over.
        mUrlDataList.clear();
        int domainSize = mExtraUrls.size();
        for (int i = 0; i < domainSize; i++) {

            UrlData.extra_url url = mExtraUrls.get(i);
            final String urlIp = url.getUrl_1();
            // Two-digit 1-based position, such as "03" for the third domain. It is used in status
            // strings and passed to the listener.
            final String ipOrder = ((i + 1 < 10) ? "0" : "") + (i + 1);


            //立即使用的CDN地址，如果任一exturl没有返回CDN字段则简单将CDN地址设置为足部1地址
            String cdn = HAS_NO_CDN ? urlIp : url.getCdn();
            UrlData newUrlData = setUrlDataSet(urlData, url, cdn);
            // Both response times are measured from this single start time, and the total set
            // later is their sum.
            long startTime = System.currentTimeMillis();

            //DNS出错时返回错误Response,并记录错误原因Exception
            Observable<UrlData> dnsSingle = Utils.ping(urlIp)
                    .onErrorReturn(new Function<Throwable, Response<String>>() {
                        @Override
                        public Response<String> apply(Throwable throwable) throws Exception {
                            // onErrorReturn turns a failed ping into an error Response, so the zip
                            // below always receives a value. The exception itself is kept only on
                            // newUrlData, for the error report made later.
                            newUrlData.setDNSException(throwable);
                            return getErrResponseByException(context, throwable);
                        }
                    }).map(new Function<Response<String>, UrlData>() {
                        @Override
                        public UrlData apply(Response<String> response) throws Exception {

                            newUrlData.setDNSStatusCode(response.code());
                            newUrlData.setDNSResponseTime(System.currentTimeMillis() - startTime);

                            return newUrlData;
                        }
                    });

            LogUtil.i("CDNFIRSTPING = " + BaseConstants.AppInfo.CDNFIRSTPING);

            //CDN出错时返回错误Response,并记录错误原因Exception
            Observable<UrlData> cdnSingle = Utils.ping(cdn)
                    .onErrorReturn(new Function<Throwable, Response<String>>() {
                        @Override
                        public Response<String> apply(Throwable throwable) throws Exception {
                            newUrlData.setCDNException(throwable);
                            return getErrResponseByException(context, throwable);
                        }
                    })
                    .map(new Function<Response<String>, UrlData>() {
                        @Override
                        public UrlData apply(Response<String> response) throws Exception {

                            newUrlData.setCDNStatusCode(response.code());
                            newUrlData.setCDNResponseTime(System.currentTimeMillis() - startTime);
                            return newUrlData;
                        }
                    });


            //等待Dns和Cdn都返回,两者返回的都是newUrlData
            Observable.zip(dnsSingle, cdnSingle,
                    (d, second) -> d)
                    .doFinally(new Action() {
                        // doFinally runs when the zipped stream ends, which is after its onNext
                        // below. By then the entry has been counted and its status settled.
                        @Override
                        public void run() throws Exception {
                            //必须判断是否含有
                            if (!mUrlDataList.contains(newUrlData)) {
                                mUrlDataList.add(newUrlData);
                            }

                            // Sorting and the notify happen only once the list holds at least as
                            // many entries as the domain list, that is, when the last domain of
                            // this round finishes.
                            if (mUrlDataList.size() >= mExtraUrls.size()) {
                                if (BaseConstants.AppInfo.mIsCDNUsable) {//根据CDN状态排序
                                    Collections.sort(mUrlDataList, (o1, o2) -> {
                                        // Entries where both pings returned 200 come first,
                                        // ordered by total time, so totals of 300 and 120 order as
                                        // 120, 300. Any entry with a failed ping sorts after them.
                                        if (o1.getDNSStatusCode() == 200 && o1.getCDNStatusCode() == 200
                                                && o2.getDNSStatusCode() == 200 && o2.getCDNStatusCode() == 200) {
                                            //o1和o2使用CDN且dns ping通,总用时短为优先
                                            return Long.valueOf(o1.getTotalResponseTime()).compareTo(o2.getTotalResponseTime());
                                        } else {
                                            if (o1.getDNSStatusCode() == 200 && o1.getCDNStatusCode() == 200) {
                                                //o1使用CDN且dns ping通,其他为非优
                                                return -1;
                                            } else {
                                                return 1;
                                            }
                                        }
                                    });
                                } else {//根据DNS状态排序
                                    // This branch is used after any failure. When both entries
                                    // have DNS 200 they compare by DNS time; otherwise an o1 with
                                    // both codes 200 goes first and anything else goes after.
                                    Collections.sort(mUrlDataList, (o1, o2) -> {
                                        //o1和o2 dns ping通,DNS用时短为优先
                                        if (o1.getDNSStatusCode() == 200 && o2.getDNSStatusCode() == 200) {
                                            return Long.valueOf(o1.getDNSResponseTime()).compareTo(o2.getDNSResponseTime());
                                        } else {
                                            //o1使用CDN且dns ping通,其他为非优
                                            if (o1.getDNSStatusCode() == 200 && o1.getCDNStatusCode() == 200) {
                                                return -1;
                                            } else {
                                                return 1;
                                            }
                                        }
                                    });
                                }
                                synchronized (mLock) {
                                    // Wakes any thread waiting on mLock once this round's results
                                    // are complete and ordered.
                                    mLock.notifyAll();
                                }
                            }
                        }
                    }).subscribe(new Observer<UrlData>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(UrlData urlData) {

                            //计数
                            wbCheckCount.set(wbCheckCount.get() + 1);
                            LogUtil.d("wbCheckCount = " + wbCheckCount);


                            //若tempUrlDataList.size=0,表示与Foot1的ping没有发生过超时，此if将不被执行
                            for (UrlData t : tempUrlDataList) {
                                // A status stored earlier by setmUrlDataCode for the same first
                                // URL replaces this ping result. A DNS answer that arrived late
                                // can therefore turn this entry into a success.
                                if (urlData.getFoot1_url().equals(t.getFoot1_url())) {
                                    urlData.setDNSStatusCode(t.getDNSStatusCode());
                                    newUrlData.setDNSStatusCode(t.getDNSStatusCode());
                                    break;
                                }
                            }

                            //Dns和Cdn ping都成功才能算成功
                            if (urlData.getDNSStatusCode() == 200 && urlData.getCDNStatusCode() == 200) {

                                // The total is only stored on successful entries. Failures get -1
                                // below, and the sort never compares those totals because failed
                                // entries fall into its else branches.
                                newUrlData.setTotalResponseTime(newUrlData.getDNSResponseTime() + newUrlData.getCDNResponseTime());
                                // Later successes are logged and ignored, so the listener hears at
                                // most one success per call.
                                if (isWebUrlChecked.get()) {
                                    LogUtil.d("<<< Foot1 Url = " + urlIp + ". URL is decided. CDN time = "
                                            + urlData.getCDNResponseTime() + ", DNS time = "
                                            + urlData.getDNSResponseTime());
                                    return;
                                }

                                LogUtil.d("Foot1 Url = " + urlIp + ", CDN time = "
                                        + urlData.getCDNResponseTime() + ", DNS time = "
                                        + urlData.getDNSResponseTime());

                                isWebUrlChecked.set(true);
                                if (mjCallback != null) {
                                    mjCallback.onUrlCheckSuccess(newUrlData, mjOrder, ipOrder);
                                }


                            } else {
                                //ping失败
                                LogUtil.d(" <<< ping foot1 getUrl " + urlIp + ", status code = "
                                        + urlData.getDNSStatusCode() + ". CDN time = "
                                        + urlData.getCDNResponseTime() + ", DNS time = "
                                        + urlData.getDNSResponseTime());


                                //全部Foot1都已检测且没有成功时,为最后一次失败
                                boolean isFinal = (wbCheckCount.get() >= mExtraUrls.size() && !isWebUrlChecked.get());

                                // The -1 total marks the entry as failed. isFinal above is true
                                // only when this is the last domain to finish and none succeeded,
                                // for example the third of three domains failing.
                                newUrlData.setTotalResponseTime(-1L);
                                BaseConstants.AppInfo.mIsCDNUsable = false;

                                //dns失败
                                if (urlData.getDNSStatusCode() != 200) {
                                    // A domain where both pings failed is reported twice, DNS
                                    // first, with the same ipOrder and isFinal both times.
                                    onError(context, mjCallback, urlIp, "B", mjOrder, ipOrder,
                                            urlData.getDNSStatusCode(), urlData.getDNSException(), isFinal);
                                }
                                //cdn失败
                                if (urlData.getCDNStatusCode() != 200) {
                                    onError(context, mjCallback, cdn, "B", mjOrder, ipOrder,
                                            urlData.getCDNStatusCode(), urlData.getCDNException(), isFinal);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * 从多个域名的使用MJ接口获取域名列表数据
     *
     * @param tag      打包数据所需的标签
     * @param callback 请求后的回调
     */
    private void getDataFromMultiMj(Context context, String tag, IMjCheckListener callback) {

        // Shared by all endpoint requests. The flag lets only the first usable response start
        // evaluation, and the count, bumped in both onNext and onError, identifies the last
        // failure.
        AtomicBoolean isMjUrlChecked = new AtomicBoolean(false);
        AtomicInteger mjCheckCount = new AtomicInteger(0);//mj计数

        for (int j = 0, len = BaseConstants.API.MULTI_MJ_URLS.length; j < len; j++) {
            final int i = j;
            final String mMjUrl = BaseConstants.API.MULTI_MJ_URLS[j];
            // Two-digit 1-based endpoint position, such as "02" for the second endpoint, passed on
            // later as mjOrder.
            final String mjOrder = ((i + 1 < 10) ? "0" : "") + (i + 1);

            LogUtil.d(">>> MJ URL = " + mMjUrl);

            //获取，http://mj2web.example.com/?appName=br
            //构建api
            IMj iMj = ApiInstManager.getApiInstance(mMjUrl, IMj.class);
            //获取下载list
            iMj.getUrlData(tag, "Android", "1.0.7")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<UrlData>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Response<UrlData> urlData) {

                            //mjCheckCount计数
                            mjCheckCount.set(mjCheckCount.get() + 1);
                            LogUtil.d("mjCheckCount = " + mjCheckCount);

                            if (urlData.isSuccessful()) {
                                // Successful responses that arrive after the first usable one are
                                // logged and dropped.
                                if (isMjUrlChecked.get()) {
                                    LogUtil.d("<<< MJ getUrl = " + mMjUrl + ". MJ URL is decided. ");
                                    return;
                                }

                                UrlData data = urlData.body();
                                List<?> list = (List<?>) data.getExtra_url();
                                // A successful response only counts when extra_url is a non-empty
                                // list; otherwise it is reported with status 441.
                                if (list != null && list.size() > 0) {
                                    isMjUrlChecked.set(true);
                                    LogUtil.d("MJ URL = " + mMjUrl);

                                    // The CDN type and domain list must be set before evaluation
                                    // starts, because evaluateMultiDnsHost reads mExtraUrls and
                                    // status strings read mCdnType.
                                    setCdnType(data.getCdn());

                                    //各个域名列表
                                    setDomainList(data.getExtra_url());

                                    evaluateMultiDnsHost(context, mjOrder, data, callback);
                                } else {

                                    // isFinal is true only once every endpoint has answered and
                                    // none of them was usable.
                                    boolean isFinal = mjCheckCount.get() >= BaseConstants.API.MULTI_MJ_URLS.length && !isMjUrlChecked.get() ? true : false;

                                    LogUtil.d("<<< MJ is error, getUrl = " + mMjUrl + ", status code = 441");
                                    // The reported URL is the endpoint plus the appName query
                                    // carrying the tag, and the ipOrder field is "00". When online
                                    // this gives a status such as "A-01-00-441".
                                    onError(context, callback, mMjUrl + "/?appName=" + tag, "A", mjOrder, "00", 441, null, isFinal);
                                }
                            } else {

                                boolean isFinal = mjCheckCount.get() >= BaseConstants.API.MULTI_MJ_URLS.length && !isMjUrlChecked.get() ? true : false;

                                LogUtil.d("<<< MJ is error, getUrl = " + mMjUrl + ", status code = " + urlData.code());
                                // When online, the HTTP code passes through unchanged, so a 503
                                // from the second endpoint gives "A-02-00-503".
                                onError(context, callback, mMjUrl + "/?appName=" + tag, "A", mjOrder, "00", urlData.code(), null, isFinal);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                            //mjCheckCount计数
                            mjCheckCount.set(mjCheckCount.get() + 1);
                            LogUtil.d("mjCheckCount = " + mjCheckCount);

                            LogUtil.d("<<< MJ is error, getUrl = " + mMjUrl + ", error = " + e.getMessage());

                            boolean isFinal = mjCheckCount.get() >= BaseConstants.API.MULTI_MJ_URLS.length && !isMjUrlChecked.get() ? true : false;
                            // -1 is only a placeholder: onError replaces it based on the exception
                            // type, or with 440 when offline.
                            onError(context, callback, mMjUrl + "/?appName=" + tag, "A", mjOrder, "00", -1, e, isFinal);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * 出错回调
     *
     * @param errorCode
     * @param mjCallback
     */
    private String onError(Context context, IMjCheckListener mjCallback, String url,
                           String domainType, String mjOrder, String ipOrder,
                           int errorCode, Throwable e, boolean isFinal) {
        // Classifies in this order. Being offline overrides everything and gives API code 1 with
        // status 440. Otherwise the API code is 101 for type A or 201 for other types, raised to
        // 103 or 202 on a socket timeout. With an exception the status becomes 404 for an unknown
        // host, 408 for a timeout and 400 for anything else; without one, the passed code is kept.
        int apiErrorCode = 0;
        String exceptionStr = "";
        //no network
        if (!Utils.isNetConnected(context)) {
            apiErrorCode = 1;
            errorCode = 440;
        } else {
            apiErrorCode = domainType.startsWith("A") ? 101 : 201;

            if (e != null) {
                e.printStackTrace();

                exceptionStr = e.getMessage();

                if (e instanceof UnknownHostException) {
                    errorCode = 404;
                } else if (e instanceof SocketTimeoutException) {
                    apiErrorCode = domainType.startsWith("A") ? 103 : 202;
                    errorCode = 408;
                } else {
                    errorCode = 400;
                }
            }
        }

        // For example, type B with a timeout, mjOrder "01", ipOrder "02" and an empty mCdnType
        // gives API code 202 and "B-01-02-408".
        String statusStr = createStatusStr(domainType, mjOrder, ipOrder, errorCode);
        // The listener is optional; getErrResponseByException passes null to get only the status
        // string.
        if (mjCallback != null) {
            mjCallback.onUrlCheckFail(mjOrder, url, apiErrorCode, statusStr, exceptionStr, isFinal);
        }

        return statusStr;
    }

    public void getjson(Context context, String backupStatusStr, IMjCheckListener mjCallback, Boolean clear) {
        // clear only empties tempUrlDataList, so late DNS statuses from an earlier round stop
        // overriding new results. mUrlDataList is reset by evaluateMultiDnsHost itself.
        if (clear) {
            tempUrlDataList.clear();
        }
        // backupStatusStr is passed on as the tag for every MJ request.
        getDataFromMultiMj(context, backupStatusStr, mjCallback);
    }

    /**
     * A success arrives at most once per evaluation, while failures may arrive many times. isFinal
     * marks the failure after which no success can follow for that stage.
     */
    public interface IMjCheckListener {
        void onUrlCheckSuccess(UrlData urlData, String mjOrder, String ipOrder);

        void onUrlCheckFail(String mjOrder, String url, int errorCode, String statusStr, String exceptionStr, boolean isFinal);
    }
}
