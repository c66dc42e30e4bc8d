/*
 * Result of DownLoadImageService: one of the two methods is called per run.
 */
package com.selvenex.basecommon.http.retrofit;

import java.io.File;

public interface ImageDownLoadCallBack {

    void onDownLoadSuccess(File file);

    void onDownLoadFailed();
}
