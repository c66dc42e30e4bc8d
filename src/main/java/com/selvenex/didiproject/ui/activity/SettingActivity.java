/*
 * A settings screen that shows either the installed version name or a new-version label, opens
 * password change for logged-in users, and downloads and installs an update APK. initView reads
 * the installed version and asks AppVersionPresenter for the latest one; its callbacks store
 * either a bare version code or a full AppVersionBean and refresh the label. Tapping the version
 * row leads through confirmation and storage permission to DownloadFilePresenter. Its success
 * callback writes the body to app storage, checks that the file carries this app's package name
 * and signing certificates, and only then launches the installer.
 */
package com.selvenex.didiproject.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvenex.basecommon.base.BaseActivity;
import com.selvenex.basecommon.base.LoginManager;
import com.selvenex.basecommon.bean.appversion.AppVersionBean;
import com.selvenex.basecommon.dailog.CommonHintDialogBuilder;
import com.selvenex.didiproject.R;
import com.selvenex.didiproject.iview.AppVersionView;
import com.selvenex.didiproject.iview.DownloadFileView;
import com.selvenex.didiproject.presenter.AppVersionPresenter;
import com.selvenex.didiproject.presenter.DownloadFilePresenter;
import com.hjq.toast.ToastUtils;
import com.yxp.permission.util.lib.PermissionUtil;
import com.yxp.permission.util.lib.callback.PermissionResultCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;

import okhttp3.ResponseBody;

public class SettingActivity extends BaseActivity implements AppVersionView, DownloadFileView {
    @BindView(R.id.tv_app_version)
    TextView mTvAppVersion;

    /**
     * Both presenters get this activity as context and as view, so their results come back through
     * the callback methods below.
     */
    private AppVersionPresenter mPresenter = new AppVersionPresenter(this, this);
    private DownloadFilePresenter mDownloadFilePresenter = new DownloadFilePresenter(this, this);
    /**
     * Set only by getAppVersionSuccess(AppVersionBean); when non-null it decides hasNewVersion and
     * supplies the download URL.
     */
    private AppVersionBean mAppVersionBean;
    private PackageInfo mPackageInfo;
    private String appVersionName;
    private int appVersionCode;
    /**
     * Latest version code from getAppVersionSuccess(int); it stays 0 until that callback runs, and
     * initView uses that 0 to decide whether to query the server.
     */
    private int newVersionCode;

    public static void startActivity(Context packageContext) {
        packageContext.startActivity(new Intent(packageContext, SettingActivity.class));
    }

    @Override
    protected void NetError() {

    }

    @Override
    protected void initView() {
        initTitle("设置");
        try {
            mPackageInfo = getPackageManager()
                    .getPackageInfo(getPackageName(), 0);
            // If the lookup fails both values keep their defaults, 0 and null, yet the finally
            // block still runs the version check.
            appVersionCode = mPackageInfo.versionCode;
            appVersionName = mPackageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } finally {
            // On a first initView newVersionCode is still 0, so the server is queried; a nonzero
            // value means a result already arrived and only the label is redrawn.
            if (newVersionCode == 0) {
                mPresenter.getAppVersion(appVersionCode);
            } else {
                showAppVersion();
            }
        }
    }

    private void showAppVersion() {
        String versionName = appVersionName;
        // Example: installed code 12 and server code 13 make the label show the new-version text
        // instead of the version name.
        if (hasNewVersion()) {
            versionName = "有新版本";
        }
        mTvAppVersion.setText(versionName);
    }

    @Override
    @OnClick({R.id.ll_change_password, R.id.ll_app_version})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_change_password:
                // Users who are not logged in get no reaction; logged-in users are routed by
                // ARouter path to the password screen.
                if (LoginManager.getInstance(getApplication()).getLogin()) {
                    ARouter.getInstance().build("/login/ChangePasswordActivity").navigation();
                    return;
                } else {
                    return;
                }

            case R.id.ll_app_version:
                // Without a newer version only a toast appears; otherwise the confirm dialog's
                // right button starts the download path.
                if (hasNewVersion()) {
                    new CommonHintDialogBuilder(this)
                            .setMessage("是否更新")
                            .setRightClickListener(new CommonHintDialogBuilder.IClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //下载apk
                                    if (ContextCompat.checkSelfPermission(SettingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                                        requestPermission();
                                    } else {
                                        downloadApk();
                                    }
                                }
                            })
                            .show();
                } else {
                    showToast("已经是最新版本");
                }
        }
    }

    private void requestPermission() {
        PermissionUtil.getInstance().request(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionResultCallBack() {
                    @Override
                    public void onPermissionGranted() {
                        downloadApk();
                    }

                    @Override
                    public void onPermissionGranted(String... permission) {
                    }

                    @Override
                    public void onPermissionDenied(String... permission) {
                        showToast("权限被拒绝");
                    }

                    // A rationale case gets the same toast as a denial and does not repeat the
                    // request.
                    @Override
                    public void onRationalShow(String... permission) {
                        showToast("权限被拒绝");
                    }
                });
    }


    private void downloadApk() {
        // Nothing is requested while mAppVersionBean is null, as when only the integer version
        // callback has arrived.
        if (mAppVersionBean != null) {
            mDownloadFilePresenter.downloadFile(mAppVersionBean.getApkUrl());
        }
    }

    private void downloadApk(String url) {
        mDownloadFilePresenter.downloadFile(url);
    }

    /**
     * The bean, when present, takes precedence over newVersionCode; with neither set the test is 0
     * > appVersionCode, which is false for any installed code of 0 or more.
     */
    private boolean hasNewVersion() {
        boolean hasVersion = false;
        if (mAppVersionBean != null) {
            if (mAppVersionBean.getAppVersion() > appVersionCode) {
                hasVersion = true;
            }
        } else {
            if (newVersionCode > appVersionCode) {
                hasVersion = true;
            }
        }
        return hasVersion;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {

    }

    /**
     * startLoading and showLoading both show the same rLoading indicator, and closeLoading
     * dismisses it.
     */
    @Override
    public void startLoading() {
        rLoading.show();
    }

    @Override
    public void showLoading() {
        rLoading.show();
    }

    @Override
    public void closeLoading() {
        rLoading.dissmiss();
    }

    @Override
    public void errorLoading() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void getAppVersionSuccess(int versionCode) {
        newVersionCode = versionCode;
        showAppVersion();
    }

    @Override
    public void getAppVersionSuccess(AppVersionBean bean) {
        // Once stored, the bean replaces newVersionCode as the source for hasNewVersion and
        // downloadApk.
        mAppVersionBean = bean;
        showAppVersion();
    }

    @Override
    public void getAppVersionFailed(String msg) {
        // On failure the label is drawn from whatever is already stored, normally the installed
        // version name.
        showAppVersion();
    }

    @Override
    public void downloadFileSuccess(ResponseBody body) {
        // Installation starts only after the whole body is on disk; a write failure shows a toast
        // and never reaches the installer.
        if (writeFileToSdcard(body)) {
            installApk();
        } else {
            showToast("下载apk失败");
        }
    }

    @Override
    public void downloadFileFailed(String msg) {
        ToastUtils.showShort(msg);
    }

    //下载
    private boolean writeFileToSdcard(ResponseBody responseBody) {//将下载的文件写到本地
        InputStream is = null;
        OutputStream os = null;
        // The target folder sits inside the app-specific external files directory; installApk
        // builds the same path, so both must change together.
        String appPath = getExternalFilesDir(null).getAbsolutePath() + "/Android/data/" + getPackageName() + "/files/Download";
        File fileGroup = new File(appPath);
//判断这个文件夹是否存在
        if (!fileGroup.exists()) {
            //创建文件夹
            fileGroup.mkdirs();
        }
        // Leaves only once the folder exists; every pass that finds it missing retries mkdirs.
        while (true) {
            if (fileGroup.exists()) {
                break;
            } else {
                Log.d("TAG", "writeFileToSdcard: 目录未创建成功");
                // A folder that a second try cannot make either fails the download.
                if (!fileGroup.mkdirs() && !fileGroup.exists()) {
                    return false;
                }
            }
        }
        File apk = new File(appPath+"/ddrm.apk");
        // An absent file is created and an existing one deleted; FileOutputStream then recreates
        // it, so each download replaces the previous APK.
        if (!apk.exists()) {
            try {
                apk.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            apk.delete();
        }
        try {
            // Each read returns up to 4096 bytes and the loop stops when read returns -1, so a
            // 10000-byte body needs at least three writes.
            byte[] buffer = new byte[4096];

            is = responseBody.byteStream();
            os = new FileOutputStream(apk); //指定刚刚创建的路径
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len); //写文件
            }
            os.flush();
        } catch (IOException e) {
            // A read or write error reports failure, and the finally block still closes both
            // streams.
            return false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // A failed close is rethrown unchecked instead of being turned into a false
                    // result.
                    throw new RuntimeException(e);
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return true;
    }

    //安装
    private void installApk() {
        Intent install = new Intent();
        install.setAction(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String appPath = getExternalFilesDir(null).getAbsolutePath() + "/Android/data/" + getPackageName() + "/files/Download";
        File apk = new File(appPath + "/ddrm.apk");
        // A file whose package name or signer set differs from this app is deleted and reported as
        // a failed download, so the installer is never started for it.
        if (!isSameSignedPackage(apk)) {
            apk.delete();
            showToast("下载apk失败");
            return;
        }
        try {
            // From Android N on, a file Uri cannot be handed to another app, so the file is shared
            // through the FileProvider with authority packageName + ".fileprovider" plus a read
            // grant; older versions pass the plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri fileUri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", apk);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//增加读权限
                install.setDataAndType(fileUri, "application/vnd.android.package-archive");
            } else {
                install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            }
            mContext.startActivity(install);//启动
        } catch (Exception e) {
            // Any failure to build the Uri or start the installer is only logged.
            e.printStackTrace();
        }
    }

    private boolean isSameSignedPackage(File apk) {
        PackageManager pm = getPackageManager();
        // GET_SIGNATURES asks for the archive's signing certificates along with its package name;
        // a null result means the file could not be parsed as a package.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            // Compared as sets, so order and duplicates do not matter: installed {A} and archive
            // {A} match, while {A} and {A, B} do not.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // If the running app cannot be found, that counts as a mismatch.
            return false;
        }
    }
}
