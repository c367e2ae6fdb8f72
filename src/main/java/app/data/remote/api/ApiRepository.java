package app.data.remote.api;

/**
 * Final class with no fields or methods; the favorites view model builds one lazily before each
 * request.
 */
public final class ApiRepository {
}
