/*
 * Shows the fragment_focus_day_chart layout directly as an activity's content, with no other
 * setup.
 */
package com.telnerix.call.module

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zongjie.time.R

class TestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_focus_day_chart)
    }
}
