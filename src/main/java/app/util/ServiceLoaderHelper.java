/*
 * Supplies kotlinx.coroutines service implementations as fixed iterators, one for the Android main
 * dispatcher factory and one for the Android exception pre-handler. Each method builds a
 * one-element list holding a new instance and returns its iterator.
 */
package app.util;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class ServiceLoaderHelper {

    public static Iterator mainDispatcherFactoryIterator() {
        try {
            // A failure while creating the factory is rethrown as ServiceConfigurationError, the
            // java.util error for a service provider that cannot be loaded, with the original kept
            // as its cause.
            return Arrays.asList(new MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Same shape as the method above: each call creates a new AndroidExceptionPreHandler and wraps
     * any failure the same way.
     */
    public static Iterator exceptionHandlerIterator() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
