/*
 * Base class for screen-sync recorders: start and stop hand off to the subclass's onStart and
 * onStop. Subclasses pass each captured bitmap to sendFrame, which turns it into bytes for the
 * shared SocketClient.
 */
package com.zaltano.acc369common.ui.record;

import android.graphics.Bitmap;

import app.socket.SocketClient;

import java.io.ByteArrayOutputStream;

/**
 * Base of a screen recorder for screen sync: start and stop run the subclass's capture, and each
 * captured frame is sent as a JPEG through the socket to the PC.
 */
public abstract class FrameRecorder {
    /**
     * Set once in the constructor. ConnectService passes the same client it holds, so frames
     * travel on its live link.
     */
    protected SocketClient socket;

    public FrameRecorder(SocketClient socket) {
        this.socket = socket;
    }

    public void start() {
        onStart();
    }

    public void stop() {
        onStop();
    }

    protected abstract void onStart();

    protected abstract void onStop();

    /** The caller recycles the bitmap afterwards, so it is compressed before this returns. */
    protected void sendFrame(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 80 on the 0–100 scale. Every frame is a complete JPEG on its own.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // The whole compressed frame goes out in a single sendFrame call.
        socket.sendFrame(out.toByteArray());
    }
}
