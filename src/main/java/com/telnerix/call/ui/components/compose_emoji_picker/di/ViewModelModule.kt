/*
 * Supplies Hilt's ViewModel component with an EmojiRepository and a SharedPreferencesHelper. Both
 * are built from the application context, so they do not hold on to any activity.
 */
package com.telnerix.call.ui.components.compose_emoji_picker.di

import android.content.Context
import com.telnerix.call.ui.components.compose_emoji_picker.data.SHARED_PREFERENCES_KEY
import com.telnerix.call.ui.components.compose_emoji_picker.data.SharedPreferencesHelper
import com.telnerix.call.ui.components.compose_emoji_picker.domain.repository.EmojiRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ViewScoped

@Module
@InstallIn(ViewModelComponent::class)
internal object ViewModelModule {

    @Provides
    @ViewScoped
    fun provideEmojiRepository(@ApplicationContext context: Context): EmojiRepository {
        return EmojiRepository(context)
    }

    @Provides
    @ViewScoped
    fun provideSharedPreferencesHelper(
        @ApplicationContext context: Context
    ): SharedPreferencesHelper {
        // Recent emoji are stored under the name SHARED_PREFERENCES_KEY. Renaming it stops earlier
        // picks from being read. MODE_PRIVATE keeps the file to this app.
        val sharedPreferences = context.getSharedPreferences(
            SHARED_PREFERENCES_KEY,
            Context.MODE_PRIVATE
        )
        return SharedPreferencesHelper(sharedPreferences)
    }

}
