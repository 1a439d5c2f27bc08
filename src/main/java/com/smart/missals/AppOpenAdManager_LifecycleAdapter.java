package com.smart.missals;

import androidx.lifecycle.f_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.s_2;

import java.util.Map;

public class AppOpenAdManager_LifecycleAdapter implements f_2 {
    public final AppOpenAdManager manager;

    public AppOpenAdManager_LifecycleAdapter(AppOpenAdManager receiver) {
        this.manager = receiver;
    }

    @Override
    public final void a(Lifecycle.Event event, boolean onAny, s_2 logger) {
        boolean hasLogger = logger != null;
        // onAny calls are ignored. Only ON_START is forwarded.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Deliver onStart only once per logger
                Integer calls = (Integer) ((Map) logger.m).get("onStart");
                int flags = calls != null ? calls : 0;
                // Bit 1 under "onStart" is set before it is tested. With a logger, only the first
                // ON_START reaches onStart. Without one, every call does.
                boolean alreadyCalled = (flags & 1) != 0;
                ((Map) logger.m).put("onStart", flags | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            manager.onStart();
        }
    }
}
