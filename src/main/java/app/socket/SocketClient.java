/*
 * Keeps one TCP link to the PC for screen sync. onStart starts a thread that connects and then
 * keeps reading until the link ends. sendFrame writes length-prefixed frames from any caller
 * thread, and onStop or lost tears the link down. Because these threads share state, out doubles
 * as the connected flag and connecting and stopped are volatile. Connecting and losing the link
 * also switch the application's video stream flag.
 */
package app.socket;

import android.content.Intent;

import com.MyApplication;
import com.zaltano.acc369common.global.BroadcastActions;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.BroadcastUtil;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * TCP link to the PC of a screen sync. Each frame goes out as a 4-byte big-endian length followed
 * by the JPEG bytes. The result of a connect is broadcast (locally) as
 * {@link BroadcastActions#ACTION_SOCKET_CONNECT} with a boolean "state"; a link the PC closes is
 * broadcast as {@link BroadcastActions#ACTION_SOCKET_DISCONNECT}.
 */
public class SocketClient {
    private static final String TAG = "SocketClient";
    /**
     * Limits only the connect attempt; the read loop has no timeout.
     */
    private static final int CONNECT_TIMEOUT_MS = 5000;

    private final String host;
    private final int port;
    private Socket socket;
    /**
     * Null whenever there is no usable link; isConnected and sendFrame both rely on that.
     */
    private DataOutputStream out;
    /**
     * Stays true while a connect thread is working, so repeated onStart calls start no second
     * thread.
     */
    private volatile boolean connecting;
    /** Set by onStop, so a link closed on purpose is not reported as lost. */
    private volatile boolean stopped;

    public SocketClient(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public boolean isConnected() {
        return out != null;
    }

    /** Connects on a background thread, unless connected or connecting already. */
    public synchronized void onStart() {
        // Cleared first, so after a stop and restart an unexpected loss is reported again.
        stopped = false;
        if (isConnected() || connecting) {
            return;
        }
        connecting = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                connect();
            }
        }, "SocketClient").start();
    }

    private void connect() {
        Socket s = new Socket();
        boolean state;
        try {
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            synchronized (this) {
                // An onStop during the blocking connect wins: the new socket is closed and the
                // attempt is reported as a failed connect.
                if (stopped) {
                    throw new IOException("stopped while connecting");
                }
                socket = s;
                out = new DataOutputStream(s.getOutputStream());
            }
            state = true;
        } catch (IOException e) {
            AspLog.error(TAG, "connect " + host + ":" + port + " failed: " + e.getMessage());
            closeQuietly(s);
            state = false;
        }
        // Cleared before the broadcast, so a receiver that calls onStart after a failure can start
        // a new attempt.
        connecting = false;
        // Frames are sent only while the PC is linked.
        MyApplication.setSupportVideoStream(state);
        Intent intent = new Intent(BroadcastActions.ACTION_SOCKET_CONNECT);
        intent.putExtra("state", state);
        BroadcastUtil.sendBroadcast(intent);
        if (state) {
            // The connect thread stays on as the reader until the link ends.
            readUntilClosed(s);
        }
    }

    /** The PC sends nothing the phone acts on; reading only tells when it closes the link. */
    private void readUntilClosed(Socket s) {
        try {
            InputStream in = s.getInputStream();
            byte[] buffer = new byte[1024];
            // read returns -1 when the PC closes its side, and throws when the socket is closed
            // from this side.
            while (in.read(buffer) != -1) {
                // ignored
            }
        } catch (IOException e) {
            AspLog.info(TAG, "read ended: " + e.getMessage());
        }
        // Also reached after onStop has closed the socket; lost then finds out null and returns.
        lost();
    }

    /** Sends one JPEG frame; a failed write drops the link. */
    public void sendFrame(byte[] frame) {
        // Read once into a local, so a close that clears out during the send does not cause a null
        // dereference partway through.
        DataOutputStream stream = out;
        if (stream == null) {
            return;
        }
        try {
            // Locking the stream keeps one frame's length and bytes together when several threads
            // send at once.
            synchronized (stream) {
                // Example: a 1000-byte frame goes out as 00 00 03 E8 followed by the 1000 bytes.
                stream.writeInt(frame.length);
                stream.write(frame);
                stream.flush();
            }
        } catch (IOException e) {
            AspLog.error(TAG, "send failed: " + e.getMessage());
            lost();
        }
    }

    /** Closes the link on purpose. */
    public synchronized void onStop() {
        stopped = true;
        close();
    }

    private void lost() {
        synchronized (this) {
            // If out is already null, the link was closed before. This keeps a loss reported once
            // even when both the reader and a failed send arrive here.
            if (out == null) {
                return;
            }
            close();
        }
        // Read after the lock is released; a set stopped makes the loss silent.
        if (!stopped) {
            // The screen mirror starts the socket again on its next idle frame.
            MyApplication.setNeedStartSocket(true);
            BroadcastUtil.sendBroadcast(new Intent(BroadcastActions.ACTION_SOCKET_DISCONNECT));
        }
    }

    private synchronized void close() {
        // Cleared before the socket closes, so new sendFrame calls return early.
        out = null;
        MyApplication.setSupportVideoStream(false);
        if (socket != null) {
            closeQuietly(socket);
            socket = null;
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
