/*
 * Runs the teacher app's screen sync end to end against a PC peer on this machine. Each test logs
 * in, opens the screen-sync module on the class home, and puts the address straight into the
 * scanner's callback. It answers the capture consent with a made-up grant, then paints an activity
 * into the service's reader surface so that a frame travels to the peer. Setup starts the peer and
 * then prepares the host. Teardown destroys the service, clears the compat overrides and stops the
 * peer. The helpers scan, connect and compose must run in that order, because each one uses the
 * activity started by the one before.
 */
package com.zaltano.school369.teacher;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.compat.Compatibility;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import com.zaltano.acc369common.ui.palette.PaletteGalleryImageActivity;
import databinding2.ResourceItemBinding;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.zaltano.acc369common.ui.palette.PaletteImageActivity;
import com.zaltano.framework.view.palette.MyPaintManager;
import com.zaltano.framework.view.palette.PaletteView;
import org.robolectric.android.controller.ActivityController;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import android.media.ImageReader;
import android.media.projection.IMediaProjection;
import android.os.Binder;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.zaltano.acc369common.ui.record.ConnectService;
import com.zaltano.acc369common.model.bean.ModuleInfoBean;
import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.screenSync.ScanActivity;
import com.zaltano.school369.teacher.ui.screenSync.ScreenAssistActivity;
import com.zaltano.school369.teacher.ui.screenSync.ScreenLoginActivity;
import com.zaltano.school369.teacher.ui.teachingClass.TeachingClassModuleFragmentNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import databinding2.ActivityScanBinding;
import pc.ScreenSyncPeer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J38 screen sync, against the PC stand-in on this machine. The host gives no screen capture: the
 * tests stand in for the system where it hands the app a capture consent, binds its service, and
 * composes the screen into the mirror's virtual display.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenSyncTest extends ServerTest {
    /** The QR text the PC shows: this machine's address. */
    private static final String SCANNED = "127.0.0.1\n";
    /**
     * Started fresh for each test on its default port; tests read the frames and link count it
     * records.
     */
    private ScreenSyncPeer pc;
    /**
     * Bound through the shadow application, and compose reaches into this same instance's
     * recorder, so the service the app talks to and the one drawn into are one object.
     */
    private ServiceController<ConnectService> service;

    @Before
    public void startPc() {
        pc = ScreenSyncPeer.start(ScreenSyncPeer.DEFAULT_PORT);
        // Prepared before any test scans, so the login page's bind and the consent flow find the
        // service already in place.
        service = hostScreenSync();
    }

    /**
     * What the host gives a screen sync and Robolectric lacks: the user lets the camera be used,
     * the scan's beep plays, Android 14's capture-callback rule is off (the app targets 32), and
     * binding ConnectService reaches the service.
     */
    static ServiceController<ConnectService> hostScreenSync() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the shadow application, so the scan page's camera permission check passes
        // with no dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Every media source gets empty media info, so preparing the beep's player does not fail
        // on data Robolectric knows nothing of.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The second set lists changes to disable (here the rule named above), and the empty first
        // set enables nothing; this holds for the whole process until stopPc clears it.
        Compatibility.setOverrides(new Compatibility.ChangeConfig(Collections.emptySet(), Collections.singleton(269849258L)));
        // create() runs only onCreate; the service is bound, never started.
        ServiceController<ConnectService> service = Robolectric.buildService(ConnectService.class).create();
        // From here on, any bindService to ConnectService gets this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ConnectService.class),
                service.get().onBind(null));
        return service;
    }

    /**
     * J38 for the start runner: scans the PC at the address from the class home, consents, and
     * sends the assist page's screen to it; returns the assist page.
     */
    static ScreenAssistActivity syncScreen(MainActivity main, String address) throws InterruptedException {
        // This is its own controller, separate from the fixture's, because the start runner calls
        // this without the @Before setup; it is not destroyed here.
        ServiceController<ConnectService> service = hostScreenSync();
        ScreenAssistActivity assist = connect(scan(main, address), true);
        compose(service.get(), assist);
        // Gives the composed frame a second to reach the PC before the caller goes on to
        // screenshot the page.
        Thread.sleep(1000);
        return assist;
    }

    @After
    public void stopPc() {
        // Torn down before the peer stops; clearing the overrides returns later tests to the
        // compat defaults.
        service.destroy();
        Compatibility.clearOverrides();
        pc.stop();
    }

    /** J38: the class home's module scans the PC, connects with consent, and the PC receives the screen. */
    @Test
    public void scannedPcReceivesTheScreen() {
        ScreenAssistActivity assist = connect(scan(MainFrameTest.loginToMain(), SCANNED), true);
        // The sync label already shows the syncing text once the link is up, before any frame is
        // drawn.
        assertEquals("正在投屏", assist.getContentViewBinding().tvSync.getText().toString());
        compose(service.get(), assist);
        // The peer receives frames off the main thread, so the looper is driven until exactly one
        // is recorded.
        waitFor(() -> pc.frames().size() == 1);
        View screen = assist.getWindow().getDecorView();
        // The peer's record of a frame ends with its byte count and size, and the size must match
        // the decor view. For example, a 320 by 470 decor view must give a record ending in "
        // bytes 320x470".
        assertTrue(pc.frames().get(0).endsWith(" bytes " + screen.getWidth() + "x" + screen.getHeight()));
    }

    /** Refused consent: no link to the PC, the login page stays. */
    @Test
    public void refusedConsentDoesNotConnect() {
        ScreenLoginActivity login = scan(MainFrameTest.loginToMain(), SCANNED);
        // A cancelled result carries no intent, and connect returns null without waiting for an
        // assist page.
        assertNull(connect(login, false));
        // The peer has counted no link at all, so refusing never reached it.
        assertEquals(0, pc.links());
        assertTrue(!login.isFinishing());
    }

    /** A lost link is told on the assist page; scanning again links anew and frames flow again. */
    @Test
    public void scanAgainAfterLostLinkSendsFrames() {
        MainActivity main = MainFrameTest.loginToMain();
        ScreenAssistActivity assist = connect(scan(main, SCANNED), true);
        // Dropping the peer's side makes the app report the loss twice: in a toast, which is
        // waited for, and on the sync label, which is then checked.
        pc.dropLinks();
        waitFor(() -> "与电脑的连接已断开".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("投屏已断开", assist.getContentViewBinding().tvSync.getText().toString());
        // Scanning again from the same main page builds a fresh login page and assist page; the
        // old assist page is left as it is.
        assist = connect(scan(main, SCANNED), true);
        compose(service.get(), assist);
        waitFor(() -> pc.frames().size() == 1);
        // The dropped link and the new one make two.
        assertEquals(2, pc.links());
    }

    /**
     * J33: a picture picked on the assist page opens on the palette; drawn on in a chosen colour, it
     * reaches the PC. A palette gone behind another screen is not sent until it is closed.
     */
    @Test
    public void palettePictureDrawnOnReachesThePc() throws Exception {
        ScreenAssistActivity assist = connect(scan(MainFrameTest.loginToMain(), SCANNED), true);
        assist.getContentViewBinding().llItemThree.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(assist).getNextStartedActivityForResult();
        // The picker started for result also sits in the application's queue, so it is taken out
        // here, or a later next() would start the picker.
        shadowOf(assist.getApplication()).getNextStartedActivity();
        File picture = new File(assist.getCacheDir(), "picture.jpg");
        // A 200 by 150 solid blue JPEG is written to the cache, and its file URI comes back as the
        // picked picture.
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answering the pick makes the assist page start the palette, which is then built from
        // that started intent.
        shadowOf(assist).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ActivityController<PaletteImageActivity> palette = Robolectric.buildActivity(PaletteImageActivity.class,
                shadowOf(assist.getApplication()).getNextStartedActivity()).setup();
        PaletteView board = palette.get().getContentViewBinding().paletteContainer.getPaletteView();
        // The pen button, tapped while drawing, opens the pen popup; blue is chosen there.
        ClassResourceTest.tap(palette.get().findViewById(R.id.iv_paint));
        ClassResourceTest.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.fl_color_blue));
        assertEquals(MyPaintManager.PaintColor.COLOR_BLUE, board.getPenColor());
        // One stroke along the diagonal where x equals y: down at 40, moves at 50, 70, 90, 110,
        // 130 and 150, then up at 150.
        touch(board, MotionEvent.ACTION_DOWN, 40);
        // Idling moves Robolectric's clock forward, so the moves carry event times 30 ms after the
        // down.
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.MILLISECONDS);
        for (int x = 50; x <= 150; x += 20) {
            touch(board, MotionEvent.ACTION_MOVE, x);
        }
        touch(board, MotionEvent.ACTION_UP, 150);
        assertTrue(board.hasPaths());
        compose(service.get(), palette.get());
        waitFor(() -> pc.frames().size() == 1);
        // Paused and stopped, the palette is behind the assist page, and composing the assist page
        // must then send nothing.
        palette.pause().stop();
        compose(service.get(), assist);
        // There is no condition to wait on when nothing should arrive, so a fixed half second
        // gives a stray frame time to show up before the count is checked.
        Thread.sleep(500);
        assertEquals(1, pc.frames().size());
        // Once the palette is destroyed, the assist page's frame is sent, which makes two.
        palette.destroy();
        compose(service.get(), assist);
        waitFor(() -> pc.frames().size() == 2);
    }

    /**
     * J33: from the assist page's handouts, a served picture opens on the palette and a slide deck
     * on the slide palette, paged on; each reaches the PC.
     */
    @Test
    public void handoutsOpenOnThePaletteAndReachThePc() {
        ClassResourceTest.useWifi();
        ScreenAssistActivity assist = connect(scan(MainFrameTest.loginToMain(), SCANNED), true);
        // The second item opens the handouts list, whose rows load from the server.
        assist.getContentViewBinding().llItemTwo.performClick();
        Activity list = next(assist);
        RecyclerView rows = ClassResourceTest.rows(list);
        // The rows fill in asynchronously, and all five must be bound before row 1 and row 2 can
        // be tapped.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5);
        ClassResourceTest.tap(((ResourceItemBinding) ClassResourceTest.row(list, 1)).rootLayout);
        PaletteImageActivity picture = (PaletteImageActivity) next(list);
        ImageView image = picture.findViewById(R.id.iv_content_image);
        // Waits until the decoded bitmap is 160 pixels wide, so that a placeholder drawable is
        // never what gets composed.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 160);
        compose(service.get(), picture);
        waitFor(() -> pc.frames().size() == 1);

        ClassResourceTest.tap(((ResourceItemBinding) ClassResourceTest.row(list, 2)).rootLayout);
        Activity opened = next(list);
        // The deck opens once its file is down; before its page images land it shows as an office
        // file. Opened again, it shows them.
        for (int i = 0; i < 20 && !(opened instanceof PaletteGalleryImageActivity); i++) {
            long later = System.currentTimeMillis() + 200;
            // This waits for a wall-clock deadline through waitFor instead of sleeping, so work
            // delivered on the main looper keeps going.
            waitFor(() -> System.currentTimeMillis() > later);
            ClassResourceTest.tap(((ResourceItemBinding) ClassResourceTest.row(list, 2)).rootLayout);
            opened = next(list);
        }
        PaletteGalleryImageActivity slides = (PaletteGalleryImageActivity) opened;
        // The secondary image pages on from the first slide to the second of three.
        slides.getContentViewBinding().secondaryImage.performClick();
        TextView index = slides.findViewById(R.id.tv_index);
        assertEquals("2/3", index.getText().toString());
        compose(service.get(), slides);
        waitFor(() -> pc.frames().size() == 2);
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // The same value goes to x and y, so the points lie on the diagonal. Down time and event
        // time are both the current uptime, and meta state is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, x, 0));
    }

    /** Opens the class home's screen-sync module and scans the address. */
    private static ScreenLoginActivity scan(MainActivity main, String address) {
        // The module grid is tapped as the class home's adapter wires it: its listener, with the
        // module's position as the tag.
        TeachingClassModuleFragmentNew home = (TeachingClassModuleFragmentNew)
                main.getSupportFragmentManager().findFragmentByTag("tab0");
        // A bare view carries only the tag the listener reads. If several modules are named for
        // screen sync, the last position wins; if none is, the tag stays unset.
        View module = new View(main);
        // Private field, read through reflection on the fragment's declared class.
        List<?> modules = (List<?>) field(TeachingClassModuleFragmentNew.class, "moduleList", home);
        for (int i = 0; i < modules.size(); i++) {
            if ("投屏".equals(((ModuleInfoBean) modules.get(i)).name)) {
                module.setTag(i);
            }
        }
        home.moduleClickListener.onClick(module);
        ScanActivity scan = (ScanActivity) next(main);
        ActivityScanBinding binding = scan.getContentViewBinding();
        BarcodeView barcodeView = binding.viewScanner.getBarcodeView();
        // The scanner's private decode callback is called directly, as a decoded camera frame
        // would call it, since no camera delivers one.
        BarcodeCallback callback = (BarcodeCallback) field(BarcodeView.class, "callback", barcodeView);
        // A QR result with the address as its text, and no raw bytes or points.
        callback.barcodeResult(new BarcodeResult(new Result(address, null, null, BarcodeFormat.QR_CODE), null));
        return (ScreenLoginActivity) next(scan);
    }

    /** Taps log in and answers the capture consent; returns the assist page once linked, else null. */
    private static ScreenAssistActivity connect(ScreenLoginActivity login, boolean consent) {
        login.getContentViewBinding().btnAction.performClick();
        // Consent is asked for with a result, and the request code must be the app's 113.
        ShadowActivity.IntentForResult ask = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(113, ask.requestCode);
        // The same intent is also queued on the application; it is taken out so that next() finds
        // the assist page instead.
        shadowOf(login.getApplication()).getNextStartedActivity();
        Intent grant = null;
        if (consent) {
            grant = new Intent();
            Bundle extras = new Bundle();
            // The grant carries the projection binder under the platform's media-projection extra
            // key.
            extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", projection());
            grant.putExtras(extras);
        }
        shadowOf(login).receiveResult(ask.intent, consent ? Activity.RESULT_OK : Activity.RESULT_CANCELED, grant);
        if (!consent) {
            waitFor(() -> true);
            return null;
        }
        return (ScreenAssistActivity) next(login);
    }

    /** A capture grant as the system's consent dialog hands it back. */
    private static Binder projection() {
        Binder binder = new Binder();
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    // Boolean calls answer true, int calls answer 0, asBinder answers the binder,
                    // and everything else answers null, so the grant reads as valid and allowed.
                    return type == boolean.class ? Boolean.TRUE : type == int.class ? 0 : "asBinder".equals(method.getName()) ? binder : null;
                });
        // With the interface attached, asking the binder for its local interface returns the
        // proxy, so the app gets it without any remote call.
        binder.attachInterface(projection, "android.media.projection.IMediaProjection");
        return binder;
    }

    /** Composes the screen into the mirror's portrait display, as the system does. */
    private static void compose(ConnectService service, Activity activity) {
        // The service's recorder, and its portrait reader inside it, are both private fields.
        Object mirror = field(ConnectService.class, "recorder", service);
        ImageReader reader = (ImageReader) field(mirror.getClass(), "portraitReader", mirror);
        Surface surface = reader.getSurface();
        // Locking, drawing the decor view and posting queues one image on the reader, which the
        // app then takes up as a frame.
        Canvas canvas = surface.lockHardwareCanvas();
        activity.getWindow().getDecorView().draw(canvas);
        surface.unlockCanvasAndPost(canvas);
    }

    private static Object field(Class<?> type, String name, Object of) {
        try {
            // Only fields declared on exactly this class are found, so type must be the declaring
            // class. Reflection failures become unchecked, so callers need no throws.
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(of);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
