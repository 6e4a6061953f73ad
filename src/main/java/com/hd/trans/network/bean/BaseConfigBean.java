package com.hd.trans.network.bean;

/**
 * One entry of the cloud configuration (AppConfigV2Bean, ConfigResponse.coupon). No caller reads
 * its fields yet, so it carries none: Gson and fastjson skip the keys it does not declare.
 */
public class BaseConfigBean {
}
