/*
 * Lays out the membership purchase screen: a benefits card, a plan list that fills the remaining
 * height, a purchase button and an agreement notice. Plans and the current selection are only read
 * from the two State objects, while every change goes through the view model: tapping a plan calls
 * selectPlan, and the button calls purchasePlan with the selected plan. Reading State.value during
 * composition makes the screen recompose when either state changes.
 */
package cache

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telnerix.call.model.MemberPlanBean
import com.telnerix.call.ui.member.MembershipViewModel

/**
 * Holds the inputs that invoke reads, so an instance is called like a composable:
 * content(paddingValues).
 */
class MembershipScreenContent(val plansState: State<List<MemberPlanBean>>, val selectedPlanState: State<MemberPlanBean?>, val viewModel: MembershipViewModel) {

    /**
     * The outer padding values are applied before the extra 12dp horizontal padding.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // 使用 Column 布局，确保按钮位于底部
        Column(
            modifier = Modifier.Companion
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Companion.Start
        ) {
            // 会员特权部分
            Card(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer
                )
            ) {
                // with brings the object into scope so its ColumnScope extension Content can run
                // inside the Card.
                with(MembershipBenefitsContent) { Content() }
            }

            // 套餐选择部分 - 占据剩余空间
            LazyColumn(
                modifier = Modifier.Companion.weight(1f), // 占据剩余空间
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp), // 左右间距0
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each plan becomes one item, and the list is re-read on every composition.
                items(plansState.value) { plan ->
                    // 如果是多个套餐时，第一个默认选中，无论是否有money
                    val isSelected: Boolean
                    // The default applies only with no selection and at least two plans, so plans
                    // [A, B, C] mark A; a single unselected plan stays unmarked and the button
                    // stays disabled until it is tapped. indexOf returns the first equal plan, so
                    // a later plan equal to A would also be marked.
                    if (selectedPlanState.value == null && plansState.value.size > 1) {
                        // 第一个套餐默认选中
                        isSelected = plansState.value.indexOf(plan) == 0
                        // This call runs during composition, repeating on each composition of the
                        // first item until selectedPlanState becomes non-null.
                        if (isSelected) {
                            viewModel.selectPlan(plan)
                        }
                    } else {
                        // 用户已选择或单个套餐，按正常逻辑判断
                        isSelected = plan == selectedPlanState.value
                    }

                    MembershipPlanItem(
                        plan = plan,
                        isSelected = isSelected,
                        onClick = { viewModel.selectPlan(plan) }
                    )
                }
            }

            // 确认按钮 - 固定在底部，无论滚动到哪里都可见
            Button(
                onClick = { viewModel.purchasePlan(selectedPlanState.value!!) },
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                enabled = selectedPlanState.value != null
            ) {
                // The button is enabled only while selectedPlanState is non-null, which keeps the
                // !! in its onClick from throwing.
                Text("开通")
            }
            //协议条款
            Row(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Companion.Top
            ) {
                // Four separate Texts form the notice, so only the two bracketed titles are
                // clickable.
                Text(
                    "开通即表示同意",
                )
                Text(
                    "《用户协议》",
                    color = MaterialTheme.colorScheme.primary,
                    // The agreement link has no page behind it (its lambda only returns Unit).
                    modifier = Modifier.Companion.clickable {}
                )
                Text(
                    "和",
                )
                Text(
                    "《隐私政策》",
                    color = MaterialTheme.colorScheme.primary,
                    // The agreement link has no page behind it (its lambda only returns Unit).
                    modifier = Modifier.Companion.clickable {}
                )
            }
        }

    }
}
