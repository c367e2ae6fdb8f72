package app.home.viewmodel;

import app.model.home.HomeRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument function that returns a new HomeRepository on each invoke. It supplies
 * HomeViewModel.repository.
 */
public final class RepositoryFactory extends Lambda implements Function0 {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    @Override
    public HomeRepository invoke() {
        return new HomeRepository();
    }

    public RepositoryFactory() {
        // Arity 0, matching Function0.
        super(0);
    }
}
