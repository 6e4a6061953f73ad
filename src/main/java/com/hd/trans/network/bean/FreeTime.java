package com.hd.trans.network.bean;

/**
 * The cloud-control file of CloudControlService.getCloudControlState. No caller reads its fields
 * yet, so it carries none: Gson skips the keys it does not declare.
 */
public class FreeTime {
}
