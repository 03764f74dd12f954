/*
 * Empty entry point installed in the singleton component for App. SingletonComponentBase
 * implements it, and BaseApplication casts the component to it.
 */
package app.ui.compose;

import com.telnerix.call.App;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = App.class)
@GeneratedEntryPoint
public interface AppEntryPoint {
}
