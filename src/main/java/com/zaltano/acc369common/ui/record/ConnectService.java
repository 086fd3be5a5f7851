/*
 * Holds the one link between the phone and the PC in a service that pages bind to, while connect
 * also starts it, so the link outlives unbinding. socketClient and recorder are its shared state.
 * A new socket replaces any old one on connect. The mirror is created only when the connect
 * broadcast reports success. closeLink always tears the mirror down before the socket it sends
 * through. stopAll additionally clears the stored projection and asks the service to stop, which
 * takes effect once no page is still bound.
 */
package com.zaltano.acc369common.ui.record;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import app.socket.SocketClient;

import com.MyApplication;
import com.zaltano.acc369common.global.BroadcastActions;
import com.zaltano.framework.util.BroadcastUtil;

/**
 * Keeps the screen sync with the PC: the socket to it and, once linked, the screen mirror that
 * sends the phone's screen through it. Bound by the screen sync pages; it is also started, so the
 * link outlives the page that made it, until stopAll.
 */
public class ConnectService extends Service {
    /**
     * The same binder, and so this same service instance, is handed to every page that binds.
     */
    private final IBinder binder = new LocalBinder();
    /**
     * Null before the first connect and after closeLink. Each connect builds a fresh client
     * instead of reusing one.
     */
    private SocketClient socketClient;
    /**
     * Non-null exactly while a mirror runs; isMirroring reads only this field.
     */
    private FrameRecorder recorder;

    public class LocalBinder extends Binder {
        public ConnectService getService() {
            return ConnectService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered for the service's whole life and unregistered in onDestroy, so a connect
        // result can arrive at any time in between, even after closeLink.
        BroadcastUtil.registerReceiver(connectReceiver, BroadcastActions.ACTION_SOCKET_CONNECT);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public boolean isConnected() {
        // The null test covers both "never connected" and "link closed"; after that the client's
        // own state decides.
        return socketClient != null && socketClient.isConnected();
    }

    public boolean isMirroring() {
        return recorder != null;
    }

    /**
     * Links to the PC at serverIp, listening on port. The result comes as the
     * {@link BroadcastActions#ACTION_SOCKET_CONNECT} broadcast.
     */
    public void connect(String serverIp, int port) {
        // Closing first means a second connect never leaves an earlier socket or mirror running
        // beside the new one.
        closeLink();
        // A service that is only bound is destroyed when the last page unbinds. Starting it as
        // well keeps it, and the link, alive until stopSelf.
        startService(new Intent(this, ConnectService.class));
        socketClient = new SocketClient(serverIp, port);
        // Returns without waiting for the link; the outcome comes later through the
        // ACTION_SOCKET_CONNECT broadcast handled by connectReceiver.
        socketClient.onStart();
    }

    /** Ends the mirror and the link, and lets the service stop. */
    public void stopAll() {
        closeLink();
        // Cleared before the service stops, so the application's socket flag no longer asks for a
        // link after stopAll.
        MyApplication.setNeedStartSocket(false);
        // The mirror stopped the projection; a new sync asks for consent again.
        MyApplication.getInstance().setMediaProjection(null);
        // For a service that is both started and bound, this ends it only once every page has
        // unbound as well.
        stopSelf();
    }

    private void closeLink() {
        // The mirror sends through socketClient, so it is stopped before the socket is.
        stopMirror();
        if (socketClient != null) {
            socketClient.onStop();
            socketClient = null;
        }
    }

    /** Mirroring needs the capture consent asked for before the connect (Android 5.0 and up). */
    private void startMirror() {
        // recorder == null keeps one mirror per link when the broadcast repeats. socketClient !=
        // null ignores a success arriving after closeLink. API 21 is where MediaProjection starts.
        // With no projection stored, nothing happens, and the link stays up without a mirror.
        if (recorder == null && socketClient != null && Build.VERSION.SDK_INT >= 21
                && MyApplication.getInstance().getMediaProjection() != null) {
            recorder = new ScreenMirror(socketClient);
            recorder.start();
        }
    }

    private void stopMirror() {
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
    }

    private BroadcastReceiver connectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "state" extra counts as failure. On failure the socket is left as it is
            // and no mirror starts.
            if (intent.getBooleanExtra("state", false)) {
                startMirror();
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregistered first, so a late connect broadcast cannot start a mirror while stopAll
        // tears the link down.
        BroadcastUtil.unregisterReceiver(connectReceiver);
        // Releases the mirror and socket even when the service ends without a stopAll call.
        stopAll();
        super.onDestroy();
    }
}
