/*
 * Registered under ExceptionHandler.Key as a context element, it passes a handled exception to the
 * thread's uncaught-exception pre-handler, but only on Android API 26 and 27. The pre-handler
 * getter is found by reflection on Thread. Once a lookup finishes, its result, the Method or null,
 * is cached in _preHandler, so later calls skip reflection. On every other API level the exception
 * is not forwarded anywhere.
 */
package app.errors;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import context.ContextElement;
import context.ExecutionContext;

import coroutines.ExceptionHandler;

public final class CrashHandler extends ContextElement implements ExceptionHandler {
	public CrashHandler() {
		super(ExceptionHandler.Key.INSTANCE);
	}

	// Holds this instance until the lookup ran, then the found Method or null.
	private volatile Object _preHandler = this;

	// Forwards the exception to the platform's uncaught exception pre-handler on API 26 and 27.
	@Override
	public void handleException(final ExecutionContext context, final Throwable exception) throws IllegalAccessException, InvocationTargetException {
		if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
			final Object obj = this._preHandler;
			Method method;
			if (obj != this) {
				method = (Method)obj;
			} else {
				try {
					final Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
					// Only a public static method is kept, because it is invoked below with a null
					// receiver. Any other shape, or a failed lookup, caches null, so later calls
					// skip forwarding.
					if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
						method = declaredMethod;
					} else {
						method = null;
					}
				} catch (Throwable t) {
					method = null;
				}
				_preHandler = method;
			}
			Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
			if (method != null) {
				final Object invoke = method.invoke(null);
				if (invoke instanceof Thread.UncaughtExceptionHandler) {
					uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler)invoke;
				}
			}
			if (uncaughtExceptionHandler != null) {
				uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
			}
		}
	}
}
