/*
 * Produces a SharedPreferencesHelper for Dagger from a Context provider. Every get() fetches a
 * Context from contextProvider and calls ViewModelModule.INSTANCE.provideSharedPreferencesHelper
 * through the static method, so the module is called once for every get() on this factory.
 */
package com.telnerix.call.ui.components.compose_emoji_picker.di;

import android.content.Context;

import com.telnerix.call.ui.components.compose_emoji_picker.data.SharedPreferencesHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ViewModelModule_ProvideSharedPreferencesHelperFactory implements Provider<SharedPreferencesHelper> {
  /**
   * The Context is taken from this provider at each get(), not at construction.
   */
  private final Provider<Context> contextProvider;

  public ViewModelModule_ProvideSharedPreferencesHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesHelper get() {
    return provideSharedPreferencesHelper(contextProvider.get());
  }

  /**
   * The two create overloads accept either provider type; the javax.inject one is adapted with
   * Providers.asDaggerProvider before it is stored.
   */
  public static ViewModelModule_ProvideSharedPreferencesHelperFactory create(
          javax.inject.Provider<Context> contextProvider) {
    return new ViewModelModule_ProvideSharedPreferencesHelperFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static ViewModelModule_ProvideSharedPreferencesHelperFactory create(
          Provider<Context> contextProvider) {
    return new ViewModelModule_ProvideSharedPreferencesHelperFactory(contextProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides makes a null from the module method fail here with an
   * exception instead of reaching the caller.
   */
  public static SharedPreferencesHelper provideSharedPreferencesHelper(Context context) {
    return Preconditions.checkNotNullFromProvides(ViewModelModule.INSTANCE.provideSharedPreferencesHelper(context));
  }
}
