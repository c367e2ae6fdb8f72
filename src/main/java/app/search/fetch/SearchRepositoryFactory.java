/*
 * Zero-argument Kotlin function shared through INSTANCE; each invoke builds a new
 * SearchRepository, which SearchViewModel's lazy repository delegate calls once.
 */
package app.search.fetch;

import app.data.SearchRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchRepositoryFactory
        extends Lambda
        implements Function0 {

    public static final SearchRepositoryFactory INSTANCE =
            new SearchRepositoryFactory();

    public SearchRepositoryFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SearchRepository();
    }
}
