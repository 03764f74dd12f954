/*
 * Shows the activity_app_user_permission layout when the activity is created and does nothing
 * else, with no other logic or state.
 */
package com.telnerix.call.module

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zongjie.time.R

class AppUserPermissionActivity : AppCompatActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_user_permission)
    }
}
