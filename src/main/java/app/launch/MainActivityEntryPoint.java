/*
 * Declares an empty entry point that Hilt installs in the activity component for MainActivity.
 * ContextAvailableListener reads the generated component as this type.
 */
package app.launch;

import com.telnerix.call.ui.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(value = {ActivityComponent.class})
@OriginatingElement(
    topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
public interface MainActivityEntryPoint {
}
