/*
 * The runnable reports to its ImageDownLoadCallBack once per run: onDownLoadSuccess with the file
 * when one exists on disk, onDownLoadFailed otherwise.
 */
package com.selvenex.basecommon.http.retrofit;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Downloads one image into Glide's cache on the thread that runs it and reports the file.
 */
public class DownLoadImageService implements Runnable {

    private Context context;
    private String imgUrl;
    private ImageDownLoadCallBack callBack;

    public DownLoadImageService(Context context, String imgUrl, ImageDownLoadCallBack callBack) {
        this.context = context;
        this.imgUrl = imgUrl;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        File file = null;
        try {
            // submit().get() blocks until Glide finishes. Any exception, interruption included,
            // leaves file null and so leads to onDownLoadFailed.
            file = Glide.with(context).downloadOnly().load(imgUrl).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (file != null && file.exists()) {
            callBack.onDownLoadSuccess(file);
        } else {
            callBack.onDownLoadFailed();
        }
    }
}
