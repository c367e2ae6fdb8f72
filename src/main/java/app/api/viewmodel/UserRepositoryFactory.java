package app.api.viewmodel;

import app.model.hotel.HotelModelThree;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps no state; each invoke builds a separate HotelModelThree for the caller to keep.
 */
public final class UserRepositoryFactory extends Lambda<HotelModelThree> implements Function0<HotelModelThree> {
    public static final UserRepositoryFactory INSTANCE = new UserRepositoryFactory();

    public UserRepositoryFactory() {
        super(0);
    }

    @Override
    public HotelModelThree invoke() {
        return new HotelModelThree();
    }
}
