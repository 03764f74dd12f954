/*
 * Displays the FragmentTodoBinding layout through BaseBindingFragment and adds no behaviour once
 * the view is created.
 */
package com.telnerix.call.module.todo

import com.telnerix.call.databinding.FragmentTodoBinding
import com.telnerix.common.base.fragment.BaseBindingFragment

class TodoFragment : BaseBindingFragment<FragmentTodoBinding>() {
    override fun viewCreated(binding:FragmentTodoBinding){
    }
}
