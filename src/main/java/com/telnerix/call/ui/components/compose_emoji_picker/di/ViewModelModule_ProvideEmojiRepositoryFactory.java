/*
 * Builds an EmojiRepository for Dagger from a Context provider. Each get() asks the provider for a
 * Context and passes it through the static provideEmojiRepository to ViewModelModule.INSTANCE, so
 * the module method runs once for every get() on this factory.
 */
package com.telnerix.call.ui.components.compose_emoji_picker.di;

import android.content.Context;

import com.telnerix.call.ui.components.compose_emoji_picker.domain.repository.EmojiRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ViewModelModule_ProvideEmojiRepositoryFactory implements Provider<EmojiRepository> {
  private final Provider<Context> contextProvider;

  public ViewModelModule_ProvideEmojiRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EmojiRepository get() {
    return provideEmojiRepository(contextProvider.get());
  }

  /**
   * This overload accepts a javax.inject Provider and wraps it with Providers.asDaggerProvider, so
   * the stored field is always a Dagger Provider.
   */
  public static ViewModelModule_ProvideEmojiRepositoryFactory create(
          javax.inject.Provider<Context> contextProvider) {
    return new ViewModelModule_ProvideEmojiRepositoryFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static ViewModelModule_ProvideEmojiRepositoryFactory create(
          Provider<Context> contextProvider) {
    return new ViewModelModule_ProvideEmojiRepositoryFactory(contextProvider);
  }

  /**
   * This static entry can be called without a factory instance;
   * Preconditions.checkNotNullFromProvides throws if the module method returns null, so callers
   * never receive null.
   */
  public static EmojiRepository provideEmojiRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(ViewModelModule.INSTANCE.provideEmojiRepository(context));
  }
}
