/*
 * Supplies EmojiRepository instances through the injection Provider interface, taking a Context
 * from a wrapped provider on each request. The create overloads accept either a Provider or a
 * Source, and newInstance builds a repository directly.
 */
package com.telnerix.call.ui.components.compose_emoji_picker.domain.repository;

import android.content.Context;

import adapter.ProviderAdapters;

import injection.Provider;

import source.Source;

public final class EmojiRepository_Factory implements Provider {
    private final Provider contextProvider;

    public EmojiRepository_Factory(Provider provider) {
        this.contextProvider = provider;
    }

    @Override
    public EmojiRepository get() {
        // Each call asks the context provider again and constructs a fresh repository, so nothing
        // is cached here.
        return newInstance((Context) this.contextProvider.get());
    }

    public static EmojiRepository_Factory create(Source source) {
        return new EmojiRepository_Factory(ProviderAdapters.asProvider(source));
    }

    public static EmojiRepository_Factory create(Provider provider) {
        return new EmojiRepository_Factory(provider);
    }

    public static EmojiRepository newInstance(Context context) {
        return new EmojiRepository(context);
    }
}
