/*
 * Suspends collecting A11yService.currentPackageFlow, handing each emitted value to a
 * FloatFlowCollector made for the model.
 */
package app.call.floating

import com.telnerix.call.service.A11yService
import com.telnerix.call.ui.float_.FloatViewModel

suspend fun PackageFlowCollector(model: FloatViewModel) {
    A11yService.currentPackageFlow.collect(FloatFlowCollector(model, 0))
}
