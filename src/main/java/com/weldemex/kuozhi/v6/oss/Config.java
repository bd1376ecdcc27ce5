/*
 * Holds the fixed bucket name, storage endpoint and server addresses that OssServiceSingleton uses
 * to build the client and pick each upload's callback target.
 */
package com.weldemex.kuozhi.v6.oss;

public class Config {
    public final static String BUCKET_NAME = "example-bucket";
    public final static String OSS_ENDPOINT = "oss-cn-beijing.aliyuncs.com";
    public final static String STS_SERVER_URL = "https://edu-api.example/api/remake/verify";
    public final static String OSS_CALLBACK_URL_REMAKE = "https://edu-api.example/api/remake";
    public final static String OSS_CALLBACK_URL_COMPLAIN = "https://edu-api.example/api/complain";

}
