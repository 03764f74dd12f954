/*
 * Builds EmojiPickerViewModel instances for the injection Provider interface from three wrapped
 * providers: repository, shared preferences helper and context. get resolves all three on every
 * call and passes them to newInstance, which constructs a new view model each time. The create
 * overloads either wrap Sources with ProviderAdapters.asProvider or take Providers as given.
 */
package com.telnerix.call.ui.components.compose_emoji_picker.presentation;

import android.content.Context;

import adapter.ProviderAdapters;

import com.telnerix.call.ui.components.compose_emoji_picker.data.SharedPreferencesHelper;
import com.telnerix.call.ui.components.compose_emoji_picker.domain.repository.EmojiRepository;

import injection.Provider;

import source.Source;

public final class EmojiPickerViewModel_Factory implements Provider {
    private final Provider contextProvider;
    private final Provider emojiRepositoryProvider;
    private final Provider sharedPreferencesHelperProvider;

    /**
     * Arguments are bound by position: repository, then preferences helper, then context. This
     * differs from the field declaration order, and swapping them makes get throw
     * ClassCastException.
     */
    public EmojiPickerViewModel_Factory(Provider provider, Provider provider2, Provider provider3) {
        this.emojiRepositoryProvider = provider;
        this.sharedPreferencesHelperProvider = provider2;
        this.contextProvider = provider3;
    }

    @Override
    public EmojiPickerViewModel get() {
        return newInstance((EmojiRepository) this.emojiRepositoryProvider.get(), (SharedPreferencesHelper) this.sharedPreferencesHelperProvider.get(), (Context) this.contextProvider.get());
    }

    public static EmojiPickerViewModel_Factory create(Source source, Source source2, Source source3) {
        return new EmojiPickerViewModel_Factory(ProviderAdapters.asProvider(source), ProviderAdapters.asProvider(source2), ProviderAdapters.asProvider(source3));
    }

    public static EmojiPickerViewModel_Factory create(Provider provider, Provider provider2, Provider provider3) {
        return new EmojiPickerViewModel_Factory(provider, provider2, provider3);
    }

    public static EmojiPickerViewModel newInstance(EmojiRepository emojiRepository, SharedPreferencesHelper sharedPreferencesHelper, Context context) {
        return new EmojiPickerViewModel(emojiRepository, sharedPreferencesHelper, context);
    }
}
