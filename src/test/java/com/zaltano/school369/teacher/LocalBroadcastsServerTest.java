package com.zaltano.school369.teacher;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

import com.MyApplication;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * ServerTest whose app starts with an empty local broadcast manager: the support library keeps one
 * for the whole test run, so fragments of an earlier test's main frame would still hear this
 * test's class switches and call the server with their ended session, whose answer logs this
 * test out.
 */
public abstract class LocalBroadcastsServerTest extends ServerTest {

    @Before
    public void freshLocalBroadcasts() throws ReflectiveOperationException {
        Constructor<LocalBroadcastManager> create = LocalBroadcastManager.class.getDeclaredConstructor(Context.class);
        create.setAccessible(true);
        Field manager = MyApplication.class.getDeclaredField("localBroadcastManager");
        manager.setAccessible(true);
        manager.set(MyApplication.getInstance(), create.newInstance(RuntimeEnvironment.getApplication()));
    }
}
