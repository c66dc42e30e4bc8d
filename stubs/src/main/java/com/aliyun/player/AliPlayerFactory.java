// Stand-in for the Aliyun player SDK (com.aliyun.player), which no registry here serves. It holds
// only what this app calls: createAliPlayer(Context).
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer(context);
    }
}
