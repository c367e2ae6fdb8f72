package app.login.model;

import app.model.foxtrot.FoxtrotModel;

import v.z.c.k;

/**
 * Holds no state, so one INSTANCE is shared. Each invoke() returns a new FoxtrotModel.
 */
public final class ApiServiceFactory extends k implements v.z.b.a {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    public ApiServiceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new FoxtrotModel();
    }
}
