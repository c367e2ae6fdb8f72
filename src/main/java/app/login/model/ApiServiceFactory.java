package app.login.model;

import app.model.login.LoginApiService;

import kotlin.jvm.internal.Lambda;

/**
 * Holds no state, so one INSTANCE is shared. Each invoke() returns a new LoginApiService.
 */
public final class ApiServiceFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    public ApiServiceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new LoginApiService();
    }
}
