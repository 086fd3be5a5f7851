/*
 * Creates threads named from a fixed prefix and a per-factory counter, such as prefix:1 and
 * prefix:2. The AtomicInteger keeps numbers distinct under concurrent calls.
 */
package com.zaltano.framework.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

	private static final String TAG = "MMThreadFactory";
	private final AtomicInteger threadNumber = new AtomicInteger(1);
	private final String namePrefix;

	public NamedThreadFactory(String name) {
		namePrefix = name;
	}

	@Override
	public Thread newThread(Runnable r) {
		int threadId = threadNumber.getAndIncrement(); 
		// Logs only when AspLog.isDebug is set.
		if (AspLog.isDebug) AspLog.log(TAG, "newThread--" + namePrefix + ":" + threadId);
		return new Thread(r, namePrefix + ":" + threadId);
	}

}
