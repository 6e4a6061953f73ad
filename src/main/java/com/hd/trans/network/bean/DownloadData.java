package com.hd.trans.network.bean;

/**
 * Response of TransitionApi.getDownLoadUrl (document conversion download link). No caller reads its fields yet, so it carries none: Gson skips the keys it does
 * not declare.
 */
public class DownloadData {
}
