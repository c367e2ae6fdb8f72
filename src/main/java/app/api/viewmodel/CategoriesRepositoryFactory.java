package app.api.viewmodel;

import app.model.menu.CategoriesRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps no state; each invoke builds a new CategoriesRepository, so callers needing one instance must
 * hold on to it.
 */
public final class CategoriesRepositoryFactory extends Lambda<CategoriesRepository> implements Function0<CategoriesRepository> {
    public static final CategoriesRepositoryFactory INSTANCE = new CategoriesRepositoryFactory();

    public CategoriesRepositoryFactory() {
        super(0);
    }

    @Override
    public CategoriesRepository invoke() {
        return new CategoriesRepository();
    }
}
