package com.ixravex.roomDB;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * <p> This is Factory class where we provide instance of {@link DBHelper}.
 */
public final class DBHelper_Factory implements Factory<DBHelper> {
    private final Provider<AppDB> appDBProvider;

    /**
     * The provider is kept unresolved, so AppDB is obtained only when get() runs.
     */
    public DBHelper_Factory(Provider<AppDB> appDBProvider) {
        this.appDBProvider = appDBProvider;
    }

    /**
     * <p> This is Factory method where we provide {@link DBHelper} by passing {@link AppDB} as
     * parameter to it.
     *
     * @return {@link DBHelper}.
     */
    @Override
    public DBHelper get() {
        return newInstance(appDBProvider.get());
    }

    /**
     * <p> This is Factory method to create instance of {@link DBHelper_Factory}.
     *
     * @param appDBProvider Provider of {@link AppDB}.
     * @return {@link DBHelper_Factory}.
     */
    public static DBHelper_Factory create(Provider<AppDB> appDBProvider) {
        return new DBHelper_Factory(appDBProvider);
    }

    /**
     * Builds directly from an AppDB already in hand and skips the provider. Every call gives a new
     * DBHelper.
     */
    public static DBHelper newInstance(AppDB appDB) {
        return new DBHelper(appDB);
    }
}
