package app.api.viewmodel;

import app.model.hotel.HotelModelTwo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps no state; each invoke builds a new HotelModelTwo, so callers needing one instance must
 * hold on to it.
 */
public final class CategoriesRepositoryFactory extends Lambda<HotelModelTwo> implements Function0<HotelModelTwo> {
    public static final CategoriesRepositoryFactory INSTANCE = new CategoriesRepositoryFactory();

    public CategoriesRepositoryFactory() {
        super(0);
    }

    @Override
    public HotelModelTwo invoke() {
        return new HotelModelTwo();
    }
}
