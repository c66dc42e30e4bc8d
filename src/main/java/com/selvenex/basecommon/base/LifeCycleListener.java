package com.selvenex.basecommon.base;

import android.os.Bundle;

/**
 * Host lifecycle calls forwarded by BaseActivity and BaseFragment to the presenters registered
 * with them.
 */
public interface LifeCycleListener {

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
