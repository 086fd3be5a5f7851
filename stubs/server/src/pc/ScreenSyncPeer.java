package pc;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the classroom PC's screen-sync program, which can't be had: a TCP peer on 127.0.0.1
 * that accepts the phone's link and reads the frames as app.socket.SocketClient sends them (a
 * 4-byte big-endian length, then a JPEG), logging each one with its size and picture dimensions.
 */
public final class ScreenSyncPeer {
    public static final int DEFAULT_PORT = 9001;

    private final ServerSocket serverSocket;
    private final List<Socket> links = new CopyOnWriteArrayList<>();
    /** Each received frame as "bytes WxH", in order. */
    private final List<String> frames = new CopyOnWriteArrayList<>();

    private ScreenSyncPeer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLinks, "ScreenSyncPeer");
        accept.setDaemon(true);
        accept.start();
    }

    public static ScreenSyncPeer start(int port) {
        try {
            return new ScreenSyncPeer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public List<String> frames() {
        return frames;
    }

    public int links() {
        return links.size();
    }

    /** Closes the links the phones hold, as a PC that goes away does. */
    public void dropLinks() {
        for (Socket link : links) {
            closeQuietly(link);
        }
    }

    public void stop() {
        closeQuietly(serverSocket);
        dropLinks();
    }

    private void acceptLinks() {
        while (!serverSocket.isClosed()) {
            try {
                Socket link = serverSocket.accept();
                links.add(link);
                log("phone linked from " + link.getRemoteSocketAddress());
                Thread reader = new Thread(() -> readFrames(link), "ScreenSyncPeer-link");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void readFrames(Socket link) {
        try (DataInputStream in = new DataInputStream(link.getInputStream())) {
            while (true) {
                int length = in.readInt();
                byte[] jpeg = new byte[length];
                in.readFully(jpeg);
                String frame = length + " bytes " + dimensions(jpeg);
                frames.add(frame);
                log("frame " + frames.size() + ": " + frame);
            }
        } catch (EOFException e) {
            log("phone closed the link");
        } catch (IOException e) {
            log("link ended: " + e.getMessage());
        }
    }

    /** The picture's width x height from the JPEG header, or "not a JPEG". */
    private static String dimensions(byte[] jpeg) throws IOException {
        try (ImageInputStream stream = ImageIO.createImageInputStream(new ByteArrayInputStream(jpeg))) {
            Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("jpeg");
            ImageReader reader = readers.next();
            reader.setInput(stream);
            return reader.getWidth(0) + "x" + reader.getHeight(0);
        } catch (IOException e) {
            return "not a JPEG";
        }
    }

    private static void log(String line) {
        System.out.println("[PC] " + line);
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            // already closed
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        log("screen-sync peer on 127.0.0.1:" + port + ", waiting for frames");
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
