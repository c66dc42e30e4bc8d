/*
 * Callbacks that hand the raw downloaded body to the view, or an error message.
 */
package com.selvenex.didiproject.iview;

import com.selvenex.basecommon.base.IBaseView;

import okhttp3.ResponseBody;

public interface DownloadFileView extends IBaseView {
    void downloadFileSuccess(ResponseBody responseBody);

    void downloadFileFailed(String errorMsg);
}
