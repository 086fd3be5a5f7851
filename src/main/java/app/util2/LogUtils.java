/*
 * Wraps android.util.Log so each message carries the calling class, method and line, found by
 * walking the stack trace of a fresh Throwable. The one-argument methods build both tag and
 * message through callerTagAndMessage, while the tag-taking ones keep the given tag and prefix the
 * message through formatWithCaller. Every logging method first checks the shared enabled flag.
 */
package app.util2;

import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class LogUtils {
	public static boolean enabled = true;
    private static String className;
    private static ArrayList<String> ignoredMethodNames;
    public static final String TAG_PREFIX = "LogUtils--";
    
    static {
    	//获取自己的类路径
        className = LogUtils.class.getName();
        // Every method name declared in this class is skipped during the stack walk, in any class:
        // if a caller's own method is named "info" or "debug", its frame is passed over and the
        // next frame up is reported.
        ignoredMethodNames = new ArrayList<String>();
        //获取这个类中所有方法数组
        Method[] declaredMethods = LogUtils.class.getDeclaredMethods();
        //方法数组的长度
        int length = declaredMethods.length;
        //获取这个类中每个方法的名字放到要忽略的方法的name列表中
        for (int i = 0; i < length; i++) {
        	ignoredMethodNames.add(declaredMethods[i].getName());
        }
    }

	public static void setEnabled(boolean _enabled) {
		enabled = _enabled;
	}

	public static void debug(String msg) {
		if (enabled) {
			String[] tagAndMsg = callerTagAndMessage(msg);
			Log.d(tagAndMsg[0], tagAndMsg[1]);
		}
	}

	public static void error(String msg) {
		if (enabled) {
			String[] tagAndMsg = callerTagAndMessage(msg);
			Log.e(tagAndMsg[0], tagAndMsg[1]);
		}
	}

	public static void info(String msg) {
		if (enabled) {
			String[] tagAndMsg = callerTagAndMessage(msg);
			Log.i(tagAndMsg[0], tagAndMsg[1]);
		}
	}
	
	/**
	 * Logs only the caller's method and line, with an empty message.
	 */
	public static void info() {
		if (enabled) {
			String[] tagAndMsg = callerTagAndMessage("");
			Log.i(tagAndMsg[0], tagAndMsg[1]);
		}
	}

	public static void warn(String msg) {
		if (enabled) {
			String[] tagAndMsg = callerTagAndMessage(msg);
			Log.w(tagAndMsg[0], tagAndMsg[1]);
		}
	}

	public static void verbose(String msg) {
		if (enabled) {
			String[] tagAndMsg = callerTagAndMessage(msg);
			Log.v(tagAndMsg[0], tagAndMsg[1]);
		}
	}
	
	public static void error(String tag,String msg) {
		if (enabled) {
			Log.e(tag, formatWithCaller(msg));
		}
	}
	
	public static void debug(String tag,String msg) {
		if (enabled) {
			Log.d(tag, formatWithCaller(msg));
		}
	}
	
	public static void info(String tag,String msg) {
		if (enabled) {
			Log.i(tag, formatWithCaller(msg));
		}
	}
	
	public static void warn(String tag,String msg) {
		if (enabled) {
			Log.w(tag, formatWithCaller(msg));
		}
	}
	
	public static void verbose(String tag,String msg) {
		if (enabled) {
			Log.v(tag, formatWithCaller(msg));
		}
	}
	
	/**
	 * 返回一个格式化好的输出
	 */
	public static String formatWithCaller(String msg) {
		try {
			//获取这个类的线程栈的引用 java代码执行中的一些跟踪信息
			Throwable throwable = new Throwable();
			//获取函数在运行的时候所经过的stackTrace一些信息 返回的是一个栈数组 每个栈在代码中恰好是一行
			StackTraceElement[] stackTraceElements = throwable
					.getStackTrace();

			//遍历数组
			for (StackTraceElement stackTraceElement : stackTraceElements) {
				//如果当前要输出的类不是本类不是指定忽略的方法名
				if (className.equals(stackTraceElement.getClassName())
						|| ignoredMethodNames.contains(stackTraceElement.getMethodName())) continue;

				// lastIndexOf plus one gives the start of the simple class name; with no dot, -1 +
				// 1 = 0 keeps the whole name.
				int lastIndexOf = stackTraceElement.getClassName().lastIndexOf(
						".") + 1;
				//获取日志的格式 是左前是类名+ -> +方法名+ : +代码在第几行+msg
				msg = new StringBuilder(stackTraceElement.getClassName().substring(lastIndexOf))
						.append("->").append(stackTraceElement.getMethodName())
						.append("():").append(stackTraceElement.getLineNumber())
						.append(msg).toString();
				break;
			}
		} catch (Exception e) {

		}
		// If no frame qualifies or the walk throws, msg comes back unchanged.
		return msg;
	}

	/**
	 * 返回一个格式化好的tag和message
	 */
	public static String[] callerTagAndMessage(String msg) {
		try {
			Throwable localThrowable = new Throwable();
			StackTraceElement[] arrayOfStackTraceElement = localThrowable
					.getStackTrace();

			for (StackTraceElement stackTraceElement : arrayOfStackTraceElement) {
				if (!className.equals(stackTraceElement.getClassName())
						&& !ignoredMethodNames.contains(stackTraceElement.getMethodName())) {
					
					int j = stackTraceElement.getClassName().lastIndexOf(".") + 1;
					String[] arrayOfString = new String[2];
					arrayOfString[0] = TAG_PREFIX + stackTraceElement.getClassName().substring(j);
					arrayOfString[1] = stackTraceElement.getMethodName() + "():"
							+ stackTraceElement.getLineNumber() + "->" + msg;
					return arrayOfString;
				}
			}
			
		} catch (Exception e) {

		}
		// Fallback used when no caller frame is found or the walk throws.
		return new String[] { "universal tag", msg };
	}
}
