package app.focus

import androidx.lifecycle.viewModelScope
import com.telnerix.call.ui.focus.FocusStatsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel 协程启动操作
 */
class ViewModel协程启动操作0(
    private val viewModel: FocusStatsViewModel,
    private val action: Int
) : Function0<Unit> {
    override fun invoke(): Unit {
        // Codes 0, 1, 2 and any unknown value run on Dispatchers.IO. Codes 3 and 4 use the scope's
        // own dispatcher. Every job is cancelled when the view model's scope ends.
        when (action) {
            0 -> {
                viewModel.viewModelScope.launch(Dispatchers.IO) { 项目数据4(viewModel) }
                return Unit
            }
            1 -> {
                viewModel.viewModelScope.launch(Dispatchers.IO) { 项目数据5(viewModel) }
                return Unit
            }
            2 -> {
                viewModel.viewModelScope.launch(Dispatchers.IO) { 项目数据2(viewModel) }
                return Unit
            }
            3 -> {
                viewModel.viewModelScope.launch { 项目数据6(viewModel) }
                return Unit
            }
            4 -> {
                viewModel.viewModelScope.launch { 项目数据3(viewModel) }
                return Unit
            }
            else -> {
                // Code 5 and any other code not listed load through 项目数据1.
                viewModel.viewModelScope.launch(Dispatchers.IO) { 项目数据1(viewModel) }
                return Unit
            }
        }
    }
}
