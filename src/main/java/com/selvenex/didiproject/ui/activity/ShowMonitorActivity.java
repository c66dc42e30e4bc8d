/*
 * Plays a live camera feed on a SurfaceView and lists related devices in a RecyclerView below it.
 * loadData reads the device from ddLiveListsBean, or from farmMonitorBean when that is null. It
 * then registers a surface callback, prepares the player chosen by deviceType and requests the
 * device list from LivesPresenter. The EZOpenSDK player is used for 20000 and 30000, and AliPlayer
 * for every other value. Token, address and surface events can arrive in any order, so each path
 * ends in startRealPlay, which starts playback only once the surface exists and the player is
 * ready. Picking a listed device opens the screen again for that device and finishes this one.
 * clearData tears both players down on a new intent and on destroy.
 */
package com.selvenex.didiproject.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvenex.basecommon.base.BaseActivity;
import com.selvenex.basecommon.bean.farm.FarmMonitorBean;
import com.selvenex.basecommon.bean.farm.HomePageList;
import com.selvenex.basecommon.http.EZOpenSdkUtils;
import com.selvenex.didiproject.R;
import com.selvenex.didiproject.adapter.MonitorAdapter;
import com.selvenex.didiproject.iview.AliPlayerAddressView;
import com.selvenex.didiproject.iview.LivesView;
import com.selvenex.didiproject.presenter.AliPlayerAddressPresenter;
import com.selvenex.didiproject.presenter.LivesPresenter;
import com.hjq.toast.ToastUtils;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;

import java.util.List;

/**
 * description ：显示监控的页面
 */
public class ShowMonitorActivity extends BaseActivity implements LivesView, AliPlayerAddressView {

    @BindView(R.id.sv)
    SurfaceView sv;
    private String title;
    private SurfaceHolder sh;
    /**
     * Set to true by surfaceCreated and not reset by clearData. Until then startRealPlay does
     * nothing, and after that it relies on sh being non-null.
     */
    private boolean shCreated = false;
    private String deviceSerial;
    /**
     * Channel passed to the EZOpenSDK player. loadData maps channel 0 and -1 to 1.
     */
    private int cameraNo;
    /**
     * Chooses the player: 20000 and 30000 use EZOpenSDK, and any other value uses AliPlayer. For
     * AliPlayer, 50000 and 40000 also decide where the stream address comes from.
     */
    private int deviceType;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.img_play)
    ImageView img;
    /**
     * The surface callback starts EZOpenSDK playback only while this is 0, and clearData sets it
     * back to 0.
     */
    private int mStatus = 0; // 判断播放状态
    private EZPlayer player;
    public static final String KEY_DD_LIVE_BEAN = "dd_live_bean";
    public static final String KEY_FARM_MONITOR_BEAN = "farm_monitor_bean";
    /**
     * 阿里云播放
     */
    AliPlayer aliPlayer;
    /**
     * AliPlayer stream address. It starts empty and becomes null after clearData, and
     * TextUtils.isEmpty treats both as absent, so no data source is built until an address is set.
     */
    private String url = "";
    UrlSource urlSource;

    /**
     * Read from the intent extra of this key by the injector class, and again directly in
     * onNewIntent. When non-null it takes priority over farmMonitorBean.
     */
    @Autowired(name = KEY_DD_LIVE_BEAN)
    HomePageList.RecordsBean.DdLiveListsBean ddLiveListsBean;
    /**
     * Used only when ddLiveListsBean is null, and loadData then reads it without a check, so one
     * of the two extras must be present.
     */
    @Autowired(name = KEY_FARM_MONITOR_BEAN)
    FarmMonitorBean farmMonitorBean;
    private LivesPresenter livesPresenter = new LivesPresenter(this, this);
    private AliPlayerAddressPresenter aliPlayerAddressPresenter = new AliPlayerAddressPresenter(this, this);


    /**
     * Only the dd_live_bean extra is set, so on this path the device always comes from
     * ddLiveListsBean.
     */
    public static void startActivity(Context context, HomePageList.RecordsBean.DdLiveListsBean ddLiveListsBean) {
        Intent intent = new Intent(context, ShowMonitorActivity.class);
        intent.putExtra(KEY_DD_LIVE_BEAN, ddLiveListsBean);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);

        // Stops, releases and drops both players and the old source, so the init methods build
        // new ones for the new device. It also removes the old surface callback before loadData
        // adds another, so only one callback reacts to surface events.
        clearData();

        // farmMonitorBean is not read again here; loadData falls back to it only if this extra is
        // missing.
        ddLiveListsBean = (HomePageList.RecordsBean.DdLiveListsBean) intent.getSerializableExtra(KEY_DD_LIVE_BEAN);
        rLoading.show();
        loadData();
        showUI();
    }

    private void clearData() {
        if (player != null) {
            player.stopRealPlay();
            player.release();
        }
        player = null;
        mStatus = 0;
        if (aliPlayer != null) {
            aliPlayer.stop();
            aliPlayer.release();
        }
        aliPlayer = null;
        url = null;
        urlSource = null;
        // sh is null while the surface is destroyed; the view's holder is the same one.
        sv.getHolder().removeCallback(callback);
    }

    /**
     * Kept in a field so clearData can remove the exact instance that loadData added.
     */
    private SurfaceHolder.Callback callback;
    @Override
    protected void initView() {
        rLoading.show();

        loadData();
        showUI();
    }

    private void loadData() {
        if (ddLiveListsBean != null) {
            title = ddLiveListsBean.getDescription();
            deviceSerial = ddLiveListsBean.getDeviceCode();
            int channelNo = ddLiveListsBean.getChannelNo();
            // Channel 0 or -1 becomes camera 1, while channel 3 stays camera 3.
            if (channelNo == 0 || channelNo == -1) {
                cameraNo = 1;
            } else {
                cameraNo = channelNo;
            }
            deviceType = ddLiveListsBean.getDeviceType();
        } else {
            title = farmMonitorBean.getDescription();
            // Only this branch substitutes a default title for an empty description.
            if (TextUtils.isEmpty(title)) {
                title = "测试监控";
            }
            deviceSerial = farmMonitorBean.getDeviceCode();
            int channelNo = farmMonitorBean.getChannelNo();
            if (channelNo == 0 || channelNo == -1) {
                cameraNo = 1;
            } else {
                cameraNo = channelNo;
            }
            deviceType = farmMonitorBean.getDeviceType();
        }
        sh = sv.getHolder();
        // Each surface event updates sh and forwards to whichever player the device type uses. The
        // AliPlayer branch and the fallback branch do the same thing.
        callback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder sh) {
                ShowMonitorActivity.this.sh = sh;
                shCreated = true;
                if (isEZOpenSdk()) {
                    // Playback starts again on each new surface only while mStatus is 0.
                    if (mStatus == 0) {
                        startRealPlay();
                    }
                } else if (isAliPlayer()) {
                    if (aliPlayer != null) {
                        aliPlayer.setSurface(sh.getSurface());
                    }
                    // startRealPlay sets the surface again and calls prepare, and the
                    // OnPreparedListener then starts playback.
                    startRealPlay();
                } else {
                    if (aliPlayer != null) {
                        aliPlayer.setSurface(sh.getSurface());
                    }
                    startRealPlay();
                }

            }

            @Override
            public void surfaceChanged(SurfaceHolder sh, int format, int width, int height) {
                ShowMonitorActivity.this.sh = sh;
                if (isEZOpenSdk()) {
                    if (player != null) {
                        player.setSurfaceHold(sh);
                    }
                } else if (isAliPlayer()) {
                    if (aliPlayer != null) {
                        aliPlayer.surfaceChanged();
                    }
                } else {
                    if (aliPlayer != null) {
                        aliPlayer.surfaceChanged();
                    }
                }

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // With sh null, useEZOpenSdk and useAliPlayer skip until the next surfaceCreated
                // supplies a surface.
                ShowMonitorActivity.this.sh = null;
                if (isEZOpenSdk()) {
                    if (player != null) {
                        player.setSurfaceHold(null);
                    }
                } else if (isAliPlayer()) {
                    if (aliPlayer != null) {
                        aliPlayer.setSurface(null);
                    }
                    aliPlayer.stop();
                } else {
                    if (aliPlayer != null) {
                        aliPlayer.setSurface(null);
                    }
                    aliPlayer.stop();
                }

            }
        };
        sh.addCallback(callback);

        // Any deviceType outside both known pairs falls through to the AliPlayer setup.
        if (isEZOpenSdk()) {
            initEZOpenSdkData();
        } else if (isAliPlayer()) {
            initAliPlayerData();
        } else {
            initAliPlayerData();
        }


        if (ddLiveListsBean != null) {
            // The list arrives later in getLivesSuccess or getLivesFailed. The type is sent as
            // text, for example 40000 as "40000".
            livesPresenter.getLives(deviceSerial, deviceType + "");
        } else {
            livesPresenter.getLives(deviceSerial, deviceType + "");
        }

    }

    /**
     * description: 初始化萤石云监控数据
     */
    private void initEZOpenSdkData() {
        // If no token is stored, it is fetched asynchronously and the player is created in the
        // callback. Playback still waits for the surface through startRealPlay. On failure the
        // message is logged and shown, the loading closes, and playback does not start.
        EZOpenSdkUtils ezOpenSdkUtils = new EZOpenSdkUtils();
        boolean hasSetToken = ezOpenSdkUtils.hasSetToken();

        // With a stored token the player is made at once. startRealPlay still returns early if the
        // surface has not been created, and surfaceCreated retries it.
        if (hasSetToken) {
            if (player == null) {
                player = EZOpenSDK.getInstance().createPlayer(deviceSerial, cameraNo);
            }
            startRealPlay();
        } else {
            ezOpenSdkUtils.getEZOpenSdkToken(new EZOpenSdkUtils.SetTokenResponse() {
                @Override
                public void onSuccess(String ezOpenToken) {
                    ezOpenSdkUtils.setToken(ezOpenToken);
                    // Reuses a player already made for this device; clearData is what drops it.
                    if (player == null) {
                        player = EZOpenSDK.getInstance().createPlayer(deviceSerial, cameraNo);
                    }
                    startRealPlay();
                }

                @Override
                public void onFailed(String message) {
                    Log.d("TAG", "onFailed: " + message);
                    rLoading.dissmiss();
                    showToast(message);

                }
            });
        }
    }

    /**
     * description: 初始化阿里云-rtsp监控数据
     */
    private void initAliPlayerData() {
        // Runs again whenever the player or its source is missing. Trace for type 40000: the first
        // call creates the player, finds url empty, sends an address request and builds no source.
        // getAliPlayerAddressSuccess then stores the address and calls back in. The player now
        // exists, so only the source is built and playback started.
        if (aliPlayer == null || urlSource == null) {
            if (aliPlayer == null) {
                aliPlayer = AliPlayerFactory.createAliPlayer(mContext);
                aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared() {
                        // Fires after prepare, which useAliPlayer calls once a surface is set.
                        aliPlayer.start();
                    }
                });

                // For 50000 the address comes with the bean, and for 40000 it is fetched. Any
                // other type sets no address here, so no source is built.
                if (deviceType == 50000) {
                    if (ddLiveListsBean != null) {
                        url = ddLiveListsBean.getRmtpUrl();
                    } else {
                        url = farmMonitorBean.getRmtpUrl();
                    }
                } else if (deviceType == 40000) {
                    // Skips the request when an address is already held.
                    if (TextUtils.isEmpty(url)) {
                        aliPlayerAddressPresenter.getAliPlayerAddress(deviceSerial);
                    }
                }


            }
            if (!TextUtils.isEmpty(url)) {
                urlSource = new UrlSource();
                urlSource.setUri(url);
                aliPlayer.setDataSource(urlSource);
                aliPlayer.setAutoPlay(true);
                startRealPlay();
            }
        }

    }

    /**
     * description: 用 webUrl 初始化阿里云播放数据
     */
    private void initWebData() {
        // Same flow as initAliPlayerData, but the address is the web url of ddLiveListsBean, which
        // must be non-null when the player is first created. startRealPlay runs even when no
        // address was found.
        if (aliPlayer == null||TextUtils.isEmpty(url)) {
            if (aliPlayer == null) {
                aliPlayer = AliPlayerFactory.createAliPlayer(mContext);
                aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared() {
                        aliPlayer.start();
                    }
                });
                url = ddLiveListsBean.getWebUrl();
            }
            if (!TextUtils.isEmpty(url)) {
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(url);
                aliPlayer.setDataSource(urlSource);
                aliPlayer.setAutoPlay(true);
            }

            startRealPlay();
        }
    }

    private void showUI() {
        initTitle(title);
    }

    private void startRealPlay() {
        // Surface, token and address callbacks all route here, and nothing plays before the first
        // surface exists.
        if (!shCreated) {
            return;
        }
        if (isEZOpenSdk()) {
            useEZOpenSdk();
        } else if (isAliPlayer()) {
            useAliPlayer();
        } else {
            useAliPlayer();
        }

    }

    /**
     * 萤石云开始播放
     */
    private void useEZOpenSdk() {
        if (player == null) {
            return;
        }
        // Without a holder nothing starts and the loading stays shown; surfaceCreated calls back
        // here once a surface exists.
        if (sh != null) {
            player.setSurfaceHold(null);
            player.setSurfaceHold(sh);
            player.startRealPlay();
            Log.d("TAG", "useEZOpenSdk: " + player);
            rLoading.dissmiss();
        }

    }

    /**
     * Needs both a player and a holder. The OnPreparedListener set at creation calls start once
     * preparation completes, and the loading view is not closed on this path.
     */
    private void useAliPlayer() {
        if (aliPlayer == null) {
            return;
        }
        if (sh == null) {
            return;
        }
        aliPlayer.setSurface(sh.getSurface());
        aliPlayer.prepare();
    }

    private void useWeb() {
        // Acts only when no AliPlayer exists, reading the web url of ddLiveListsBean. If no
        // surface is held yet it stops after setting the source, and useAliPlayer can later set
        // the surface and prepare.
        if (aliPlayer == null) {

            aliPlayer = AliPlayerFactory.createAliPlayer(mContext);
            aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
                @Override
                public void onPrepared() {
                    aliPlayer.start();
                }
            });
            // 设置播放地址
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(ddLiveListsBean.getWebUrl());
            aliPlayer.setDataSource(urlSource);
            aliPlayer.setAutoPlay(true);
            if (sh == null) {
                return;
            }
            aliPlayer.setSurface(sh.getSurface());
            aliPlayer.prepare();
        }
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void NetError() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_monitor;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * description: 判断是否是萤石云监控
     */
    private boolean isEZOpenSdk() {
        // Example: 20000 gives true, 40000 gives false.
        if (deviceType == 20000 || deviceType == 30000) {
            // 萤石云
            return true;
        }
        return false;
    }

    /**
     * description: 判断是否是阿里云-rtsp监控
     */
    private boolean isAliPlayer() {
        // A type such as 10000 matches neither check, yet the final branch of every caller still
        // treats it like AliPlayer.
        if (deviceType == 40000 || deviceType == 50000) {
            // 阿里云
            return true;
        }
        return false;
    }

    @Override
    public void getLivesSuccess(List<HomePageList.RecordsBean.DdLiveListsBean> list) {
        // A new adapter replaces any earlier one each time the list arrives.
        MonitorAdapter liveAdapter = new MonitorAdapter(mContext, list);

        liveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the screen for the picked device through the static starter, then finishes
                // this instance, whose onDestroy releases its players.
                startActivity(mContext, list.get(position));
                finish();
            }
        });
        rv.setAdapter(liveAdapter);
    }

    @Override
    public void getLivesFailed(String message) {
        showToast(message);
    }

    /**
     * Presenter callbacks: both show methods open rLoading, and both close methods dismiss it.
     */
    @Override
    public void startLoading() {
        rLoading.show();
    }

    @Override
    public void errorLoading() {
        rLoading.dissmiss();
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
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    protected void onDestroy() {
        // Before super, whose unbind clears the views.
        clearData();
        super.onDestroy();
    }

    @Override
    public void getAliPlayerAddressSuccess(String url) {
        // Stores the fetched address and re-enters initAliPlayerData, which now finds url set and
        // builds the source.
        this.url = url;
        initAliPlayerData();
    }

    @Override
    public void getAliPlayerAddressFailed(String message) {
        // The player then has no source until another address arrives.
        showToast(message);
    }
}
