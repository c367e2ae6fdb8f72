/*
 * Holds the payment screen's post-loading state. It keeps a main-thread coroutine scope, a
 * PaymentApiService created on first access, and a MutableLiveData of Resource<Entity>, also
 * created on first access. GetPostCoroutine fills that LiveData, and observers such as the payment
 * activity read it through getResourceLiveData.
 */
package app.payment.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import app.base.UserInfoViewModel;

import app.model.payment.PaymentApiService;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineScopeKt;

public final class PaymentResourceViewModel extends UserInfoViewModel implements CoroutineScope {
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    /**
     * Built by ApiServiceFactory the first time its value is read, then reused for the life of
     * this view model.
     */
    public final Lazy dataSource = LazyKt.lazy(ApiServiceFactory.INSTANCE);

    /**
     * Created on first read, so every caller of getResourceLiveData gets the same MutableLiveData
     * instance.
     */
    public final Lazy resourceLiveData = LazyKt.lazy(ResourceLiveDataFactory.INSTANCE);

    public final MutableLiveData<Resource<Entity>> getResourceLiveData() {
        // The unchecked cast holds because ResourceLiveDataFactory is the only source of this
        // Lazy's value.
        return (MutableLiveData) resourceLiveData.getValue();
    }

    /**
     * Fetches the post with this id and reports it through getResourceLiveData().
     */
    public final Object getPostCoroutine(String postId, Continuation<? super Unit> continuation) {
        // Returns whatever the coroutine's run returns, which under Kotlin's convention is either
        // the result or the marker for a suspended call.
        return new GetPostCoroutine(this, postId).run(continuation);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    public static final class ResourceLiveDataFactory extends Lambda implements Function0 {
        /**
         * A stateless singleton, since each Lazy calls it only once.
         */
        public static final ResourceLiveDataFactory INSTANCE = new ResourceLiveDataFactory();

        @Override
        public Object invoke() {
            return new MutableLiveData<>();
        }

        public ResourceLiveDataFactory() {
            // The arity passed to Lambda is 0, matching Function0's argument-free invoke.
            super(0);
        }
    }

    /**
     * Produces the PaymentApiService held by dataSource.
     */
    public static final class ApiServiceFactory extends Lambda implements Function0 {
        public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

        @Override
        public Object invoke() {
            return new PaymentApiService();
        }

        public ApiServiceFactory() {
            super(0);
        }
    }
}
