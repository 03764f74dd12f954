package com.telnerix.call.ui.components.compose_emoji_picker.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * A wrapper class for ViewModelModule
 */
@InstallIn(ViewModelComponent.class)
@OriginatingElement(topLevelClass = ViewModelModule.class)
public final class HiltWrapper_ViewModelModule {
}
