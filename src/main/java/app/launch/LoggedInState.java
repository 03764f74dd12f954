/*
 * Holds a shared login flag that starts true only when the stored token is non-empty.
 */
package app.launch;

import com.telnerix.call.utils.MMKVUtil;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class LoggedInState {

    /**
     * The token is read once, when the class is initialized. Later sign-ins must update the flow
     * themselves.
     */
    public static final MutableStateFlow loggedInFlow = StateFlowKt.MutableStateFlow(Boolean.valueOf(MMKVUtil.INSTANCE.getToken().length() > 0));
}
