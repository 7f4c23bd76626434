/*
 * Sets up process-wide state at start-up: onCreate records the instance and opens the
 * search-history database, and getOss builds the upload client lazily from that instance. Both
 * statics are filled only by onCreate, so nothing may use them before it runs.
 */
package com.evvaren.frulttree;

import android.app.Application;
import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.litesuits.orm.LiteOrm;

/**
 * The real Application (SophixStubApplication hands on to it): the running instance, the OSS
 * client for uploads and the local database of the search history.
 */
public class App extends Application {
    /**
     * Null until onCreate runs; getInstance and getOss read it without a check.
     */
    private static App instance;
    public static LiteOrm sDb;

    private OSS oss;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // LiteOrm.newSingleInstance opens or creates the database file frulttree.db for this
        // context, and other code reads it through this public static field.
        sDb = LiteOrm.newSingleInstance(this, "frulttree.db");
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * The OSS client, made on first use. Its endpoint is the setting frulttree.oss_endpoint and
     * its keys the settings frulttree.oss_access_key_id / frulttree.oss_access_key_secret; with
     * the keys left empty the SDK cannot sign, and every upload fails.
     */
    public static synchronized OSS getOss() {
        // Synchronized on the class, so two threads calling at once still build one client, and
        // later calls return the cached one; it throws if called before onCreate has set instance.
        if (instance.oss == null) {
            String endpoint = System.getProperty("frulttree.oss_endpoint", "http://oss-cn-hangzhou.aliyuncs.com");
            OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(
                    System.getProperty("frulttree.oss_access_key_id", ""),
                    System.getProperty("frulttree.oss_access_key_secret", ""));
            ClientConfiguration conf = new ClientConfiguration();
            // no host look-ups through Aliyun's HTTP DNS service
            conf.setHttpDnsEnable(false);
            // an endpoint on an IP address (the local stand-in) gets the object key as the URL path
            // and this Host header
            conf.setIpWithHeader(Uri.parse(endpoint).getEncodedAuthority());
            instance.oss = new OSSClient(instance, endpoint, credentialProvider, conf);
        }
        return instance.oss;
    }
}
