package app.data;

/**
 * Final class with no fields or methods; the search view model builds one lazily before each
 * request.
 */
public final class SearchRepository {
}
